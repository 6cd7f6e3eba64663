/*
 * Shows a list of Home6Data entries in a RecyclerView that does not scroll itself. The list is
 * given to the constructor, kept by reference and handed to a HomeList2Adapter in initView. Unlike
 * the other list fragments, it sets no row click handler and writes nothing into the fragment
 * arguments.
 */
package com.welvetia.globalgood.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.adapter.HomeList2Adapter;
import com.welvetia.globalgood.base.BaseFragment;
import com.welvetia.globalgood.model.home.Home6Data;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 首页
 */
@SuppressLint("ValidFragment")
public class HomeList2Fragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_home_list)
    RecyclerView rv_home_list;
    private HomeList2Adapter homeListAdapter;
    /**
     * Held only in this field; it is shared with the adapter, so changes to it show up once the
     * adapter is notified.
     */
    private List<Home6Data.DataBeanX.ListBean.DataBean> list;

    /**
     * This is the only constructor, so the list exists only as long as this instance does.
     */
    public HomeList2Fragment(List<Home6Data.DataBeanX.ListBean.DataBean> list) {
        this.list = list;
    }


    @Override
    public void initView(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Vertical scrolling is disabled, so all rows are laid out and the RecyclerView never
        // scrolls by itself.
        rv_home_list.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Built on every initView call, so a re-created view always gets a fresh adapter over the
        // same list.
        homeListAdapter = new HomeList2Adapter(list, getContext());
        rv_home_list.setAdapter(homeListAdapter);
        homeListAdapter.notifyDataSetChanged();


    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_list;
    }

    @Override
    public void onClick(View view) {

    }
}
