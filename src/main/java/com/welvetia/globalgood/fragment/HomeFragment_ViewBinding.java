/*
 * Copies nineteen views from a HomeFragment's inflated layout into that fragment's fields, and
 * sets them back to null later. The constructor looks up each id in source, with a type check for
 * most fields, and writes the result straight into the fragment's package-visible fields. unbind
 * reverses this. It must come after the constructor and may run only once, because it clears the
 * held target first and throws if that target is already gone. The field list in the constructor
 * and the one in unbind must be kept in step, or a view stays referenced after unbinding.
 */
package com.welvetia.globalgood.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetia.globalgood.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and null afterwards;
   * unbind uses that null to detect a second call.
   */
  private HomeFragment target;

  /**
   * Runs on the UI thread. The fields are filled one by one, so if a lookup fails partway through,
   * the fields assigned before it keep their views.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The label string names the field, so a missing or wrongly typed view can be traced to the
    // field it was meant for.
    target.refreshLayout_home = Utils.findRequiredViewAsType(source, R.id.refreshLayout_home, "field 'refreshLayout_home'", RefreshLayout.class);
    target.rl_home_top1 = Utils.findRequiredViewAsType(source, R.id.rl_home_top1, "field 'rl_home_top1'", RelativeLayout.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.iv_bg_1 = Utils.findRequiredViewAsType(source, R.id.iv_bg_1, "field 'iv_bg_1'", ImageView.class);
    target.iv_bg_2 = Utils.findRequiredViewAsType(source, R.id.iv_bg_2, "field 'iv_bg_2'", ImageView.class);
    target.rl_zhicai = Utils.findRequiredViewAsType(source, R.id.rl_zhicai, "field 'rl_zhicai'", RelativeLayout.class);
    target.layout_zhicai = Utils.findRequiredViewAsType(source, R.id.layout_zhicai, "field 'layout_zhicai'", ViewPager.class);
    target.tab_zhicai = Utils.findRequiredViewAsType(source, R.id.tab_zhicai, "field 'tab_zhicai'", TabLayout.class);
    target.rl_order = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    target.scrol_view = Utils.findRequiredViewAsType(source, R.id.scrol_view, "field 'scrol_view'", ScrollView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // The two status-bar placeholders are fetched as plain View with no cast, so any widget type
    // under these ids is accepted.
    target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    target.view_status_bar1 = Utils.findRequiredView(source, R.id.view_status_bar1, "field 'view_status_bar1'");
    target.gv_top = Utils.findRequiredViewAsType(source, R.id.gv_top, "field 'gv_top'", GridView.class);
    target.gv_select = Utils.findRequiredViewAsType(source, R.id.gv_select, "field 'gv_select'", GridView.class);
    target.tv_text01 = Utils.findRequiredViewAsType(source, R.id.tv_text01, "field 'tv_text01'", TextView.class);
    target.tv_text04 = Utils.findRequiredViewAsType(source, R.id.tv_text04, "field 'tv_text04'", TextView.class);
    target.rl_layout1 = Utils.findRequiredViewAsType(source, R.id.rl_layout1, "field 'rl_layout1'", RelativeLayout.class);
    target.rl_layout4 = Utils.findRequiredViewAsType(source, R.id.rl_layout4, "field 'rl_layout4'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above already trips for
    // a repeated call.
    this.target = null;

    target.refreshLayout_home = null;
    target.rl_home_top1 = null;
    target.rl_search = null;
    target.iv_bg_1 = null;
    target.iv_bg_2 = null;
    target.rl_zhicai = null;
    target.layout_zhicai = null;
    target.tab_zhicai = null;
    target.rl_order = null;
    target.scrol_view = null;
    target.ll_top = null;
    target.view_status_bar = null;
    target.view_status_bar1 = null;
    target.gv_top = null;
    target.gv_select = null;
    target.tv_text01 = null;
    target.tv_text04 = null;
    target.rl_layout1 = null;
    target.rl_layout4 = null;
  }
}
