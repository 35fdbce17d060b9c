/*
 * Connects the view fields of the order-detail row holder to the views in an inflated row, and
 * disconnects them again. The constructor looks up each of the ten ids under the source view and
 * casts it to the field's type; a missing id or a view of another type fails right there. unbind
 * nulls the same fields and then drops the holder, so binding and unbinding happen once per
 * instance.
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

public class AllOrderListGroupItemAdapter$HotSpellGroupItemAdapterViewHolder_ViewBinding<T extends AllOrderListGroupItemAdapter.HotSpellGroupItemAdapterViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public AllOrderListGroupItemAdapter$HotSpellGroupItemAdapterViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // The description string names the field, so a failed lookup reports which field had no
    // matching view in the row layout.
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, rather than silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Dropping the reference last lets the holder be collected and marks this binding as spent.
    this.target = null;
  }
}
