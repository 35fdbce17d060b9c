/*
 * Fills the seven view fields of an AdminListAdapter row holder from its item view, four TextViews
 * and three LinearLayouts, and clears all of them on unbind so the holder no longer keeps the
 * views. The constructor must run once per holder before any field is used, and unbind may run
 * only once.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class AdminListAdapter$MyHolder_ViewBinding<T extends AdminListAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdminListAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required and typed: a missing id or a view of another class makes
    // ButterKnife throw, with the quoted field name in the message.
    target.itemFreightId = Utils.findRequiredViewAsType(source, R.id.item_freight_id, "field 'itemFreightId'", TextView.class);
    target.itemFreightRule = Utils.findRequiredViewAsType(source, R.id.item_freight_rule, "field 'itemFreightRule'", TextView.class);
    target.itemFreightAccount = Utils.findRequiredViewAsType(source, R.id.item_freight_account, "field 'itemFreightAccount'", TextView.class);
    target.itemFreightYunsongLinear = Utils.findRequiredViewAsType(source, R.id.item_freight_yunsong_linear, "field 'itemFreightYunsongLinear'", LinearLayout.class);
    target.itemFreightShoujian = Utils.findRequiredViewAsType(source, R.id.item_freight_shoujian, "field 'itemFreightShoujian'", TextView.class);
    target.itemFreightShoujianLinear = Utils.findRequiredViewAsType(source, R.id.item_freight_shoujian_linear, "field 'itemFreightShoujianLinear'", LinearLayout.class);
    target.itemFreightLinear = Utils.findRequiredViewAsType(source, R.id.item_freight_linear, "field 'itemFreightLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.itemFreightId = null;
    target.itemFreightRule = null;
    target.itemFreightAccount = null;
    target.itemFreightYunsongLinear = null;
    target.itemFreightShoujian = null;
    target.itemFreightShoujianLinear = null;
    target.itemFreightLinear = null;

    // Clearing target is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
