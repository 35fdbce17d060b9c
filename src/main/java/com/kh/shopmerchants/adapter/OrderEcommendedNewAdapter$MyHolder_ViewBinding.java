/*
 * Connects each view field of an OrderEcommendedNewAdapter.MyHolder to its view in an inflated
 * order row, and later disconnects them. ButterKnife.bind, called in the holder's constructor,
 * finds this class by name and creates it. The constructor resolves all twenty views by id before
 * the holder reads any of them. unbind reverses the constructor field by field, then drops its own
 * reference, so each instance can be unbound once.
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
 * The type parameter lets the same binding serve MyHolder or any subclass of it while still
 * writing the holder's package-private fields directly.
 */
public class OrderEcommendedNewAdapter$MyHolder_ViewBinding<T extends OrderEcommendedNewAdapter.MyHolder> implements Unbinder {
  /**
   * The holder whose fields are filled in. It stays non-null from construction until unbind, and
   * unbind uses null to detect a second call.
   */
  protected T target;

  /**
   * Runs on the UI thread because it touches views. It executes during the MyHolder constructor,
   * after super(itemView) has run.
   */
  @UiThread
  public OrderEcommendedNewAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it to the given class. It
    // throws if the view is absent or of another type, and the quoted field name appears in that
    // error, so a mismatch between layout and holder fails when the row is created, not later.
    target.itemOrderOnGoingSerialNumber = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_serial_number, "field 'itemOrderOnGoingSerialNumber'", TextView.class);
    target.itemOrderOnGoingRiderTakeFood = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_rider_take_food, "field 'itemOrderOnGoingRiderTakeFood'", TextView.class);
    target.itemOrderOnGoingImmediateDelivery = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_immediate_delivery, "field 'itemOrderOnGoingImmediateDelivery'", TextView.class);
    target.itemOrderOnGoingSend = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_send, "field 'itemOrderOnGoingSend'", TextView.class);
    target.itemOrderOnGoingOrderTime = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_order_time, "field 'itemOrderOnGoingOrderTime'", TextView.class);
    target.itemOrderOnGoingOrderPlacer = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_order_placer, "field 'itemOrderOnGoingOrderPlacer'", TextView.class);
    target.itemOrderOnGoingOrderPhone = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_order_phone, "field 'itemOrderOnGoingOrderPhone'", TextView.class);
    // The phone and message icons are bound as ImageView, so the layout must use an ImageView, or
    // a subclass of it, for these two ids.
    target.itemOrderOnGoingOrderPhoneImage = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_order_phone_image, "field 'itemOrderOnGoingOrderPhoneImage'", ImageView.class);
    target.itemOrderOnGoingOrderMessageImage = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_order_message_image, "field 'itemOrderOnGoingOrderMessageImage'", ImageView.class);
    target.itemOrderOnGoingDistance = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_distance, "field 'itemOrderOnGoingDistance'", TextView.class);
    target.itemOrderOnGoingSendAddress = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_send_address, "field 'itemOrderOnGoingSendAddress'", TextView.class);
    target.itemOrderOnGoingSendTakeFood = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_send_take_food, "field 'itemOrderOnGoingSendTakeFood'", TextView.class);
    target.itemOrderOnGoingNew = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_new, "field 'itemOrderOnGoingNew'", TextView.class);
    target.itemOrderOnGoingCollect = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_collect, "field 'itemOrderOnGoingCollect'", TextView.class);
    target.itemOrderOnGoingProductAcount = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_product_acount, "field 'itemOrderOnGoingProductAcount'", TextView.class);
    // The nested list of order lines. The adapter installs a fresh child adapter on it at every
    // bind.
    target.itemOrderEcommendedProductRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_order_ecommended_product_recyclerview, "field 'itemOrderEcommendedProductRecyclerview'", RecyclerView.class);
    target.itemOrderEcommendedCancel = Utils.findRequiredViewAsType(source, R.id.item_order_ecommended_cancel, "field 'itemOrderEcommendedCancel'", TextView.class);
    target.itemOrderEcommendedMakesure = Utils.findRequiredViewAsType(source, R.id.item_order_ecommended_makesure, "field 'itemOrderEcommendedMakesure'", TextView.class);
    target.itemOrderOnGoingTotal = Utils.findRequiredViewAsType(source, R.id.item_order_on_going_total, "field 'itemOrderOnGoingTotal'", TextView.class);
    // The container of the two action buttons. The adapter shows or hides it depending on order
    // status.
    target.itemOrderEcommendedLinear = Utils.findRequiredViewAsType(source, R.id.item_order_ecommended_linear, "field 'itemOrderEcommendedLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails loudly rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the holder's references to the row's views, in the same order in
    // which they were bound.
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
    target.itemOrderOnGoingNew = null;
    target.itemOrderOnGoingCollect = null;
    target.itemOrderOnGoingProductAcount = null;
    target.itemOrderEcommendedProductRecyclerview = null;
    target.itemOrderEcommendedCancel = null;
    target.itemOrderEcommendedMakesure = null;
    target.itemOrderOnGoingTotal = null;
    target.itemOrderEcommendedLinear = null;

    // Dropping target last ensures a later unbind hits the guard above.
    this.target = null;
  }
}
