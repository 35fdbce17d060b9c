/*
 * Fills the icon, label and clickable container of a HomeShopClassifyItemAdapter.MyHolder from its
 * row view. unbind clears them, and a second unbind throws.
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

public class HomeShopClassifyItemAdapter$MyHolder_ViewBinding<T extends HomeShopClassifyItemAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeShopClassifyItemAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if item_home_shop_classify lacks the id or holds a view of another type.
    // The layout and these fields must therefore change together.
    target.itemHomeShopImage = Utils.findRequiredViewAsType(source, R.id.item_home_shop_image, "field 'itemHomeShopImage'", ImageView.class);
    target.itemHomeShopName = Utils.findRequiredViewAsType(source, R.id.item_home_shop_name, "field 'itemHomeShopName'", TextView.class);
    // The container is the view that takes the clicks, not the whole item.
    target.itemHomeClassifyChildBtn = Utils.findRequiredViewAsType(source, R.id.item_home_classify_child_btn, "field 'itemHomeClassifyChildBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled below, so repeated unbinding is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemHomeShopImage = null;
    target.itemHomeShopName = null;
    target.itemHomeClassifyChildBtn = null;

    // Releasing the holder ends the binding.
    this.target = null;
  }
}
