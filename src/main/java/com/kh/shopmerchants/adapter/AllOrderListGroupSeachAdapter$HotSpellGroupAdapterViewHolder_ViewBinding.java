/*
 * Fills the order-row holder's view fields from an inflated row and clears them again. The
 * constructor runs when the holder binds itself to its item view. It looks up each id in source
 * and casts the view to the field's type. unbind later nulls the same fields and drops the holder
 * reference, so the constructor and unbind must list the same fields.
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

public class AllOrderListGroupSeachAdapter$HotSpellGroupAdapterViewHolder_ViewBinding<T extends AllOrderListGroupSeachAdapter.HotSpellGroupAdapterViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Must run on the main thread, as annotated. Every lookup is required: if an id is missing from
   * source, or the view there is not of the requested class, the call throws IllegalStateException
   * naming the field from the description string. So the row layout must contain all nineteen ids.
   */
  @UiThread
  public AllOrderListGroupSeachAdapter$HotSpellGroupAdapterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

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
    // The field name ends in Order but the id ends in orders; both must stay in step with the
    // layout and with the holder's @BindView.
    target.itemOrderChangeOrder = Utils.findRequiredViewAsType(source, R.id.item_order_change_orders, "field 'itemOrderChangeOrder'", TextView.class);
    target.itemOrderDeletOrder = Utils.findRequiredViewAsType(source, R.id.item_order_delet_orders, "field 'itemOrderDeletOrder'", TextView.class);
    target.itemOrderListStateLinear = Utils.findRequiredViewAsType(source, R.id.item_order_list_state_linear, "field 'itemOrderListStateLinear'", LinearLayout.class);
    target.itemOrderListStateLine = Utils.findRequiredViewAsType(source, R.id.item_order_list_state_line, "field 'itemOrderListStateLine'", TextView.class);
    target.itemOrderOrderLinear = Utils.findRequiredViewAsType(source, R.id.item_order_order_linear, "field 'itemOrderOrderLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row's views.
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

    this.target = null;
  }
}
