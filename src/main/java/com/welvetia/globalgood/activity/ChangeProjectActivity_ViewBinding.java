/*
 * Fills ChangeProjectActivity's six view fields from the inflated layout and clears them again on
 * unbind. A single instance binds and unbinds one activity at most once.
 */
package com.welvetia.globalgood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.welvetia.globalgood.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ChangeProjectActivity_ViewBinding implements Unbinder {
    private ChangeProjectActivity target;

    @UiThread
    public ChangeProjectActivity_ViewBinding(ChangeProjectActivity target) {
        // With no source view given, views are looked up in the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeProjectActivity_ViewBinding(ChangeProjectActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type; the quoted field name
        // is used in the error raised when a view is missing.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.rv_project_list = Utils.findRequiredViewAsType(source, R.id.rv_project_list, "field 'rv_project_list'", RecyclerView.class);
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeProjectActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.iv_back = null;
        target.title = null;
        target.et_search = null;
        target.refreshLayout = null;
        target.rv_project_list = null;
        target.multiple_status_view = null;

    }
}
