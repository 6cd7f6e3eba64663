/*
 * Connects ZhiHuiIndexActivity's @BindView fields to views. A constructor looks each id up in a
 * source view, which is the window's decor view by default, and assigns it; it fails if an id is
 * missing or has the wrong type. unbind sets the fields back to null and may run once per binding,
 * because a second call throws.
 */
package com.welvetia.globalgood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetia.globalgood.R;

public class ZhiHuiIndexActivity_ViewBinding implements Unbinder {
  private ZhiHuiIndexActivity target;

  @UiThread
  public ZhiHuiIndexActivity_ViewBinding(ZhiHuiIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiHuiIndexActivity_ViewBinding(ZhiHuiIndexActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_home, "field 'gridView'", GridView.class);
    target.tv_change_project = Utils.findRequiredViewAsType(source, R.id.tv_change_project, "field 'tv_change_project'", TextView.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiHuiIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call reaches the check above and
    // throws.
    this.target = null;

    target.gridView = null;
    target.tv_change_project = null;
    target.tv_project_name = null;
  }
}
