/*
 * Looks up the four bound views of AllOrdersFragment by id and type, failing with a named field
 * message when one is missing. unbind nulls them and the target, so bindings can be cleared only
 * once.
 */
package com.kh.shopmerchants.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.kh.shopmerchants.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllOrdersFragment_ViewBinding<T extends AllOrdersFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AllOrdersFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.wraprecycler = Utils.findRequiredViewAsType(source, R.id.wraprecycler, "field 'wraprecycler'", WrapRecyclerView.class);
    target.srFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'srFresh'", SmartRefreshLayout.class);
    target.mallOrderPayment = Utils.findRequiredViewAsType(source, R.id.mall_order_payment, "field 'mallOrderPayment'", CheckBox.class);
    target.mallOrderDelivery = Utils.findRequiredViewAsType(source, R.id.mall_order_delivery, "field 'mallOrderDelivery'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wraprecycler = null;
    target.srFresh = null;
    target.mallOrderPayment = null;
    target.mallOrderDelivery = null;

    this.target = null;
  }
}
