/*
 * Binds the single RecyclerView rv_zhiku of a HomeOrderFragment from its inflated layout and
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

public class HomeOrderFragment_ViewBinding implements Unbinder {
  private HomeOrderFragment target;

  @UiThread
  public HomeOrderFragment_ViewBinding(HomeOrderFragment target, View source) {
    this.target = target;

    target.rv_zhiku = Utils.findRequiredViewAsType(source, R.id.rv_zhiku, "field 'rv_zhiku'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOrderFragment target = this.target;
    // A repeated unbind throws here instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_zhiku = null;
  }
}
