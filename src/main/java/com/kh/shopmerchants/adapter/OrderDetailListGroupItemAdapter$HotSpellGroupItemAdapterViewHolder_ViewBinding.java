/*
 * Fills the twelve view fields of an order-detail row holder from the inflated row, and empties
 * them again on unbind. The holder's constructor starts this through ButterKnife.bind, so the
 * fields are set before any bind call reads them. Each lookup must succeed: a view absent from the
 * layout, or of another class, stops the holder from being built. unbind clears every field and
 * then the stored holder, so it can run once per binding.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class OrderDetailListGroupItemAdapter$HotSpellGroupItemAdapterViewHolder_ViewBinding<T extends OrderDetailListGroupItemAdapter.HotSpellGroupItemAdapterViewHolder> implements Unbinder {
  /**
   * Kept only so unbind knows which holder to clear; it is null after unbinding.
   */
  protected T target;

  /**
   * Must run on the main thread, since it touches views.
   */
  @UiThread
  public OrderDetailListGroupItemAdapter$HotSpellGroupItemAdapterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The image is an ImageView while the other eleven are TextViews; each cast is checked against
    // the class given here.
    target.itemChrlidAllOrderImage = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_image, "field 'itemChrlidAllOrderImage'", ImageView.class);
    target.itemChrlidAllOrderName = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_name, "field 'itemChrlidAllOrderName'", TextView.class);
    target.itemChrlidAllOrderPrice = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_price, "field 'itemChrlidAllOrderPrice'", TextView.class);
    target.itemChrlidAllOrderNumber = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_number, "field 'itemChrlidAllOrderNumber'", TextView.class);
    target.itemChrlidAllOrderTotal = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_total, "field 'itemChrlidAllOrderTotal'", TextView.class);
    target.itemChrlidAllOrderSpecification = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_specification, "field 'itemChrlidAllOrderSpecification'", TextView.class);
    target.itemChrlidAllOrderYouhui = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_youhui, "field 'itemChrlidAllOrderYouhui'", TextView.class);
    target.itemChrlidAllOrderTotalMoney = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_total_money, "field 'itemChrlidAllOrderTotalMoney'", TextView.class);
    target.itemChrlidAllOrderUpOrderNum = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_up_order_num, "field 'itemChrlidAllOrderUpOrderNum'", TextView.class);
    target.itemChrlidAllOrderAfterSales = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_after_sales, "field 'itemChrlidAllOrderAfterSales'", TextView.class);
    target.itemChrlidAllOrderLeaveMessage = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_leave_message, "field 'itemChrlidAllOrderLeaveMessage'", TextView.class);
    target.itemChrlidAllOrderYunfei = Utils.findRequiredViewAsType(source, R.id.item_chrlid_all_order_yunfei, "field 'itemChrlidAllOrderYunfei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking target first turns a repeated unbind into a clear error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemChrlidAllOrderImage = null;
    target.itemChrlidAllOrderName = null;
    target.itemChrlidAllOrderPrice = null;
    target.itemChrlidAllOrderNumber = null;
    target.itemChrlidAllOrderTotal = null;
    target.itemChrlidAllOrderSpecification = null;
    target.itemChrlidAllOrderYouhui = null;
    target.itemChrlidAllOrderTotalMoney = null;
    target.itemChrlidAllOrderUpOrderNum = null;
    target.itemChrlidAllOrderAfterSales = null;
    target.itemChrlidAllOrderLeaveMessage = null;
    // Nulling each field lets the holder outlive its row without keeping references to the views.
    target.itemChrlidAllOrderYunfei = null;

    // Clearing target last is what makes the check above fail on the next call.
    this.target = null;
  }
}
