/*
 * Looks up the two text views, the header text and the grid RecyclerView by id in the inflated
 * layout and assigns them to the fragment's fields. A missing view, or one of the wrong type,
 * fails with an error that names the field. unbind nulls those four fields and then the target, so
 * a repeated unbind throws IllegalStateException.
 */
package com.kh.shopmerchants.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class HomeShopFragment_ViewBinding<T extends HomeShopFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeShopFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCarTop = Utils.findRequiredViewAsType(source, R.id.tv_car_top, "field 'tvCarTop'", TextView.class);
    target.homeOrderProcessed = Utils.findRequiredViewAsType(source, R.id.home_order_processed, "field 'homeOrderProcessed'", TextView.class);
    target.homeOrderHistory = Utils.findRequiredViewAsType(source, R.id.home_order_history, "field 'homeOrderHistory'", TextView.class);
    // The RecyclerView must be bound here before the fragment's initDeta sets its layout manager
    // and adapter.
    target.homeShopRecyclerview = Utils.findRequiredViewAsType(source, R.id.home_shop_recyclerview, "field 'homeShopRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCarTop = null;
    target.homeOrderProcessed = null;
    target.homeOrderHistory = null;
    target.homeShopRecyclerview = null;

    this.target = null;
  }
}
