/*
 * Connects a MyHolder of the mall product adapter to the views of one inflated row, and releases
 * them again. The constructor keeps the holder and assigns each of its eleven view fields by id
 * lookup under the given root. unbind nulls the same eleven fields and then the holder reference.
 * Compared with the other row binding, it also fills a delete view and an add-to-flash-delivery
 * view, so the row layout must contain both ids.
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

public class CommodityManagementClassifyRightNewAdapter$MyHolder_ViewBinding<T extends CommodityManagementClassifyRightNewAdapter.MyHolder> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  protected T target;

  @UiThread
  public CommodityManagementClassifyRightNewAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes the lookup throw with the quoted field
    // name, so the error appears when the holder is built.
    target.itemClassifyRightImage = Utils.findRequiredViewAsType(source, R.id.item_classify_right_image, "field 'itemClassifyRightImage'", ImageView.class);
    target.itemClassifyRightName = Utils.findRequiredViewAsType(source, R.id.item_classify_right_name, "field 'itemClassifyRightName'", TextView.class);
    target.itemClassifyRightSale = Utils.findRequiredViewAsType(source, R.id.item_classify_right_sale, "field 'itemClassifyRightSale'", TextView.class);
    target.itemClassifyRightInventory = Utils.findRequiredViewAsType(source, R.id.item_classify_right_inventory, "field 'itemClassifyRightInventory'", TextView.class);
    target.itemClassifyRightNewPrice = Utils.findRequiredViewAsType(source, R.id.item_classify_right_new_price, "field 'itemClassifyRightNewPrice'", TextView.class);
    target.itemClassifyRightOldPrice = Utils.findRequiredViewAsType(source, R.id.item_classify_right_old_price, "field 'itemClassifyRightOldPrice'", TextView.class);
    target.itemClassifyRightDiscount = Utils.findRequiredViewAsType(source, R.id.item_classify_right_discount, "field 'itemClassifyRightDiscount'", TextView.class);
    // These two lookups need ids that the other product row layout does not have to contain.
    target.itemClassifyRightDelet = Utils.findRequiredViewAsType(source, R.id.item_classify_right_delet, "field 'itemClassifyRightDelet'", TextView.class);
    target.itemClassifyRightAddFlashSend = Utils.findRequiredViewAsType(source, R.id.item_classify_right_add_flash_send, "field 'itemClassifyRightAddFlashSend'", TextView.class);
    target.itemClassifyRightShelves = Utils.findRequiredViewAsType(source, R.id.item_classify_right_shelves, "field 'itemClassifyRightShelves'", TextView.class);
    target.itemHomeClassifyChildBtn = Utils.findRequiredViewAsType(source, R.id.item_home_classify_child_btn, "field 'itemHomeClassifyChildBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first one, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.itemClassifyRightImage = null;
    target.itemClassifyRightName = null;
    target.itemClassifyRightSale = null;
    target.itemClassifyRightInventory = null;
    target.itemClassifyRightNewPrice = null;
    target.itemClassifyRightOldPrice = null;
    target.itemClassifyRightDiscount = null;
    target.itemClassifyRightDelet = null;
    target.itemClassifyRightAddFlashSend = null;
    target.itemClassifyRightShelves = null;
    target.itemHomeClassifyChildBtn = null;

    // Dropping the holder after its fields are cleared removes the last link from this object to
    // the row.
    this.target = null;
  }
}
