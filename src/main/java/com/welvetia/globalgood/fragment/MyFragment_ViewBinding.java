/*
 * Connects each @BindView field of MyFragment, 23 in all, to the view with the same id inside the
 * source view, and sets all of them back to null on unbind. The constructor must run before
 * MyFragment touches any of these fields, and unbind ends the binding, so a second unbind throws.
 */
package com.welvetia.globalgood.fragment;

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

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to detect a repeated call.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // view_kong and view_kong1 are typed as View in MyFragment, so the untyped lookup is enough
    // and no cast is needed.
    target.view_kong = Utils.findRequiredView(source, R.id.view_kong, "field 'view_kong'");
    target.view_kong1 = Utils.findRequiredView(source, R.id.view_kong1, "field 'view_kong1'");
    // Each lookup throws if source lacks the id or, for the typed form, if the view found is not
    // of the given class, so a layout mismatch shows up at bind time.
    target.scrol_view = Utils.findRequiredViewAsType(source, R.id.scrol_view, "field 'scrol_view'", ScrollView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.rl_top11 = Utils.findRequiredViewAsType(source, R.id.rl_top11, "field 'rl_top11'", RelativeLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.tv_user_rank = Utils.findRequiredViewAsType(source, R.id.tv_user_rank, "field 'tv_user_rank'", TextView.class);
    target.tv_user_rank1 = Utils.findRequiredViewAsType(source, R.id.tv_user_rank1, "field 'tv_user_rank1'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_shoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
    target.tv_zuji = Utils.findRequiredViewAsType(source, R.id.tv_zuji, "field 'tv_zuji'", TextView.class);
    target.tv_hongbao = Utils.findRequiredViewAsType(source, R.id.tv_hongbao, "field 'tv_hongbao'", TextView.class);
    target.rl_shoucang = Utils.findRequiredViewAsType(source, R.id.rl_shoucang, "field 'rl_shoucang'", RelativeLayout.class);
    target.rl_zuji = Utils.findRequiredViewAsType(source, R.id.rl_zuji, "field 'rl_zuji'", RelativeLayout.class);
    target.rl_hongbao = Utils.findRequiredViewAsType(source, R.id.rl_hongbao, "field 'rl_hongbao'", RelativeLayout.class);
    target.gv_order = Utils.findRequiredViewAsType(source, R.id.gv_order, "field 'gv_order'", GridView.class);
    target.gv_bottom = Utils.findRequiredViewAsType(source, R.id.gv_bottom, "field 'gv_bottom'", GridView.class);
    target.iv_bg_1 = Utils.findRequiredViewAsType(source, R.id.iv_bg_1, "field 'iv_bg_1'", ImageView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_guanli = Utils.findRequiredViewAsType(source, R.id.tv_guanli, "field 'tv_guanli'", TextView.class);
    target.rl_level = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rl_level'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above and throws.
    this.target = null;

    // Every field set in the constructor is nulled here, so after unbind MyFragment holds none of
    // these views and code that still uses them meets nulls.
    target.view_kong = null;
    target.view_kong1 = null;
    target.scrol_view = null;
    target.rl_top = null;
    target.rl_top11 = null;
    target.iv_img = null;
    target.iv_level = null;
    target.tv_user_rank = null;
    target.tv_user_rank1 = null;
    target.tv_name = null;
    target.tv_jifen = null;
    target.tv_shoucang = null;
    target.tv_zuji = null;
    target.tv_hongbao = null;
    target.rl_shoucang = null;
    target.rl_zuji = null;
    target.rl_hongbao = null;
    target.gv_order = null;
    target.gv_bottom = null;
    target.iv_bg_1 = null;
    target.tv_text1 = null;
    target.tv_guanli = null;
    target.rl_level = null;
  }
}
