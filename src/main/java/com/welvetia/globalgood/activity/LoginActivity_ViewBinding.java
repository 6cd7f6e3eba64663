/*
 * Connects LoginActivity's three view fields to views with the same ids in a root view, failing at
 * construction if any is missing or of the wrong type. unbind clears those fields and may be
 * called only once.
 */
package com.welvetia.globalgood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvetia.globalgood.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_smcode = Utils.findRequiredViewAsType(source, R.id.et_smcode, "field 'et_smcode'", EditText.class);
    target.tv_getsmcode = Utils.findRequiredViewAsType(source, R.id.tv_getsmcode, "field 'tv_getsmcode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared so this binding no longer
    // holds the activity.
    this.target = null;

    target.et_username = null;
    target.et_smcode = null;
    target.tv_getsmcode = null;
  }
}
