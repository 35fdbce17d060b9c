/*
 * Binds the eight shop-setting views into fields of MineShopSettingActivity and clears them again.
 * The constructor finds each widget by id under the source view and assigns it with its type
 * checked. unbind nulls the same eight fields and the stored target, so a second unbind throws
 * IllegalStateException.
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

public class MineShopSettingActivity_ViewBinding<T extends MineShopSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. Each lookup throws if its id is missing from the layout or belongs to a
   * view of another type.
   */
  @UiThread
  public MineShopSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.shopSettingName = Utils.findRequiredViewAsType(source, R.id.shop_setting_name, "field 'shopSettingName'", TextView.class);
    target.shopSettingClassify = Utils.findRequiredViewAsType(source, R.id.shop_setting_classify, "field 'shopSettingClassify'", TextView.class);
    target.shopSettingImage = Utils.findRequiredViewAsType(source, R.id.shop_setting_image, "field 'shopSettingImage'", ImageView.class);
    target.shopSettingBusinessState = Utils.findRequiredViewAsType(source, R.id.shop_setting_business_state, "field 'shopSettingBusinessState'", TextView.class);
    target.shopSettingBusinessAd = Utils.findRequiredViewAsType(source, R.id.shop_setting_business_ad, "field 'shopSettingBusinessAd'", TextView.class);
    target.shopSettingBusinessPhone = Utils.findRequiredViewAsType(source, R.id.shop_setting_business_phone, "field 'shopSettingBusinessPhone'", TextView.class);
    target.shopSettingBusinessAddress = Utils.findRequiredViewAsType(source, R.id.shop_setting_business_address, "field 'shopSettingBusinessAddress'", TextView.class);
    target.shopSettingBusinessTime = Utils.findRequiredViewAsType(source, R.id.shop_setting_business_time, "field 'shopSettingBusinessTime'", TextView.class);
  }

  /**
   * Overrides must call super so these fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views for garbage collection even while the activity may
    // still be referenced.
    target.shopSettingName = null;
    target.shopSettingClassify = null;
    target.shopSettingImage = null;
    target.shopSettingBusinessState = null;
    target.shopSettingBusinessAd = null;
    target.shopSettingBusinessPhone = null;
    target.shopSettingBusinessAddress = null;
    target.shopSettingBusinessTime = null;

    // Cleared last so that the check above rejects any later call.
    this.target = null;
  }
}
