/*
 * Binds the name, count and price text views of one order detail row to
 * OrderEcommendedRefundItemAdapter.MyHolder and clears them again when unbind runs.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class OrderEcommendedRefundItemAdapter$MyHolder_ViewBinding<T extends OrderEcommendedRefundItemAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderEcommendedRefundItemAdapter$MyHolder_ViewBinding(T target, View source) {
    // All three lookups are required, so a missing id or a view that is not a TextView throws
    // here.
    this.target = target;

    target.itemOrderOnGongingItemName = Utils.findRequiredViewAsType(source, R.id.item_order_on_gonging_item_name, "field 'itemOrderOnGongingItemName'", TextView.class);
    target.itemOrderOnGongingItemNumber = Utils.findRequiredViewAsType(source, R.id.item_order_on_gonging_item_number, "field 'itemOrderOnGongingItemNumber'", TextView.class);
    target.itemOrderOnGongingItemPrice = Utils.findRequiredViewAsType(source, R.id.item_order_on_gonging_item_price, "field 'itemOrderOnGongingItemPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The nulled target marks the bindings as cleared, so a repeated unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemOrderOnGongingItemName = null;
    target.itemOrderOnGongingItemNumber = null;
    target.itemOrderOnGongingItemPrice = null;

    this.target = null;
  }
}
