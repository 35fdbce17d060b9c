/*
 * Looks up the three TextViews of an AddSendSpecificationsListAdapter row inside its item view,
 * stores them in the holder's fields, and nulls those fields again on unbind.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class AddSendSpecificationsListAdapter$MyHolder_ViewBinding<T extends AddSendSpecificationsListAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddSendSpecificationsListAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id, ButterKnife throws and names the field
    // in its message, so the layout and the holder must stay in step.
    target.itemAddSendSpecifications = Utils.findRequiredViewAsType(source, R.id.item_add_send_specifications, "field 'itemAddSendSpecifications'", TextView.class);
    target.itemAddSendPrice = Utils.findRequiredViewAsType(source, R.id.item_add_send_price, "field 'itemAddSendPrice'", TextView.class);
    target.itemAddSendPriceInventory = Utils.findRequiredViewAsType(source, R.id.item_add_send_price_inventory, "field 'itemAddSendPriceInventory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.itemAddSendSpecifications = null;
    target.itemAddSendPrice = null;
    target.itemAddSendPriceInventory = null;

    this.target = null;
  }
}
