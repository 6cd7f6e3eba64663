package com.welvetia.globalgood.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Base of the screens that host support fragments. Subclasses call setContentView before
 * super.onCreate so that the bound views exist.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered after binding, so exitSystem can finish this screen.
        ActivityUtil.getInstance().addActivity(this);
        // initView runs before initData so that data can fill views that are already set up.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed so the list does not keep a destroyed screen.
        ActivityUtil.getInstance().removeActivity(this);
    }

    public abstract void initView();

    public abstract void initData();
}
