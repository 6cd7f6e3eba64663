/*
 * Binds Two1Fragment's single field view_kong to R.id.view_kong in source, failing if that id is
 * absent, and clears it in unbind. A second unbind throws because target is already null.
 */
package com.welvetia.globalgood.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetia.globalgood.R;

public class Two1Fragment_ViewBinding implements Unbinder {
  private Two1Fragment target;

  @UiThread
  public Two1Fragment_ViewBinding(Two1Fragment target, View source) {
    this.target = target;

    target.view_kong = Utils.findRequiredView(source, R.id.view_kong, "field 'view_kong'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Two1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_kong = null;
  }
}
