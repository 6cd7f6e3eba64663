/*
 * Shows the fragment_home_gongdi layout. Its progress ring, five text views and four progress bars
 * are filled in by HomeGongdiFragment_ViewBinding. The Home7Data handed to the constructor is
 * stored as is. The lifecycle hooks here do nothing beyond calling through to BaseFragment.
 */
package com.welvetia.globalgood.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.base.BaseFragment;
import com.welvetia.globalgood.model.home.Home7Data;
import com.welvetia.globalgood.view.TextRoundProgress;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 首页
 */
@SuppressLint("ValidFragment")
public class HomeGongdiFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.trp_0)
    TextRoundProgress trp_0;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_911)
    TextView tv_911;
    @BindView(R.id.tv_811)
    TextView tv_811;
    @BindView(R.id.tv_711)
    TextView tv_711;
    @BindView(R.id.tv_611)
    TextView tv_611;


    @BindView(R.id.progressBar_today)
    ProgressBar progressBar_today;
    @BindView(R.id.progressBar_yesterday)
    ProgressBar progressBar_yesterday;

    @BindView(R.id.progressBar_online)
    ProgressBar progressBar_online;
    @BindView(R.id.progressBar_offline)
    ProgressBar progressBar_offline;

    /**
     * Set only by the constructor and kept only in this field; nothing puts it into the fragment
     * arguments.
     */
    private Home7Data home7Data;


    /**
     * The data is stored by reference, so later changes the caller makes to it are seen by this
     * fragment.
     */
    public HomeGongdiFragment(Home7Data home7Data) {
        this.home7Data = home7Data;

    }


    /**
     * Overridden without extra work; the lint suppression covers building display text by
     * concatenation.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public int getLayoutId() {
        // The layout whose ids the view binding looks up, so every bound id must exist in it.
        return R.layout.fragment_home_gongdi;
    }

    /**
     * Click events reaching this listener are ignored.
     */
    @Override
    public void onClick(View view) {

    }
}
