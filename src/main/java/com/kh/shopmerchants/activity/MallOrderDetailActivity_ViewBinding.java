/*
 * Copies the order-detail screen's views into fields of a MallOrderDetailActivity and later
 * releases them. The constructor finds each widget by resource id under the given source view and
 * assigns it, with its type checked, to the matching field. unbind sets those same fields back to
 * null and drops its own reference to the activity. Construction has to come before unbind, and
 * unbind works only once: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

/**
 * The type parameter lets the same binding fill the fields of a MallOrderDetailActivity subclass,
 * because it only touches fields declared on the base type.
 */
public class MallOrderDetailActivity_ViewBinding<T extends MallOrderDetailActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are being filled. It stays set until unbind, and a null value
   * is what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread because it reads the view hierarchy. All twenty-four fields are
   * assigned before the constructor returns.
   */
  @UiThread
  public MallOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists under source, or if the view is
    // not of the given class. The quoted field name is used only in that error message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.rlAddr = Utils.findRequiredViewAsType(source, R.id.rl_addr, "field 'rlAddr'", RelativeLayout.class);
    target.mallOrderDetailRecyclerview = Utils.findRequiredViewAsType(source, R.id.mall_order_detail_recyclerview, "field 'mallOrderDetailRecyclerview'", RecyclerView.class);
    target.itemOrderSubmitPurchase = Utils.findRequiredViewAsType(source, R.id.item_order_submit_purchase, "field 'itemOrderSubmitPurchase'", TextView.class);
    // The layout ids on this line and the next end in "orders" while the field names do not, so
    // renaming either side means editing this pair by hand.
    target.itemOrderChangeOrder = Utils.findRequiredViewAsType(source, R.id.item_order_change_orders, "field 'itemOrderChangeOrder'", TextView.class);
    target.itemOrderDeletOrder = Utils.findRequiredViewAsType(source, R.id.item_order_delet_orders, "field 'itemOrderDeletOrder'", TextView.class);
    target.itemOrderListStateLinear = Utils.findRequiredViewAsType(source, R.id.item_order_list_state_linear, "field 'itemOrderListStateLinear'", LinearLayout.class);
    target.itemOrderStateCaozuoOrder = Utils.findRequiredViewAsType(source, R.id.item_order_state_caozuo_order, "field 'itemOrderStateCaozuoOrder'", TextView.class);
    target.itemOrderFaceOrder = Utils.findRequiredViewAsType(source, R.id.item_order_face_order, "field 'itemOrderFaceOrder'", TextView.class);
    target.itemOrderCredentials = Utils.findRequiredViewAsType(source, R.id.item_order_credentials, "field 'itemOrderCredentials'", TextView.class);
    target.orderDetailOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_order_number, "field 'orderDetailOrderNumber'", TextView.class);
    target.orderDetailDownTime = Utils.findRequiredViewAsType(source, R.id.order_detail_down_time, "field 'orderDetailDownTime'", TextView.class);
    target.orderDetailFrom = Utils.findRequiredViewAsType(source, R.id.order_detail_from, "field 'orderDetailFrom'", TextView.class);
    target.orderDetailManager = Utils.findRequiredViewAsType(source, R.id.order_detail_manager, "field 'orderDetailManager'", TextView.class);
    target.orderDetailAccont = Utils.findRequiredViewAsType(source, R.id.order_detail_accont, "field 'orderDetailAccont'", TextView.class);
    target.orderDetailPaywayAccont = Utils.findRequiredViewAsType(source, R.id.order_detail_payway_accont, "field 'orderDetailPaywayAccont'", TextView.class);
    target.orderDetailPaywayTime = Utils.findRequiredViewAsType(source, R.id.order_detail_payway_time, "field 'orderDetailPaywayTime'", TextView.class);
    target.orderDetailNickname = Utils.findRequiredViewAsType(source, R.id.order_detail_nickname, "field 'orderDetailNickname'", TextView.class);
    target.orderDetailLevel = Utils.findRequiredViewAsType(source, R.id.order_detail_level, "field 'orderDetailLevel'", TextView.class);
    target.itemOrderCount = Utils.findRequiredViewAsType(source, R.id.item_order_count, "field 'itemOrderCount'", TextView.class);
    target.itemOrderTotal = Utils.findRequiredViewAsType(source, R.id.item_order_total, "field 'itemOrderTotal'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the activity's views be garbage collected even if the activity
    // object itself is still referenced.
    target.iv = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddr = null;
    target.rlAddr = null;
    target.mallOrderDetailRecyclerview = null;
    target.itemOrderSubmitPurchase = null;
    target.itemOrderChangeOrder = null;
    target.itemOrderDeletOrder = null;
    target.itemOrderListStateLinear = null;
    target.itemOrderStateCaozuoOrder = null;
    target.itemOrderFaceOrder = null;
    target.itemOrderCredentials = null;
    target.orderDetailOrderNumber = null;
    target.orderDetailDownTime = null;
    target.orderDetailFrom = null;
    target.orderDetailManager = null;
    target.orderDetailAccont = null;
    target.orderDetailPaywayAccont = null;
    target.orderDetailPaywayTime = null;
    target.orderDetailNickname = null;
    target.orderDetailLevel = null;
    target.itemOrderCount = null;
    target.itemOrderTotal = null;

    // Cleared last so that the check above fails on any later call.
    this.target = null;
  }
}
