/*
 * Binds the five views of a ShopSettingNameActivity layout by id: two rule links, the name input,
 * a PhotoView4 and the save button. Each lookup throws with the quoted field name if the id is
 * missing or the view has another class, so the layout must use PhotoView4 for photoView4. unbind
 * nulls the fields and target.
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
import com.kh.shopmerchants.view.PhotoView4;

public class ShopSettingNameActivity_ViewBinding<T extends ShopSettingNameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopSettingNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.shopSettingNameGuize = Utils.findRequiredViewAsType(source, R.id.shop_setting_name_guize, "field 'shopSettingNameGuize'", TextView.class);
    target.shopSettingNameName = Utils.findRequiredViewAsType(source, R.id.shop_setting_name_name, "field 'shopSettingNameName'", EditText.class);
    target.photoView4 = Utils.findRequiredViewAsType(source, R.id.photoView4, "field 'photoView4'", PhotoView4.class);
    target.saveSubmitBtn = Utils.findRequiredViewAsType(source, R.id.save_submit_btn, "field 'saveSubmitBtn'", TextView.class);
    target.shopSettingNameGuizeFlash = Utils.findRequiredViewAsType(source, R.id.shop_setting_name_guize_flash, "field 'shopSettingNameGuizeFlash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopSettingNameGuize = null;
    target.shopSettingNameName = null;
    target.photoView4 = null;
    target.saveSubmitBtn = null;
    target.shopSettingNameGuizeFlash = null;

    this.target = null;
  }
}
