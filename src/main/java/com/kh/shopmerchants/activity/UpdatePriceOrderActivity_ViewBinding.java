/*
 * Connects UpdatePriceOrderActivity's view fields to views in a layout and later clears them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id under the
 * given source and stores it on the target. unbind nulls the same fields and drops the target, so
 * the activity's views are not held after teardown.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.kh.shopmerchants.R;

public class UpdatePriceOrderActivity_ViewBinding<T extends UpdatePriceOrderActivity> implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public UpdatePriceOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is absent under source or
    // the view is not of the stated class, so layout and fields must match.
    target.wraprecycler = Utils.findRequiredViewAsType(source, R.id.wraprecycler, "field 'wraprecycler'", WrapRecyclerView.class);
    target.purchaseFormulaCalculate = Utils.findRequiredViewAsType(source, R.id.purchase_formula_calculate, "field 'purchaseFormulaCalculate'", TextView.class);
    target.purchaseTotal = Utils.findRequiredViewAsType(source, R.id.purchase_total, "field 'purchaseTotal'", TextView.class);
    target.purchaseSave = Utils.findRequiredViewAsType(source, R.id.purchase_save, "field 'purchaseSave'", TextView.class);
    target.itemOrderOrderState = Utils.findRequiredViewAsType(source, R.id.item_order_order_state, "field 'itemOrderOrderState'", TextView.class);
    target.itemOrderOrderNumber = Utils.findRequiredViewAsType(source, R.id.item_order_order_number, "field 'itemOrderOrderNumber'", TextView.class);
    target.itemOrderOrderDate = Utils.findRequiredViewAsType(source, R.id.item_order_order_date, "field 'itemOrderOrderDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wraprecycler = null;
    target.purchaseFormulaCalculate = null;
    target.purchaseTotal = null;
    target.purchaseSave = null;
    target.itemOrderOrderState = null;
    target.itemOrderOrderNumber = null;
    target.itemOrderOrderDate = null;

    this.target = null;
  }
}
