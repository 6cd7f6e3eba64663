/*
 * Connects CenterSettingActivity's annotated fields to views in its layout. The constructor looks
 * up each required id in a source view, checks its type and assigns it to the matching field.
 * unbind reverses this: it sets every field back to null and clears target, so calling it a second
 * time throws. The one-argument constructor uses the activity window's decor view as the source.
 */
package com.welvetia.globalgood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetia.globalgood.R;

public class CenterSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it to detect repeat calls.
   */
  private CenterSettingActivity target;

  @UiThread
  public CenterSettingActivity_ViewBinding(CenterSettingActivity target) {
    // The decor view only contains the layout's views once setContentView has run, so this
    // constructor must be called after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterSettingActivity_ViewBinding(CenterSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // class; the quoted field text names the field in that error.
    target.scrol_view = Utils.findRequiredViewAsType(source, R.id.scrol_view, "field 'scrol_view'", ScrollView.class);
    target.rl_top11 = Utils.findRequiredViewAsType(source, R.id.rl_top11, "field 'rl_top11'", RelativeLayout.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_pay_list = Utils.findRequiredViewAsType(source, R.id.tv_pay_list, "field 'tv_pay_list'", TextView.class);
    target.tv_1001 = Utils.findRequiredViewAsType(source, R.id.tv_1001, "field 'tv_1001'", TextView.class);
    target.tv_1002 = Utils.findRequiredViewAsType(source, R.id.tv_1002, "field 'tv_1002'", TextView.class);
    target.tv_1003 = Utils.findRequiredViewAsType(source, R.id.tv_1003, "field 'tv_1003'", TextView.class);
    target.rl_about = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rl_about'", RelativeLayout.class);
    target.rl_fankui = Utils.findRequiredViewAsType(source, R.id.rl_fankui, "field 'rl_fankui'", RelativeLayout.class);
    target.rv_task = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rv_task'", RecyclerView.class);
    target.rl_update = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rl_update'", RelativeLayout.class);
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.ll_rask = Utils.findRequiredViewAsType(source, R.id.ll_rask, "field 'll_rask'", LinearLayout.class);
    target.rl_yinsi = Utils.findRequiredViewAsType(source, R.id.rl_yinsi, "field 'rl_yinsi'", RelativeLayout.class);
    target.rl_xieyi = Utils.findRequiredViewAsType(source, R.id.rl_xieyi, "field 'rl_xieyi'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterSettingActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the activity no longer refers to any of these views
    // after unbinding.
    target.scrol_view = null;
    target.rl_top11 = null;
    target.iv_level = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_jifen = null;
    target.tv_level = null;
    target.tv_day = null;
    target.tv_pay_list = null;
    target.tv_1001 = null;
    target.tv_1002 = null;
    target.tv_1003 = null;
    target.rl_about = null;
    target.rl_fankui = null;
    target.rv_task = null;
    target.rl_update = null;
    target.tv_update = null;
    target.ll_rask = null;
    target.rl_yinsi = null;
    target.rl_xieyi = null;
  }
}
