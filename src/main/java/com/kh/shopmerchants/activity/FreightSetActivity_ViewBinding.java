/*
 * Connects FreightSetActivity's five @BindView fields to their views. The constructor finds each
 * required view by id in the source view, casts it to the field's type and stores it in the
 * target. unbind later nulls those fields and the held target. The constructor must run before the
 * fields are used, and unbind may run only once.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreightSetActivity_ViewBinding<T extends FreightSetActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FreightSetActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.homeOrderProcessed = Utils.findRequiredViewAsType(source, R.id.home_order_processed, "field 'homeOrderProcessed'", TextView.class);
    target.homeOrderHistory = Utils.findRequiredViewAsType(source, R.id.home_order_history, "field 'homeOrderHistory'", TextView.class);
    target.freightSetRecyclerview = Utils.findRequiredViewAsType(source, R.id.freight_set_recyclerview, "field 'freightSetRecyclerview'", RecyclerView.class);
    target.srFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'srFresh'", SmartRefreshLayout.class);
    target.freightSetAddModel = Utils.findRequiredViewAsType(source, R.id.freight_set_add_model, "field 'freightSetAddModel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeOrderProcessed = null;
    target.homeOrderHistory = null;
    target.freightSetRecyclerview = null;
    target.srFresh = null;
    target.freightSetAddModel = null;

    this.target = null;
  }
}
