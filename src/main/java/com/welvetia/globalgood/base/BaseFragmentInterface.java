/*
 * Hooks a fragment base supplies: a layout id, two view-setup overloads and data loading.
 */
package com.welvetia.globalgood.base;

import android.os.Bundle;
import android.view.View;

public interface BaseFragmentInterface {

    void initData();

    int getLayoutId();

    void initView(View view);

    void initView(View view, Bundle bundle);
}
