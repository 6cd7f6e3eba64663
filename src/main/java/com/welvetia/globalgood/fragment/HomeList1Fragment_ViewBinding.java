/*
 * Binds the single RecyclerView rv_home_list of a HomeList1Fragment from its inflated layout and
 * clears it on unbind. The lookup checks the type, and unbind may be called only once after the
 * constructor.
 */
package com.welvetia.globalgood.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetia.globalgood.R;

public class HomeList1Fragment_ViewBinding implements Unbinder {
  private HomeList1Fragment target;

  @UiThread
  public HomeList1Fragment_ViewBinding(HomeList1Fragment target, View source) {
    this.target = target;

    target.rv_home_list = Utils.findRequiredViewAsType(source, R.id.rv_home_list, "field 'rv_home_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeList1Fragment target = this.target;
    // A repeated unbind throws here instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_home_list = null;
  }
}
