/*
 * Binds the product-specification form's views into fields of ProductSpecificationsActivity and
 * clears them again. The constructor looks up fourteen widgets by id under the source view: nine
 * price, inventory, packing and amount inputs as EditText, plus two LinearLayouts, an image, a
 * save button and a line TextView. unbind nulls all of them and the target reference. It can run
 * only once, because a cleared target makes a repeat call throw IllegalStateException.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

/**
 * Generic so that a subclass of ProductSpecificationsActivity can reuse it. Only fields on that
 * base type are touched.
 */
public class ProductSpecificationsActivity_ViewBinding<T extends ProductSpecificationsActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing under source or the view
   * has a different class, naming the field in the message.
   */
  @UiThread
  public ProductSpecificationsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.productSpecificationAttributeLinear = Utils.findRequiredViewAsType(source, R.id.product_specification_attribute_linear, "field 'productSpecificationAttributeLinear'", LinearLayout.class);
    // Nine of the lookups are EditText, so the activity's fields for these inputs must be declared
    // as EditText or a supertype.
    target.productSpecificationsPrice = Utils.findRequiredViewAsType(source, R.id.product_specifications_price, "field 'productSpecificationsPrice'", EditText.class);
    target.productSpecificationsInventory = Utils.findRequiredViewAsType(source, R.id.product_specifications_inventory, "field 'productSpecificationsInventory'", EditText.class);
    target.productSpecificationsPacking = Utils.findRequiredViewAsType(source, R.id.product_specifications_packing, "field 'productSpecificationsPacking'", EditText.class);
    target.productSpecificationsSupplyPrice = Utils.findRequiredViewAsType(source, R.id.product_specifications_supply_price, "field 'productSpecificationsSupplyPrice'", EditText.class);
    target.productSpecificationsTagPrice = Utils.findRequiredViewAsType(source, R.id.product_specifications_tag_price, "field 'productSpecificationsTagPrice'", EditText.class);
    target.productSpecificationsMallPrice = Utils.findRequiredViewAsType(source, R.id.product_specifications_mall_price, "field 'productSpecificationsMallPrice'", EditText.class);
    target.productSpecificationsFenrunAmount = Utils.findRequiredViewAsType(source, R.id.product_specifications_fenrun_amount, "field 'productSpecificationsFenrunAmount'", EditText.class);
    target.productSpecificationsPreferentialPrice = Utils.findRequiredViewAsType(source, R.id.product_specifications_preferential_price, "field 'productSpecificationsPreferentialPrice'", EditText.class);
    target.productSpecificationsReturnedAmount = Utils.findRequiredViewAsType(source, R.id.product_specifications_returned_amount, "field 'productSpecificationsReturnedAmount'", EditText.class);
    // This field is bound to iv_good, an id that does not follow the field's name, so renaming the
    // field does not change which view it gets.
    target.productSpecificationsImage = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'productSpecificationsImage'", ImageView.class);
    target.productSpecificationsSave = Utils.findRequiredViewAsType(source, R.id.product_specifications_save, "field 'productSpecificationsSave'", TextView.class);
    target.productSpecificationsPriceLinear = Utils.findRequiredViewAsType(source, R.id.product_specifications_price_linear, "field 'productSpecificationsPriceLinear'", LinearLayout.class);
    // The price line is looked up as a TextView, so changing it to another view type in the layout
    // makes this lookup throw.
    target.productSpecificationsPriceLine = Utils.findRequiredViewAsType(source, R.id.product_specifications_price_line, "field 'productSpecificationsPriceLine'", TextView.class);
  }

  /**
   * Overrides must call super so the fields below still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected even if the activity object is still held.
    target.productSpecificationAttributeLinear = null;
    target.productSpecificationsPrice = null;
    target.productSpecificationsInventory = null;
    target.productSpecificationsPacking = null;
    target.productSpecificationsSupplyPrice = null;
    target.productSpecificationsTagPrice = null;
    target.productSpecificationsMallPrice = null;
    target.productSpecificationsFenrunAmount = null;
    target.productSpecificationsPreferentialPrice = null;
    target.productSpecificationsReturnedAmount = null;
    target.productSpecificationsImage = null;
    target.productSpecificationsSave = null;
    target.productSpecificationsPriceLinear = null;
    target.productSpecificationsPriceLine = null;

    // Cleared last so that the null check rejects any later call.
    this.target = null;
  }
}
