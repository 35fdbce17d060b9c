/*
 * Wires each view of an order row to the matching field of OrderEcommendedRefundAdapter.MyHolder,
 * and later clears those fields. ButterKnife.bind in the holder's constructor finds this class by
 * name: the holder's binary name plus _ViewBinding. It then runs the constructor, which looks up
 * every id in the inflated row and stores the view cast to the field's type. unbind reverses that
 * once, and the target field doubles as the flag showing that it has already run.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class OrderEcommendedRefundAdapter$MyHolder_ViewBinding<T extends OrderEcommendedRefundAdapter.MyHolder> implements Unbinder {
  /**
   * Holder whose fields get filled. It stays set until unbind, which nulls it to mark the bindings
   * as cleared.
   */
  protected T target;

  /**
   * Runs on the UI thread with source being the row inflated from item_order_ecommended_on_going.
   * Every one of the 25 lookups is required, so the layout must contain each id below.
   */
  @UiThread
  public OrderEcommendedRefundAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the view to the given class.
    // If the view is missing or of another type it throws IllegalStateException, and the quoted
    // field text names the holder field in that message.
    target.itemOrderOnGoingSerialNumber = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_serial_number, "field 'itemOrderOnGoingSerialNumber'", TextView.class);
    target.itemOrderOnGoingRiderTakeFood = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_rider_take_food, "field 'itemOrderOnGoingRiderTakeFood'", TextView.class);
    target.itemOrderOnGoingImmediateDelivery = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_immediate_delivery, "field 'itemOrderOnGoingImmediateDelivery'", TextView.class);
    target.itemOrderOnGoingSend = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_send, "field 'itemOrderOnGoingSend'", TextView.class);
    target.itemOrderOnGoingOrderTime = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_order_time, "field 'itemOrderOnGoingOrderTime'", TextView.class);
    target.itemOrderOnGoingOrderPlacer = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_order_placer, "field 'itemOrderOnGoingOrderPlacer'", TextView.class);
    target.itemOrderOnGoingOrderPhone = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_order_phone, "field 'itemOrderOnGoingOrderPhone'", TextView.class);
    // The phone and message icons are bound as ImageView, so the layout views with these ids must
    // be ImageViews or the cast fails.
    target.itemOrderOnGoingOrderPhoneImage = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_order_phone_image, "field 'itemOrderOnGoingOrderPhoneImage'", ImageView.class);
    target.itemOrderOnGoingOrderMessageImage = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_order_message_image, "field 'itemOrderOnGoingOrderMessageImage'", ImageView.class);
    target.itemOrderOnGoingDistance = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_distance, "field 'itemOrderOnGoingDistance'", TextView.class);
    target.itemOrderOnGoingSendAddress = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_send_address, "field 'itemOrderOnGoingSendAddress'", TextView.class);
    target.itemOrderOnGoingSendTakeFood = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_send_take_food, "field 'itemOrderOnGoingSendTakeFood'", TextView.class);
    target.itemOrderOnGoingMealState = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_meal_state, "field 'itemOrderOnGoingMealState'", TextView.class);
    target.itemOrderOnGoingMealTime = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_meal_time, "field 'itemOrderOnGoingMealTime'", TextView.class);
    target.itemOrderOnGoingRiderName = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_rider_name, "field 'itemOrderOnGoingRiderName'", TextView.class);
    // The rider phone and location views are ImageViews too, even though most neighbouring rider
    // fields are TextViews; changing a field's type in MyHolder means changing the class passed
    // here as well.
    target.itemOrderOnGoingRiderPhone = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_rider_phone, "field 'itemOrderOnGoingRiderPhone'", ImageView.class);
    target.itemOrderOnGoingRiderLoction = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_rider_loction, "field 'itemOrderOnGoingRiderLoction'", ImageView.class);
    target.itemOrderOnGoingRiderReceivingTime = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_rider_receiving_time, "field 'itemOrderOnGoingRiderReceivingTime'", TextView.class);
    target.itemOrderOnGoingProductAcount = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_product_acount, "field 'itemOrderOnGoingProductAcount'", TextView.class);
    // The nested product list is bound as a RecyclerView; the adapter later sets a fresh inner
    // adapter on it for each bound order.
    target.itemOrderEcommendedProductRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_order_ecommended_product_recyclerview, "field 'itemOrderEcommendedProductRecyclerview'", RecyclerView.class);
    target.itemOrderOnGoingNew = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_new, "field 'itemOrderOnGoingNew'", TextView.class);
    target.itemOrderOnGoingCollect = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_collect, "field 'itemOrderOnGoingCollect'", TextView.class);
    target.itemOrderEcommendedCancel = Utils.findRequiredViewAsType(source, R.id.item_order_ecommended_cancel, "field 'itemOrderEcommendedCancel'", TextView.class);
    target.itemOrderEcommendedMakesure = Utils.findRequiredViewAsType(source, R.id.item_order_ecommended_makesure, "field 'itemOrderEcommendedMakesure'", TextView.class);
    target.itemOrderOnGoingTotal = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_total, "field 'itemOrderOnGoingTotal'", TextView.class);
  }

  /**
   * Drops the holder's references to its views so they are not kept alive through it. It may run
   * only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in the same order they were bound; every field set in the constructor must
    // also appear in this list.
    target.itemOrderOnGoingSerialNumber = null;
    target.itemOrderOnGoingRiderTakeFood = null;
    target.itemOrderOnGoingImmediateDelivery = null;
    target.itemOrderOnGoingSend = null;
    target.itemOrderOnGoingOrderTime = null;
    target.itemOrderOnGoingOrderPlacer = null;
    target.itemOrderOnGoingOrderPhone = null;
    target.itemOrderOnGoingOrderPhoneImage = null;
    target.itemOrderOnGoingOrderMessageImage = null;
    target.itemOrderOnGoingDistance = null;
    target.itemOrderOnGoingSendAddress = null;
    target.itemOrderOnGoingSendTakeFood = null;
    target.itemOrderOnGoingMealState = null;
    target.itemOrderOnGoingMealTime = null;
    target.itemOrderOnGoingRiderName = null;
    target.itemOrderOnGoingRiderPhone = null;
    target.itemOrderOnGoingRiderLoction = null;
    target.itemOrderOnGoingRiderReceivingTime = null;
    target.itemOrderOnGoingProductAcount = null;
    target.itemOrderEcommendedProductRecyclerview = null;
    target.itemOrderOnGoingNew = null;
    target.itemOrderOnGoingCollect = null;
    target.itemOrderEcommendedCancel = null;
    target.itemOrderEcommendedMakesure = null;
    target.itemOrderOnGoingTotal = null;

    // Clearing target last is what makes the check at the top reject a repeated unbind.
    this.target = null;
  }
}
