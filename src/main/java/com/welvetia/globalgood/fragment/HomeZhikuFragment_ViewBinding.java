/*
 * Binds HomeZhikuFragment's rv_zhiku to the RecyclerView with id rv_zhiku inside source, and
 * clears that field on unbind.
 */
package com.welvetia.globalgood.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetia.globalgood.R;

public class HomeZhikuFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings already released.
   */
  private HomeZhikuFragment target;

  @UiThread
  public HomeZhikuFragment_ViewBinding(HomeZhikuFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if source has no view with this id, so a layout
    // without rv_zhiku fails here and not at first use.
    target.rv_zhiku = Utils.findRequiredViewAsType(source, R.id.rv_zhiku, "field 'rv_zhiku'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeZhikuFragment target = this.target;
    // unbind may run only once per binding; a second call throws instead of silently nulling
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_zhiku = null;
  }
}
