/*
 * Looks up the image and save-button views of a ShopSettingClassifActivity by id and stores them
 * on the activity; unbind nulls both fields and the target. The constructor throws if either id is
 * missing or has the wrong view class, and a second unbind throws IllegalStateException.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class ShopSettingClassifActivity_ViewBinding<T extends ShopSettingClassifActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopSettingClassifActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.saveSubmitBtn = Utils.findRequiredViewAsType(source, R.id.save_submit_btn, "field 'saveSubmitBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGood = null;
    target.saveSubmitBtn = null;

    this.target = null;
  }
}
