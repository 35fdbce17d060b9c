/*
 * Finds ten views in a list row by resource id and stores each one in the matching field of a
 * HotSpellGroupItemAdapterViewHolder, then clears them again in unbind. The constructor fills
 * every field once. A single unbind clears them and drops the held holder, and any later unbind
 * throws IllegalStateException.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class AllOrderListGroupItemSeachAdapter$HotSpellGroupItemAdapterViewHolder_ViewBinding<T extends AllOrderListGroupItemSeachAdapter.HotSpellGroupItemAdapterViewHolder> implements Unbinder {
  /**
   * The holder whose fields this object fills; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public AllOrderListGroupItemSeachAdapter$HotSpellGroupItemAdapterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted field name identifies the culprit in that error; the order of these lookups
    // does not matter.
    target.itemChrlidAllOrderImage = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_image, "field 'itemChrlidAllOrderImage'", ImageView.class);
    target.itemChrlidAllOrderName = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_name, "field 'itemChrlidAllOrderName'", TextView.class);
    target.itemChrlidAllOrderPrice = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_price, "field 'itemChrlidAllOrderPrice'", TextView.class);
    target.itemChrlidAllOrderNumber = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_number, "field 'itemChrlidAllOrderNumber'", TextView.class);
    target.itemChrlidAllOrderTotal = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_total, "field 'itemChrlidAllOrderTotal'", TextView.class);
    target.itemChrlidAllOrderSpecification = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_specification, "field 'itemChrlidAllOrderSpecification'", TextView.class);
    target.itemChrlidAllOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_total_money, "field 'itemChrlidAllOrderTotalMoney'", TextView.class);
    target.itemChrlidAllOrderUpOrderNum = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_up_order_num, "field 'itemChrlidAllOrderUpOrderNum'", TextView.class);
    target.itemChrlidAllOrderAfterSales = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_after_sales, "field 'itemChrlidAllOrderAfterSales'", TextView.class);
    target.itemChrlidAllOrderLinear = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_linear, "field 'itemChrlidAllOrderLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once, so a second call fails here instead of silently nulling
    // an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field releases the row's views so the holder no longer keeps them
    // reachable.
    target.itemChrlidAllOrderImage = null;
    target.itemChrlidAllOrderName = null;
    target.itemChrlidAllOrderPrice = null;
    target.itemChrlidAllOrderNumber = null;
    target.itemChrlidAllOrderTotal = null;
    target.itemChrlidAllOrderSpecification = null;
    target.itemChrlidAllOrderTotalMoney = null;
    target.itemChrlidAllOrderUpOrderNum = null;
    target.itemChrlidAllOrderAfterSales = null;
    target.itemChrlidAllOrderLinear = null;

    // Dropping the reference last lets the holder be collected and arms the guard above for any
    // repeated call.
    this.target = null;
  }
}
