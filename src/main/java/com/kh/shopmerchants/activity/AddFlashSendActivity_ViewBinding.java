/*
 * Connects each annotated view field of AddFlashSendActivity to its view in the given source
 * hierarchy, and clears those fields again on unbind. The constructor must run before the activity
 * uses those fields, and unbind can succeed only once per binding, because it clears its own
 * target reference.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class AddFlashSendActivity_ViewBinding<T extends AddFlashSendActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddFlashSendActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.addFlashProductName = Utils.findRequiredViewAsType(source, R.id.add_flash_product_name, "field 'addFlashProductName'", TextView.class);
    target.addFlashProductClassify = Utils.findRequiredViewAsType(source, R.id.add_flash_product_classify, "field 'addFlashProductClassify'", TextView.class);
    target.addFlashProductImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_flash_product_image_recyclerView, "field 'addFlashProductImageRecyclerView'", RecyclerView.class);
    target.addFlashProductImageSpecifications = Utils.findRequiredViewAsType(source, R.id.add_flash_product_image_specifications, "field 'addFlashProductImageSpecifications'", RecyclerView.class);
    target.addFlashProductNoDiscount = Utils.findRequiredViewAsType(source, R.id.add_flash_product_no_discount, "field 'addFlashProductNoDiscount'", CheckBox.class);
    target.addFlashProductHaveDiscount = Utils.findRequiredViewAsType(source, R.id.add_flash_product_have_discount, "field 'addFlashProductHaveDiscount'", CheckBox.class);
    target.AddFlashProductSave = Utils.findRequiredViewAsType(source, R.id.add_flash_product_save, "field 'AddFlashProductSave'", TextView.class);
    target.addFlashProductDiscount = Utils.findRequiredViewAsType(source, R.id.add_flash_product_discount, "field 'addFlashProductDiscount'", EditText.class);
    target.addFlashProductDiscountNumber = Utils.findRequiredViewAsType(source, R.id.add_flash_product_discount_number, "field 'addFlashProductDiscountNumber'", EditText.class);
    target.addFlashProductPurchasingCb = Utils.findRequiredViewAsType(source, R.id.add_flash_product_purchasing_cb, "field 'addFlashProductPurchasingCb'", CheckBox.class);
    target.addFlashProductPurchasingEach = Utils.findRequiredViewAsType(source, R.id.add_flash_product_purchasing_each, "field 'addFlashProductPurchasingEach'", EditText.class);
    target.addFlashProductHaveDiscountLinear = Utils.findRequiredViewAsType(source, R.id.add_flash_product_have_discount_linear, "field 'addFlashProductHaveDiscountLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to the views, so they can't be used
    // after unbind.
    target.addFlashProductName = null;
    target.addFlashProductClassify = null;
    target.addFlashProductImageRecyclerView = null;
    target.addFlashProductImageSpecifications = null;
    target.addFlashProductNoDiscount = null;
    target.addFlashProductHaveDiscount = null;
    target.AddFlashProductSave = null;
    target.addFlashProductDiscount = null;
    target.addFlashProductDiscountNumber = null;
    target.addFlashProductPurchasingCb = null;
    target.addFlashProductPurchasingEach = null;
    target.addFlashProductHaveDiscountLinear = null;

    // Dropping this reference releases the activity and marks the binding as spent for the check
    // above.
    this.target = null;
  }
}
