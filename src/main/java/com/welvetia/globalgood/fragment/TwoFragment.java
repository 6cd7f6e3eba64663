/*
 * Builds a grid of nine feature tiles below a project name header. initView makes the
 * change-project text open ChangeProjectActivity and fills the header from the stored project
 * name. It attaches a WisdomAdapter built from two parallel arrays. It also registers an event
 * listener that rewrites the header whenever the ApiAction.CHANGEPROJECT key arrives.
 */
package com.welvetia.globalgood.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.plus.JumperUtils;
import android.plus.SM;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.activity.ChangeProjectActivity;
import com.welvetia.globalgood.activity.ZhiHuiActivity;
import com.welvetia.globalgood.adapter.WisdomAdapter;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.base.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TwoFragment extends BaseFragment implements View.OnClickListener {

    public static TwoFragment newInstance() {
        return new TwoFragment();
    }

    @BindView(R.id.gv_home)
    GridView gridView;

    @BindView(R.id.tv_change_project)
    TextView tv_change_project;

    @BindView(R.id.tv_project_name)
    TextView tv_project_name;

    /**
     * Titles and icons are matched by index, so both arrays must keep the same length and order;
     * each holds nine entries.
     */
    private String[] mTitleStrs = {
            "实名制管理","扬尘环境管理","视频监控","塔吊监控"
            ,"升降机监控","安全帽","深基坑","BMI","更多"
    };
    private int[] mDrawableIds = {
            R.drawable.icon_201,R.drawable.icon_202,R.drawable.icon_203,R.drawable.icon_204,R.drawable.icon_205
            ,R.drawable.icon_206,R.drawable.icon_207,R.drawable.icon_208,R.drawable.icon_209};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_two;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView(@NotNull View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        tv_change_project.setOnClickListener(v -> JumperUtils.JumpTo(TwoFragment.this.getActivity(), ChangeProjectActivity.class));
        // When the stored name is an empty string, the header keeps its layout text. Otherwise a
        // name A is shown as 项目  :  A.
        if (!SM.spLoadStringno(getContext(), ApiAction.PROJECTNAME).equals("")){
            tv_project_name.setText("项目" + "  :  " + SM.spLoadStringno(getContext(), ApiAction.PROJECTNAME));
        }
        gridView.setAdapter(new WisdomAdapter(getContext(),mTitleStrs,mDrawableIds));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the first two tiles react: position 0 or 1 opens ZhiHuiActivity with that
                // number as the position extra, and taps on positions 2 to 8 do nothing.
                if (position == 0){
                    startActivity(new Intent(getContext(), ZhiHuiActivity.class).putExtra("position",0));
                }else if (position == 1){
                    startActivity(new Intent(getContext(), ZhiHuiActivity.class).putExtra("position",1));
                }
            }
        });

        openEventBus(new BaseFragment.EventListener() {
            @Override
            public void callback(Object key) {
                // Unlike the check in initView, this sets the header even when the stored name is
                // empty.
                if (key == ApiAction.CHANGEPROJECT) {
                    tv_project_name.setText("项目" + "  :  " + SM.spLoadStringno(getContext(), ApiAction.PROJECTNAME));
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

    }
}
