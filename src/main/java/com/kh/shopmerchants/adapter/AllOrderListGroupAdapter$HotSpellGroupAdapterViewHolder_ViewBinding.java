/*
 * Attaches the nineteen row views of an order-list item to the fields of a
 * HotSpellGroupAdapterViewHolder and detaches them again. The constructor looks up each view by id
 * in source and casts it to TextView, LinearLayout or WrapRecyclerView. unbind sets the same
 * fields back to null and clears target. The two calls must pair in that order, because a second
 * unbind throws.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.kh.shopmerchants.R;

public class AllOrderListGroupAdapter$HotSpellGroupAdapterViewHolder_ViewBinding<T extends AllOrderListGroupAdapter.HotSpellGroupAdapterViewHolder> implements Unbinder {
  /**
   * Holds the holder whose fields are filled; set in the constructor and reset to null by unbind,
   * which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public AllOrderListGroupAdapter$HotSpellGroupAdapterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or if the view is not of
    // the requested class, and the message names the field. Every id below must therefore exist in
    // the inflated row layout.
    target.itemOrderOrderState = Utils.findRequiredViewAsType(source, R.id.item_order_order_state, "field 'itemOrderOrderState'", TextView.class);
    target.itemOrderOrderNumber = Utils.findRequiredViewAsType(source, R.id.item_order_order_number, "field 'itemOrderOrderNumber'", TextView.class);
    target.itemOrderBuyerName = Utils.findRequiredViewAsType(source, R.id.item_order_buyer_name, "field 'itemOrderBuyerName'", TextView.class);
    target.itemOrderFaceOrder = Utils.findRequiredViewAsType(source, R.id.item_order_face_order, "field 'itemOrderFaceOrder'", TextView.class);
    target.itemOrderCredentials = Utils.findRequiredViewAsType(source, R.id.item_order_credentials, "field 'itemOrderCredentials'", TextView.class);
    target.itemOrderStateCaozuoOrder = Utils.findRequiredViewAsType(source, R.id.item_order_state_caozuo_order, "field 'itemOrderStateCaozuoOrder'", TextView.class);
    target.wraprecycler = Utils.findRequiredViewAsType(source, R.id.wraprecycler, "field 'wraprecycler'", WrapRecyclerView.class);
    target.itemOrderCount = Utils.findRequiredViewAsType(source, R.id.item_order_count, "field 'itemOrderCount'", TextView.class);
    target.itemOrderTotal = Utils.findRequiredViewAsType(source, R.id.item_order_total, "field 'itemOrderTotal'", TextView.class);
    target.itemOrderName = Utils.findRequiredViewAsType(source, R.id.item_order_name, "field 'itemOrderName'", TextView.class);
    target.itemOrderPhone = Utils.findRequiredViewAsType(source, R.id.item_order_phone, "field 'itemOrderPhone'", TextView.class);
    target.itemOrderAddress = Utils.findRequiredViewAsType(source, R.id.item_order_address, "field 'itemOrderAddress'", TextView.class);
    target.itemOrderOrderDate = Utils.findRequiredViewAsType(source, R.id.item_order_order_date, "field 'itemOrderOrderDate'", TextView.class);
    target.itemOrderSubmitPurchase = Utils.findRequiredViewAsType(source, R.id.item_order_submit_purchase, "field 'itemOrderSubmitPurchase'", TextView.class);
    // The id and the field name differ here, as they do for the next line: the field is singular,
    // while the layout id ends in "orders".
    target.itemOrderChangeOrder = Utils.findRequiredViewAsType(source, R.id.item_order_change_orders, "field 'itemOrderChangeOrder'", TextView.class);
    target.itemOrderDeletOrder = Utils.findRequiredViewAsType(source, R.id.item_order_delet_orders, "field 'itemOrderDeletOrder'", TextView.class);
    target.itemOrderListStateLinear = Utils.findRequiredViewAsType(source, R.id.item_order_list_state_linear, "field 'itemOrderListStateLinear'", LinearLayout.class);
    target.itemOrderListStateLine = Utils.findRequiredViewAsType(source, R.id.item_order_list_state_line, "field 'itemOrderListStateLine'", TextView.class);
    target.itemOrderOrderLinear = Utils.findRequiredViewAsType(source, R.id.item_order_order_linear, "field 'itemOrderOrderLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the check and the clearing below act on the same
    // reference.
    T target = this.target;
    // Calling unbind twice, or after target was already cleared, fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row's views, so the holder no longer
    // keeps them reachable after unbinding.
    target.itemOrderOrderState = null;
    target.itemOrderOrderNumber = null;
    target.itemOrderBuyerName = null;
    target.itemOrderFaceOrder = null;
    target.itemOrderCredentials = null;
    target.itemOrderStateCaozuoOrder = null;
    target.wraprecycler = null;
    target.itemOrderCount = null;
    target.itemOrderTotal = null;
    target.itemOrderName = null;
    target.itemOrderPhone = null;
    target.itemOrderAddress = null;
    target.itemOrderOrderDate = null;
    target.itemOrderSubmitPurchase = null;
    target.itemOrderChangeOrder = null;
    target.itemOrderDeletOrder = null;
    target.itemOrderListStateLinear = null;
    target.itemOrderListStateLine = null;
    target.itemOrderOrderLinear = null;

    // Clearing target last makes the guard at the top fire on any later unbind call.
    this.target = null;
  }
}
