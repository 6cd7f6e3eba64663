/*
 * Shows a landing screen with the current project name, a grid built from three titles and icons,
 * and a link for switching projects. onCreate wires all of it. The name label is filled from the
 * value stored under ApiAction.PROJECTNAME. Grid taps open ZhiHuiActivity with the tapped index as
 * the "position" extra. An event-bus callback reads the stored name again when
 * ApiAction.CHANGEPROJECT arrives, so the label follows a project switch without the screen being
 * recreated.
 */
package com.welvetia.globalgood.activity;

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
import com.welvetia.globalgood.adapter.WisdomAdapter;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.base.BaseActivity;

public class ZhiHuiIndexActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.gv_home)
    GridView gridView;
    @BindView(R.id.tv_change_project)
    TextView tv_change_project;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;

    /**
     * Titles and icons are paired by index, so the two arrays must keep the same length and order.
     */
    private String[] mTitleStrs = {"实名制管理", "扬尘环境管理", "视频监控"};
    private int[] mDrawableIds = {R.drawable.icon_201, R.drawable.icon_202, R.drawable.icon_203};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the bound views are used as soon as super
        // returns, so they have to be bound by then.
        setContentView(R.layout.activity_zhi_hui_index);
        super.onCreate(savedInstanceState);
        tv_change_project.setOnClickListener(v -> {
            JumperUtils.JumpTo(ZhiHuiIndexActivity.this, ChangeProjectActivity.class);
        });
        // When nothing is stored, the label keeps the text it has in the layout.
        if (!SM.spLoadStringno(mContext, ApiAction.PROJECTNAME).equals("")) {
            tv_project_name.setText("项目  :  " + SM.spLoadStringno(mContext, ApiAction.PROJECTNAME));
        }
        //设置GridView的适配器
        gridView.setAdapter(new WisdomAdapter(mContext, mTitleStrs, mDrawableIds));

        //点击条目时的处理
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions 0 to 2 start a screen, and any other index does nothing; tapping
                // the second cell, for example, sends position 1.
                if (position == 0) {
                    startActivity(new Intent(mContext, ZhiHuiActivity.class).putExtra("position", 0));
                } else if (position == 1) {
                    startActivity(new Intent(mContext, ZhiHuiActivity.class).putExtra("position", 1));
                } else if (position == 2) {
                    startActivity(new Intent(mContext, ZhiHuiActivity.class).putExtra("position", 2));
                }
            }
        });

        openEventBus(new EventListener() {
            @Override
            public void callback(Object event) {
                // The event is compared with ==, so only the very same object as
                // ApiAction.CHANGEPROJECT triggers a refresh.
                if (event == ApiAction.CHANGEPROJECT) {
                    tv_project_name.setText("项目  :  " + SM.spLoadStringno(mContext, ApiAction.PROJECTNAME));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is handled; the layout wires it with android:onClick.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
