/*
 * Wires each view field of an order-list row holder to its view in the inflated row layout, and
 * later detaches those fields again. ButterKnife.bind, called from the holder's constructor, finds
 * this class by the holder's binary class name plus the _ViewBinding suffix and runs its
 * constructor. The constructor looks up every id once under the row view and stores the typed view
 * in the matching holder field. unbind reverses this by nulling the same fields and then dropping
 * the target, after which a second unbind throws. The fields written here must match the holder's
 * @BindView fields one for one, because each side names the other's members directly.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

/**
 * The type bound lets this binding serve the holder or any subclass of it. The fields it writes
 * are package-private in the holder, so this class must stay in the same package.
 */
public class OrderHistoryAllAdapter$MyHolder_ViewBinding<T extends OrderHistoryAllAdapter.MyHolder> implements Unbinder {
  /**
   * Refers to the bound holder until unbind runs. After that it is null, and that null is what
   * marks the bindings as cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread, as the annotation states. source is the root view of the row, and
   * every lookup searches beneath it, so each id must belong to the layout that the adapter
   * inflates for this holder.
   */
  @UiThread
  public OrderHistoryAllAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is absent under source or
    // the view cannot be cast to the requested class. The quoted text is used only in that error
    // message, to name the failing field. A layout change that drops or retypes any of these ids
    // therefore fails as soon as a holder is created, not later when a row is bound.
    target.itemOrderOnGoingSerialNumber = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_serial_number, "field 'itemOrderOnGoingSerialNumber'", TextView.class);
    target.itemOrderOnGoingRiderTakeFood = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_rider_take_food, "field 'itemOrderOnGoingRiderTakeFood'", TextView.class);
    target.itemOrderOnGoingImmediateDelivery = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_immediate_delivery, "field 'itemOrderOnGoingImmediateDelivery'", TextView.class);
    target.itemOrderOnGoingSend = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_send, "field 'itemOrderOnGoingSend'", TextView.class);
    target.itemOrderOnGoingOrderTime = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_order_time, "field 'itemOrderOnGoingOrderTime'", TextView.class);
    target.itemOrderOnGoingOrderPlacer = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_order_placer, "field 'itemOrderOnGoingOrderPlacer'", TextView.class);
    target.itemOrderOnGoingOrderPhone = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_order_phone, "field 'itemOrderOnGoingOrderPhone'", TextView.class);
    // These two views are looked up as ImageView, as are the rider phone and rider location views
    // below. The layout must declare them as ImageView or a subclass, or the cast fails.
    target.itemOrderOnGoingOrderPhoneImage = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_order_phone_image, "field 'itemOrderOnGoingOrderPhoneImage'", ImageView.class);
    target.itemOrderOnGoingOrderMessageImage = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_order_message_image, "field 'itemOrderOnGoingOrderMessageImage'", ImageView.class);
    target.itemOrderOnGoingDistance = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_distance, "field 'itemOrderOnGoingDistance'", TextView.class);
    target.itemOrderOnGoingSendAddress = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_send_address, "field 'itemOrderOnGoingSendAddress'", TextView.class);
    target.itemOrderOnGoingSendTakeFood = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_send_take_food, "field 'itemOrderOnGoingSendTakeFood'", TextView.class);
    target.itemOrderOnGoingMealState = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_meal_state, "field 'itemOrderOnGoingMealState'", TextView.class);
    target.itemOrderOnGoingMealTime = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_meal_time, "field 'itemOrderOnGoingMealTime'", TextView.class);
    target.itemOrderOnGoingRiderName = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_rider_name, "field 'itemOrderOnGoingRiderName'", TextView.class);
    target.itemOrderOnGoingRiderPhone = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_rider_phone, "field 'itemOrderOnGoingRiderPhone'", ImageView.class);
    target.itemOrderOnGoingRiderLoction = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_rider_loction, "field 'itemOrderOnGoingRiderLoction'", ImageView.class);
    target.itemOrderOnGoingRiderReceivingTime = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_rider_receiving_time, "field 'itemOrderOnGoingRiderReceivingTime'", TextView.class);
    target.itemOrderOnGoingRiderReceivingTimeLinear = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_rider_receiving_time_linear, "field 'itemOrderOnGoingRiderReceivingTimeLinear'", LinearLayout.class);
    target.itemOrderOnGoingProductAcount = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_product_acount, "field 'itemOrderOnGoingProductAcount'", TextView.class);
    // The product list is a nested RecyclerView, and the adapter gives it a new child adapter on
    // every bind.
    target.itemOrderEcommendedProductRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_order_ecommended_product_recyclerview, "field 'itemOrderEcommendedProductRecyclerview'", RecyclerView.class);
    target.itemOrderOnGoingMealStateTitle = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_meal_state_title, "field 'itemOrderOnGoingMealStateTitle'", TextView.class);
    target.itemOrderOnGoingNew = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_new, "field 'itemOrderOnGoingNew'", TextView.class);
    target.itemOrderOnGoingCollect = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_collect, "field 'itemOrderOnGoingCollect'", TextView.class);
    target.itemOrderEcommendedCancel = Utils.findRequiredViewAsType(source, R.id.item_order_ecommended_cancel, "field 'itemOrderEcommendedCancel'", TextView.class);
    target.itemOrderEcommendedMakesure = Utils.findRequiredViewAsType(source, R.id.item_order_ecommended_makesure, "field 'itemOrderEcommendedMakesure'", TextView.class);
    target.itemOrderOnGoingTotal = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_total, "field 'itemOrderOnGoingTotal'", TextView.class);
    target.itemOrderEcommendedLinear = Utils.findRequiredViewAsType(source, R.id.item_order_ecommended_linear, "field 'itemOrderEcommendedLinear'", LinearLayout.class);
    target.itemOrderOnGoingRiderLinear = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_rider_linear, "field 'itemOrderOnGoingRiderLinear'", LinearLayout.class);
    target.itemOrderEcommendedApplayLinear = Utils.findRequiredViewAsType(source, R.id.item_order_ecommended_applay_linear, "field 'itemOrderEcommendedApplayLinear'", LinearLayout.class);
    target.itemOrderEcommendedApplayReason = Utils.findRequiredViewAsType(source, R.id.item_order_ecommended_applay_reason, "field 'itemOrderEcommendedApplayReason'", TextView.class);
    target.itemOrderEcommendedApplayReasonTitle = Utils.findRequiredViewAsType(source, R.id.item_order_ecommended_applay_reason_title, "field 'itemOrderEcommendedApplayReasonTitle'", TextView.class);
    target.itemItemOrderOnGoingMealStateTitleLinear = Utils.findRequiredViewAsType(source, R.id.item_item_order_on_going_meal_state_title_linear, "field 'itemItemOrderOnGoingMealStateTitleLinear'", LinearLayout.class);
    target.itemOrderOnGoingTotalYouhui = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_total_youhui, "field 'itemOrderOnGoingTotalYouhui'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row's views, so a holder that
    // outlives its views does not keep them alive.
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
    target.itemOrderOnGoingRiderReceivingTimeLinear = null;
    target.itemOrderOnGoingProductAcount = null;
    target.itemOrderEcommendedProductRecyclerview = null;
    target.itemOrderOnGoingMealStateTitle = null;
    target.itemOrderOnGoingNew = null;
    target.itemOrderOnGoingCollect = null;
    target.itemOrderEcommendedCancel = null;
    target.itemOrderEcommendedMakesure = null;
    target.itemOrderOnGoingTotal = null;
    target.itemOrderEcommendedLinear = null;
    target.itemOrderOnGoingRiderLinear = null;
    target.itemOrderEcommendedApplayLinear = null;
    target.itemOrderEcommendedApplayReason = null;
    target.itemOrderEcommendedApplayReasonTitle = null;
    target.itemItemOrderOnGoingMealStateTitleLinear = null;
    target.itemOrderOnGoingTotalYouhui = null;

    // Cleared last, after the fields, so that the null check above trips on any later call.
    this.target = null;
  }
}
