/*
 * Looks up the required shop_settiing_phone view as an EditText and stores it in the activity's
 * field. unbind clears the field and target, so a second unbind throws.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

/**
 * Binds the phone input.
 */
public class ShopSettingPhoneActivity_ViewBinding<T extends ShopSettingPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopSettingPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Only the field is assigned here; the binding attaches no listener or text watcher.
    target.shopSettiingPhone = Utils.findRequiredViewAsType(source, R.id.shop_settiing_phone, "field 'shopSettiingPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopSettiingPhone = null;

    this.target = null;
  }
}
