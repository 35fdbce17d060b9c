/*
 * Copies view references from an inflated order-group row into the fields of a
 * PurchaseItemGroupAdapter.HotSpellGroupAdapterViewHolder, and later releases them. The
 * constructor runs once per holder, when ButterKnife.bind is called from the holder's constructor,
 * and looks up each field by its layout id. unbind reverses that by nulling the same fields. Both
 * methods share the target field, whose null value marks that unbinding has already happened, so
 * the only valid order is to construct once and then unbind at most once.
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

/**
 * The type parameter accepts the holder class or any subclass of it, and implementing Unbinder
 * lets a caller release all of these views through a single unbind call.
 */
public class PurchaseItemGroupAdapter$HotSpellGroupAdapterViewHolder_ViewBinding<T extends PurchaseItemGroupAdapter.HotSpellGroupAdapterViewHolder> implements Unbinder {
  /**
   * Holder whose fields get filled; it is set to null by unbind, and a second unbind checks for
   * that.
   */
  protected T target;

  @UiThread
  public PurchaseItemGroupAdapter$HotSpellGroupAdapterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If the id is
    // absent or the view has another type, ButterKnife throws an IllegalStateException whose
    // message names the field from the quoted description, so a layout lacking any of these
    // nineteen views fails when the holder is created.
    target.itemOrderOrderState = Utils.findRequiredViewAsType(source, R.id.item_order_order_state, "field 'itemOrderOrderState'", TextView.class);
    target.itemOrderOrderNumber = Utils.findRequiredViewAsType(source, R.id.item_order_order_number, "field 'itemOrderOrderNumber'", TextView.class);
    target.itemOrderBuyerName = Utils.findRequiredViewAsType(source, R.id.item_order_buyer_name, "field 'itemOrderBuyerName'", TextView.class);
    target.itemOrderFaceOrder = Utils.findRequiredViewAsType(source, R.id.item_order_face_order, "field 'itemOrderFaceOrder'", TextView.class);
    target.itemOrderCredentials = Utils.findRequiredViewAsType(source, R.id.item_order_credentials, "field 'itemOrderCredentials'", TextView.class);
    target.itemOrderStateCaozuoOrder = Utils.findRequiredViewAsType(source, R.id.item_order_state_caozuo_order, "field 'itemOrderStateCaozuoOrder'", TextView.class);
    // The nested list that onBindDataViewHolder fills with the order's detail lines.
    target.wraprecycler = Utils.findRequiredViewAsType(source, R.id.wraprecycler, "field 'wraprecycler'", WrapRecyclerView.class);
    target.itemOrderCount = Utils.findRequiredViewAsType(source, R.id.item_order_count, "field 'itemOrderCount'", TextView.class);
    target.itemOrderTotal = Utils.findRequiredViewAsType(source, R.id.item_order_total, "field 'itemOrderTotal'", TextView.class);
    target.itemOrderName = Utils.findRequiredViewAsType(source, R.id.item_order_name, "field 'itemOrderName'", TextView.class);
    target.itemOrderPhone = Utils.findRequiredViewAsType(source, R.id.item_order_phone, "field 'itemOrderPhone'", TextView.class);
    target.itemOrderAddress = Utils.findRequiredViewAsType(source, R.id.item_order_address, "field 'itemOrderAddress'", TextView.class);
    target.itemOrderOrderDate = Utils.findRequiredViewAsType(source, R.id.item_order_order_date, "field 'itemOrderOrderDate'", TextView.class);
    target.itemOrderSubmitPurchase = Utils.findRequiredViewAsType(source, R.id.item_order_submit_purchase, "field 'itemOrderSubmitPurchase'", TextView.class);
    // The id ends in "orders" while the field name does not; the id must match the @BindView on
    // the holder field, and the field name only feeds the error text.
    target.itemOrderChangeOrder = Utils.findRequiredViewAsType(source, R.id.item_order_change_orders, "field 'itemOrderChangeOrder'", TextView.class);
    target.itemOrderDeletOrder = Utils.findRequiredViewAsType(source, R.id.item_order_delet_orders, "field 'itemOrderDeletOrder'", TextView.class);
    target.itemOrderListStateLinear = Utils.findRequiredViewAsType(source, R.id.item_order_list_state_linear, "field 'itemOrderListStateLinear'", LinearLayout.class);
    target.itemOrderListStateLine = Utils.findRequiredViewAsType(source, R.id.item_order_list_state_line, "field 'itemOrderListStateLine'", TextView.class);
    target.itemOrderListAddressLinear = Utils.findRequiredViewAsType(source, R.id.item_order_list_address_linear, "field 'itemOrderListAddressLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the null check and the nulling below work on one reference.
    T target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field drops the holder's references to the row's views; a field added to
    // the holder needs a matching line here and in the constructor.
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
    target.itemOrderListAddressLinear = null;

    // Cleared after the fields, so the guard above trips on any later call.
    this.target = null;
  }
}
