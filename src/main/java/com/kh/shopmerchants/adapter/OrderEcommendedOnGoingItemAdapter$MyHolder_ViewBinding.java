/*
 * Finds the four text views of an order goods row in the given view and assigns them to the
 * holder's fields, then sets those fields back to null on unbind. The constructor stores the
 * holder, and unbind uses it once: a second unbind finds it null and throws.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class OrderEcommendedOnGoingItemAdapter$MyHolder_ViewBinding<T extends OrderEcommendedOnGoingItemAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderEcommendedOnGoingItemAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so an id absent from source fails here with the quoted field name
    // in the message.
    target.itemOrderOnGongingItemName = Utils.findRequiredViewAsType(source, R.id.item_order_on_gonging_item_name, "field 'itemOrderOnGongingItemName'", TextView.class);
    target.itemOrderOnGongingItemNumber = Utils.findRequiredViewAsType(source, R.id.item_order_on_gonging_item_number, "field 'itemOrderOnGongingItemNumber'", TextView.class);
    target.itemOrderOnGongingItemPrice = Utils.findRequiredViewAsType(source, R.id.item_order_on_gonging_item_price, "field 'itemOrderOnGongingItemPrice'", TextView.class);
    target.itemOrderOnGongingItemZhe = Utils.findRequiredViewAsType(source, R.id.item_order_on_gonging_item_zhe, "field 'itemOrderOnGongingItemZhe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemOrderOnGongingItemName = null;
    target.itemOrderOnGongingItemNumber = null;
    target.itemOrderOnGongingItemPrice = null;
    target.itemOrderOnGongingItemZhe = null;

    // Nulling the stored holder marks the binding as cleared, which is what makes a repeated
    // unbind throw.
    this.target = null;
  }
}
