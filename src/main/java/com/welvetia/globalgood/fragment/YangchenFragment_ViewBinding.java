/*
 * Connects the fragment's annotated fields to views in its layout and later releases them. The
 * constructor looks up each ID under the given root view and stores the view in the matching field
 * of the target; it fails if a view is absent or of another type, and the quoted field name is
 * used in that failure message. unbind clears the target reference and every field, and it can run
 * only once per binding.
 */
package com.welvetia.globalgood.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.modificator.waterwave_progress.WaterWaveProgress;

import com.github.mikephil.charting.charts.LineChart;
import com.welvetia.globalgood.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class YangchenFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null value marks the binding as
   * cleared.
   */
  private YangchenFragment target;

  /**
   * Runs on the UI thread; source must be the inflated root view that contains every ID looked up
   * below.
   */
  @UiThread
  public YangchenFragment_ViewBinding(YangchenFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.waterWaveProgress1 = Utils.findRequiredViewAsType(source, R.id.waterWaveProgress1, "field 'waterWaveProgress1'", WaterWaveProgress.class);
    target.waterWaveProgress2 = Utils.findRequiredViewAsType(source, R.id.waterWaveProgress2, "field 'waterWaveProgress2'", WaterWaveProgress.class);
    target.waterWaveProgress3 = Utils.findRequiredViewAsType(source, R.id.waterWaveProgress3, "field 'waterWaveProgress3'", WaterWaveProgress.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    target.text_2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text_2'", TextView.class);
    target.text_3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text_3'", TextView.class);
    target.tv_921 = Utils.findRequiredViewAsType(source, R.id.tv_921, "field 'tv_921'", TextView.class);
    target.progressBar_yesterday_21 = Utils.findRequiredViewAsType(source, R.id.progressBar_yesterday_21, "field 'progressBar_yesterday_21'", ProgressBar.class);
    target.tv_931 = Utils.findRequiredViewAsType(source, R.id.tv_931, "field 'tv_931'", TextView.class);
    target.progressBar_today_31 = Utils.findRequiredViewAsType(source, R.id.progressBar_today_31, "field 'progressBar_today_31'", ProgressBar.class);
    target.tv_922 = Utils.findRequiredViewAsType(source, R.id.tv_922, "field 'tv_922'", TextView.class);
    target.progressBar_yesterday_22 = Utils.findRequiredViewAsType(source, R.id.progressBar_yesterday_22, "field 'progressBar_yesterday_22'", ProgressBar.class);
    target.tv_932 = Utils.findRequiredViewAsType(source, R.id.tv_932, "field 'tv_932'", TextView.class);
    target.progressBar_today_32 = Utils.findRequiredViewAsType(source, R.id.progressBar_today_32, "field 'progressBar_today_32'", ProgressBar.class);
    target.tv_923 = Utils.findRequiredViewAsType(source, R.id.tv_923, "field 'tv_923'", TextView.class);
    target.progressBar_yesterday_23 = Utils.findRequiredViewAsType(source, R.id.progressBar_yesterday_23, "field 'progressBar_yesterday_23'", ProgressBar.class);
    target.tv_933 = Utils.findRequiredViewAsType(source, R.id.tv_933, "field 'tv_933'", TextView.class);
    target.progressBar_today_33 = Utils.findRequiredViewAsType(source, R.id.progressBar_today_33, "field 'progressBar_today_33'", ProgressBar.class);
    // This is the last lookup, so a missing ID anywhere stops the constructor with the earlier
    // fields already assigned.
    target.chart_air = Utils.findRequiredViewAsType(source, R.id.chart_air, "field 'chart_air'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YangchenFragment target = this.target;
    // A second call finds target null and throws here, so each binding must be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes a repeat call hit the check above.
    this.target = null;

    // Nulling every view field lets the views be released along with the fragment's view
    // hierarchy; fragment code must not read these fields afterwards.
    target.refreshLayout = null;
    target.waterWaveProgress1 = null;
    target.waterWaveProgress2 = null;
    target.waterWaveProgress3 = null;
    target.text_1 = null;
    target.text_2 = null;
    target.text_3 = null;
    target.tv_921 = null;
    target.progressBar_yesterday_21 = null;
    target.tv_931 = null;
    target.progressBar_today_31 = null;
    target.tv_922 = null;
    target.progressBar_yesterday_22 = null;
    target.tv_932 = null;
    target.progressBar_today_32 = null;
    target.tv_923 = null;
    target.progressBar_yesterday_23 = null;
    target.tv_933 = null;
    target.progressBar_today_33 = null;
    target.chart_air = null;
  }
}
