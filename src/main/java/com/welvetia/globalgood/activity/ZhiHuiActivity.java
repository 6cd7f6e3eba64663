/*
 * Selecting a tab calls switchFragment, which hides the shown fragment and commits a show of the
 * chosen one; tab order must match the fragments array order.
 */
package com.welvetia.globalgood.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.base.BaseFragmentActivity;
import com.welvetia.globalgood.fragment.ShimingzhiFragment;
import com.welvetia.globalgood.fragment.VedioFragment;
import com.welvetia.globalgood.fragment.YangchenFragment;

/**
 * Site management: opens on the "position" extra (0 实名制, 1 扬尘, 2 视频监控); the tabs switch among the
 * three fragments, each added on first use and then only shown or hidden.
 */
public class ZhiHuiActivity extends BaseFragmentActivity {

    private Fragment[] fragments;
    /**
     * -1 until the first switchFragment, which then has nothing to hide.
     */
    private int mCurrentPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zhi_hui);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_zhi_hui_back).setOnClickListener(v -> finish());
        fragments = new Fragment[]{ShimingzhiFragment.newInstance(), YangchenFragment.newInstance(), VedioFragment.newInstance()};
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_zhi_hui);
        tabLayout.addTab(tabLayout.newTab().setText("实名制"));
        tabLayout.addTab(tabLayout.newTab().setText("扬尘"));
        tabLayout.addTab(tabLayout.newTab().setText("视频监控"));
        // The extra must be 0, 1 or 2; getTabAt returns null for any other index.
        int position = getIntent().getIntExtra("position", 0);
        tabLayout.getTabAt(position).select();
        // Called directly because the listener is added after select, so that selection raises no
        // callback.
        switchFragment(position);
        // Only onTabSelected acts; a reselected tab already shows its fragment.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Has no same-position check, relying on onTabSelected firing only when the tab changes.
     */
    private void switchFragment(int position) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        if (mCurrentPos != -1) {
            trans.hide(fragments[mCurrentPos]);
        }
        if (!fragments[position].isAdded()) {
            trans.add(R.id.fl_zhi_hui_content, fragments[position]);
        }
        // commit is asynchronous, but mCurrentPos is set at once so the next switch hides this
        // fragment.
        trans.show(fragments[position]).commit();
        mCurrentPos = position;
    }
}
