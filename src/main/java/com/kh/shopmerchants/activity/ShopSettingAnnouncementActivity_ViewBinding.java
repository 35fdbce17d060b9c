/*
 * Binds the notice input and its counter text by id into a ShopSettingAnnouncementActivity and
 * clears them again in unbind. Either id missing from source, or bound to another view class,
 * makes the constructor throw; unbind throws if it has already run.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class ShopSettingAnnouncementActivity_ViewBinding<T extends ShopSettingAnnouncementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopSettingAnnouncementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.inputAd = Utils.findRequiredViewAsType(source, R.id.input_ad, "field 'inputAd'", EditText.class);
    target.inputAddNumber = Utils.findRequiredViewAsType(source, R.id.input_add_number, "field 'inputAddNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputAd = null;
    target.inputAddNumber = null;

    this.target = null;
  }
}
