/*
 * Connects CenterManagerActivity's annotated view fields to the views in its layout and later
 * disconnects them. The one-argument constructor searches the activity window's decor view, so the
 * layout must already be set when it runs; the two-argument form searches any given root. Each
 * field is filled by findRequiredViewAsType, which throws if a view with that id is missing or has
 * another type, naming the field in its message. unbind nulls every field and the stored target,
 * and a second call throws IllegalStateException.
 */
package com.welvetia.globalgood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetia.globalgood.R;

public class CenterManagerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CenterManagerActivity target;

  @UiThread
  public CenterManagerActivity_ViewBinding(CenterManagerActivity target) {
    // Uses the decor view as the search root, so any view not yet inflated into the window makes
    // the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterManagerActivity_ViewBinding(CenterManagerActivity target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first missing or mistyped view, because the
    // exception ends the constructor and leaves the later fields unset.
    target.scrol_view = Utils.findRequiredViewAsType(source, R.id.scrol_view, "field 'scrol_view'", ScrollView.class);
    target.rl_top11 = Utils.findRequiredViewAsType(source, R.id.rl_top11, "field 'rl_top11'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_badge = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'iv_badge'", ImageView.class);
    target.tv_11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'tv_11'", TextView.class);
    target.tv_12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'tv_12'", TextView.class);
    target.tv_13 = Utils.findRequiredViewAsType(source, R.id.tv_13, "field 'tv_13'", TextView.class);
    target.tv_14 = Utils.findRequiredViewAsType(source, R.id.tv_14, "field 'tv_14'", TextView.class);
    target.rl_quanyi = Utils.findRequiredViewAsType(source, R.id.rl_quanyi, "field 'rl_quanyi'", RelativeLayout.class);
    target.rl_111 = Utils.findRequiredViewAsType(source, R.id.rl_111, "field 'rl_111'", RelativeLayout.class);
    target.tv_111 = Utils.findRequiredViewAsType(source, R.id.tv_111, "field 'tv_111'", TextView.class);
    target.rl_112 = Utils.findRequiredViewAsType(source, R.id.rl_112, "field 'rl_112'", RelativeLayout.class);
    target.tv_112 = Utils.findRequiredViewAsType(source, R.id.tv_112, "field 'tv_112'", TextView.class);
    target.rl_113 = Utils.findRequiredViewAsType(source, R.id.rl_113, "field 'rl_113'", RelativeLayout.class);
    target.tv_113 = Utils.findRequiredViewAsType(source, R.id.tv_113, "field 'tv_113'", TextView.class);
    target.rl_114 = Utils.findRequiredViewAsType(source, R.id.rl_114, "field 'rl_114'", RelativeLayout.class);
    target.tv_114 = Utils.findRequiredViewAsType(source, R.id.tv_114, "field 'tv_114'", TextView.class);
    target.rl_sell_order = Utils.findRequiredViewAsType(source, R.id.rl_sell_order, "field 'rl_sell_order'", RelativeLayout.class);
    target.tv_sell_order = Utils.findRequiredViewAsType(source, R.id.tv_sell_order, "field 'tv_sell_order'", TextView.class);
    target.rl_buy_order = Utils.findRequiredViewAsType(source, R.id.rl_buy_order, "field 'rl_buy_order'", RelativeLayout.class);
    target.tv_buy_order = Utils.findRequiredViewAsType(source, R.id.tv_buy_order, "field 'tv_buy_order'", TextView.class);
    target.gv_11 = Utils.findRequiredViewAsType(source, R.id.gv_11, "field 'gv_11'", GridView.class);
    target.rl_goods_total = Utils.findRequiredViewAsType(source, R.id.rl_goods_total, "field 'rl_goods_total'", RelativeLayout.class);
    target.tv_goods_totla = Utils.findRequiredViewAsType(source, R.id.tv_goods_totla, "field 'tv_goods_totla'", TextView.class);
    target.rl_goods_num = Utils.findRequiredViewAsType(source, R.id.rl_goods_num, "field 'rl_goods_num'", RelativeLayout.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterManagerActivity target = this.target;
    // Checking and clearing target before touching the fields makes a repeated unbind fail at once
    // instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no references to these views, and any of its code that reads
    // them sees null.
    target.scrol_view = null;
    target.rl_top11 = null;
    target.tv_name = null;
    target.iv_head = null;
    target.iv_bg = null;
    target.iv_badge = null;
    target.tv_11 = null;
    target.tv_12 = null;
    target.tv_13 = null;
    target.tv_14 = null;
    target.rl_quanyi = null;
    target.rl_111 = null;
    target.tv_111 = null;
    target.rl_112 = null;
    target.tv_112 = null;
    target.rl_113 = null;
    target.tv_113 = null;
    target.rl_114 = null;
    target.tv_114 = null;
    target.rl_sell_order = null;
    target.tv_sell_order = null;
    target.rl_buy_order = null;
    target.tv_buy_order = null;
    target.gv_11 = null;
    target.rl_goods_total = null;
    target.tv_goods_totla = null;
    target.rl_goods_num = null;
    target.tv_goods_num = null;
  }
}
