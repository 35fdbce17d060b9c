/*
 * Wires the five views of one goods row holder to their layout ids and releases them again. The
 * constructor looks up each view by id inside the source view and stores it on the target holder.
 * unbind then nulls those fields and its own target reference, so it can succeed once per binding,
 * and a second call throws IllegalStateException.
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

public class FlashOrderApplySaleItemAdapter$ClassifyFlashSendGoodsShopItemAdapterViewHolder_ViewBinding<T extends FlashOrderApplySaleItemAdapter.ClassifyFlashSendGoodsShopItemAdapterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FlashOrderApplySaleItemAdapter$ClassifyFlashSendGoodsShopItemAdapterViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from source or the view
    // is not of the requested class, so the row layout must supply all five ids with these widget
    // types.
    target.itemMakesureOrderItemIcon = Utils.findRequiredViewAsType(source, R.id.item_makesure_order_item_icon, "field 'itemMakesureOrderItemIcon'", ImageView.class);
    target.itemMakesureOrderItemName = Utils.findRequiredViewAsType(source, R.id.item_makesure_order_item_name, "field 'itemMakesureOrderItemName'", TextView.class);
    target.itemMakesureOrderItemNumber = Utils.findRequiredViewAsType(source, R.id.item_makesure_order_item_number, "field 'itemMakesureOrderItemNumber'", TextView.class);
    target.itemMakesureOrderItemOriginal = Utils.findRequiredViewAsType(source, R.id.item_makesure_order_item_original, "field 'itemMakesureOrderItemOriginal'", TextView.class);
    target.itemMakesureOrderItemTotal = Utils.findRequiredViewAsType(source, R.id.item_makesure_order_item_total, "field 'itemMakesureOrderItemTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemMakesureOrderItemIcon = null;
    target.itemMakesureOrderItemName = null;
    target.itemMakesureOrderItemNumber = null;
    target.itemMakesureOrderItemOriginal = null;
    target.itemMakesureOrderItemTotal = null;

    // Clearing the reference lets the holder be collected and arms the null check above against a
    // repeat unbind.
    this.target = null;
  }
}
