/*
 * Binds the row views of RefundMakeSureAdapter.MyHolder. The constructor looks up eight views by
 * id in the inflated row and stores them in the holder's fields, and unbind clears them.
 * MyHolder's constructor reaches this class through ButterKnife.bind.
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

public class RefundMakeSureAdapter$MyHolder_ViewBinding<T extends RefundMakeSureAdapter.MyHolder> implements Unbinder {
  /**
   * The holder being bound. It is null after unbind.
   */
  protected T target;

  @UiThread
  public RefundMakeSureAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or has another view
    // type. Every id here, including sale, new price and the bottom layout, must exist in the row
    // layout even though onBindViewHolder sets none of these three.
    target.itemClassifyRightImage = Utils.findRequiredViewAsType(source, R.id.item_classify_right_image, "field 'itemClassifyRightImage'", ImageView.class);
    target.itemClassifyRightName = Utils.findRequiredViewAsType(source, R.id.item_classify_right_name, "field 'itemClassifyRightName'", TextView.class);
    target.itemClassifyRightSale = Utils.findRequiredViewAsType(source, R.id.item_classify_right_sale, "field 'itemClassifyRightSale'", TextView.class);
    target.itemClassifyRightInventory = Utils.findRequiredViewAsType(source, R.id.item_classify_right_inventory, "field 'itemClassifyRightInventory'", TextView.class);
    target.itemClassifyRightNewPrice = Utils.findRequiredViewAsType(source, R.id.item_classify_right_new_price, "field 'itemClassifyRightNewPrice'", TextView.class);
    target.itemClassifyRightOldPrice = Utils.findRequiredViewAsType(source, R.id.item_classify_right_old_price, "field 'itemClassifyRightOldPrice'", TextView.class);
    target.itemClassifyRightShopName = Utils.findRequiredViewAsType(source, R.id.item_classify_right_shop_name, "field 'itemClassifyRightShopName'", TextView.class);
    target.itemHomeClassifyChildBtn = Utils.findRequiredViewAsType(source, R.id.item_home_classify_child_btn, "field 'itemHomeClassifyChildBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemClassifyRightImage = null;
    target.itemClassifyRightName = null;
    target.itemClassifyRightSale = null;
    target.itemClassifyRightInventory = null;
    target.itemClassifyRightNewPrice = null;
    target.itemClassifyRightOldPrice = null;
    target.itemClassifyRightShopName = null;
    target.itemHomeClassifyChildBtn = null;

    // Dropping target is what makes a later unbind call fail.
    this.target = null;
  }
}
