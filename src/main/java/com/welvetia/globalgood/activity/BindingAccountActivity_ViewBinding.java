/*
 * Binds the four view fields of BindingAccountActivity by id from a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root.
 */
package com.welvetia.globalgood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetia.globalgood.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BindingAccountActivity_ViewBinding implements Unbinder {
  private BindingAccountActivity target;

  @UiThread
  public BindingAccountActivity_ViewBinding(BindingAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingAccountActivity_ViewBinding(BindingAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.rv_accoung_list = Utils.findRequiredViewAsType(source, R.id.rv_accoung_list, "field 'rv_accoung_list'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refreshLayout_bind = Utils.findRequiredViewAsType(source, R.id.refreshLayout_bind, "field 'refreshLayout_bind'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingAccountActivity target = this.target;
    // Because target is set to null just below, a second unbind call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this binding's references to the views, and leaves the activity's
    // view fields null after unbinding.
    target.rv_accoung_list = null;
    target.iv_back = null;
    target.title = null;
    target.refreshLayout_bind = null;
  }
}
