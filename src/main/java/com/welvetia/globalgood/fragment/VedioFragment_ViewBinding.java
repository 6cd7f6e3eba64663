/*
 * Binds VedioFragment's refresh layout and video grid from source by id, checking each view's
 * class. unbind nulls both fields and throws IllegalStateException if it is called a second time.
 */
package com.welvetia.globalgood.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetia.globalgood.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class VedioFragment_ViewBinding implements Unbinder {
  private VedioFragment target;

  @UiThread
  public VedioFragment_ViewBinding(VedioFragment target, View source) {
    this.target = target;

    // The field name refreshLayout11 differs from the id R.id.refreshLayout it is filled from.
    target.refreshLayout11 = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout11'", RefreshLayout.class);
    target.gv_vedio = Utils.findRequiredViewAsType(source, R.id.gv_vedio, "field 'gv_vedio'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VedioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout11 = null;
    target.gv_vedio = null;
  }
}
