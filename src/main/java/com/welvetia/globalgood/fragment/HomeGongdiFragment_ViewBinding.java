/*
 * Copies the ten widgets of a HomeGongdiFragment (one TextRoundProgress, five TextViews, four
 * ProgressBars) from the inflated view into its fields, and clears them again. The constructor
 * does every lookup up front. unbind may be called exactly once after that: it drops the held
 * fragment, then nulls the same ten fields. A field added to one list must be added to the other.
 */
package com.welvetia.globalgood.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.view.TextRoundProgress;

public class HomeGongdiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the binding as already cleared.
   */
  private HomeGongdiFragment target;

  /**
   * Must run on the UI thread. A failed lookup leaves the fields assigned before it in place.
   */
  @UiThread
  public HomeGongdiFragment_ViewBinding(HomeGongdiFragment target, View source) {
    this.target = target;

    // Checked against the app's own TextRoundProgress class, so the layout must use that widget
    // under this id.
    target.trp_0 = Utils.findRequiredViewAsType(source, R.id.trp_0, "field 'trp_0'", TextRoundProgress.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tv_911 = Utils.findRequiredViewAsType(source, R.id.tv_911, "field 'tv_911'", TextView.class);
    target.tv_811 = Utils.findRequiredViewAsType(source, R.id.tv_811, "field 'tv_811'", TextView.class);
    target.tv_711 = Utils.findRequiredViewAsType(source, R.id.tv_711, "field 'tv_711'", TextView.class);
    target.tv_611 = Utils.findRequiredViewAsType(source, R.id.tv_611, "field 'tv_611'", TextView.class);
    target.progressBar_today = Utils.findRequiredViewAsType(source, R.id.progressBar_today, "field 'progressBar_today'", ProgressBar.class);
    target.progressBar_yesterday = Utils.findRequiredViewAsType(source, R.id.progressBar_yesterday, "field 'progressBar_yesterday'", ProgressBar.class);
    target.progressBar_online = Utils.findRequiredViewAsType(source, R.id.progressBar_online, "field 'progressBar_online'", ProgressBar.class);
    target.progressBar_offline = Utils.findRequiredViewAsType(source, R.id.progressBar_offline, "field 'progressBar_offline'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGongdiFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields of a fragment that may
    // already be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trp_0 = null;
    target.tv_project_name = null;
    target.tv_911 = null;
    target.tv_811 = null;
    target.tv_711 = null;
    target.tv_611 = null;
    target.progressBar_today = null;
    target.progressBar_yesterday = null;
    target.progressBar_online = null;
    target.progressBar_offline = null;
  }
}
