/*
 * Looks up the required mine_setting_out_login view as a TextView and stores it in the activity's
 * field. unbind clears that field and target, so unbinding twice throws.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

/**
 * Binds the logout button.
 */
public class MineSettingOutLoginActivity_ViewBinding<T extends MineSettingOutLoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineSettingOutLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // No click listener is attached here; this binding only assigns the field.
    target.mineSettingOutLogin = Utils.findRequiredViewAsType(source, R.id.mine_setting_out_login, "field 'mineSettingOutLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineSettingOutLogin = null;

    this.target = null;
  }
}
