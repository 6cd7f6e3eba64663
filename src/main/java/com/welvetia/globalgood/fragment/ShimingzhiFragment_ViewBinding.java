/*
 * Connects a ShimingzhiFragment to the views inside its inflated layout and later lets them go.
 * The constructor looks up sixteen views under source by id, checks each against the expected
 * widget class, and writes it straight into the fragment's fields. unbind reverses this by nulling
 * the same fields. The constructor runs on the UI thread and must finish before the fragment uses
 * any of these fields. unbind may be called only once per binding.
 */
package com.welvetia.globalgood.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.view.TextRoundProgress;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ShimingzhiFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ShimingzhiFragment target;

  @UiThread
  public ShimingzhiFragment_ViewBinding(ShimingzhiFragment target, View source) {
    this.target = target;

    // Each lookup throws if source holds no view with that id or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.gv_project = Utils.findRequiredViewAsType(source, R.id.gv_project, "field 'gv_project'", GridView.class);
    // The field name and the layout id differ here: refreshLayout11 is filled from
    // R.id.refreshLayout.
    target.refreshLayout11 = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout11'", RefreshLayout.class);
    target.trp_0 = Utils.findRequiredViewAsType(source, R.id.trp_0, "field 'trp_0'", TextRoundProgress.class);
    target.trp_1 = Utils.findRequiredViewAsType(source, R.id.trp_1, "field 'trp_1'", TextRoundProgress.class);
    target.chartKaoqin = Utils.findRequiredViewAsType(source, R.id.chart_kaoqin, "field 'chartKaoqin'", LineChart.class);
    target.chartBanzu = Utils.findRequiredViewAsType(source, R.id.chart_banzu, "field 'chartBanzu'", BarChart.class);
    target.tv_project_name = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tv_project_name'", TextView.class);
    target.tv_911 = Utils.findRequiredViewAsType(source, R.id.tv_911, "field 'tv_911'", TextView.class);
    target.tv_811 = Utils.findRequiredViewAsType(source, R.id.tv_811, "field 'tv_811'", TextView.class);
    target.tv_711 = Utils.findRequiredViewAsType(source, R.id.tv_711, "field 'tv_711'", TextView.class);
    target.tv_611 = Utils.findRequiredViewAsType(source, R.id.tv_611, "field 'tv_611'", TextView.class);
    target.progressBar_today = Utils.findRequiredViewAsType(source, R.id.progressBar_today, "field 'progressBar_today'", ProgressBar.class);
    target.progressBar_yesterday = Utils.findRequiredViewAsType(source, R.id.progressBar_yesterday, "field 'progressBar_yesterday'", ProgressBar.class);
    target.progressBar_online = Utils.findRequiredViewAsType(source, R.id.progressBar_online, "field 'progressBar_online'", ProgressBar.class);
    target.progressBar_offline = Utils.findRequiredViewAsType(source, R.id.progressBar_offline, "field 'progressBar_offline'", ProgressBar.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing this.target first means a second unbind hits the null
    // check and throws instead of repeating silently.
    ShimingzhiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the fragment from holding its old views after unbind, so later
    // code must not use them.
    target.gv_project = null;
    target.refreshLayout11 = null;
    target.trp_0 = null;
    target.trp_1 = null;
    target.chartKaoqin = null;
    target.chartBanzu = null;
    target.tv_project_name = null;
    target.tv_911 = null;
    target.tv_811 = null;
    target.tv_711 = null;
    target.tv_611 = null;
    target.progressBar_today = null;
    target.progressBar_yesterday = null;
    target.progressBar_online = null;
    target.progressBar_offline = null;
    target.tv_num = null;
  }
}
