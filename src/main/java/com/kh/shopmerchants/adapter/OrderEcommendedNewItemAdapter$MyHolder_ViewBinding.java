/*
 * Connects the three TextViews of an OrderEcommendedNewItemAdapter.MyHolder to the views of an
 * inflated goods row, and later disconnects them. A missing or wrongly typed view throws during
 * holder construction. unbind nulls the fields and its own reference, so a second call fails.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class OrderEcommendedNewItemAdapter$MyHolder_ViewBinding<T extends OrderEcommendedNewItemAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderEcommendedNewItemAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message if the id is missing or its view is
    // not a TextView.
    target.itemOrderOnGongingItemName = Utils.findRequiredViewAsType(source, R.id.item_order_on_gonging_item_name, "field 'itemOrderOnGongingItemName'", TextView.class);
    target.itemOrderOnGongingItemNumber = Utils.findRequiredViewAsType(source, R.id.item_order_on_gonging_item_number, "field 'itemOrderOnGongingItemNumber'", TextView.class);
    target.itemOrderOnGongingItemPrice = Utils.findRequiredViewAsType(source, R.id.item_order_on_gonging_item_price, "field 'itemOrderOnGongingItemPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind is rejected here, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemOrderOnGongingItemName = null;
    target.itemOrderOnGongingItemNumber = null;
    target.itemOrderOnGongingItemPrice = null;

    this.target = null;
  }
}
