/*
 * Connects the five view fields of OrderHistoryCancelFragment to their views in the inflated
 * layout and clears them again. The constructor looks up each id under source and casts the view
 * to the field's type, failing at once if a view is missing or has the wrong type.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderHistoryCancelFragment_ViewBinding<T extends OrderHistoryCancelFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderHistoryCancelFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the lookup fails.
    target.orderNewCount = Utils.findRequiredViewAsType(source, R.id.order_new_count, "field 'orderNewCount'", TextView.class);
    target.orderNewPackUp = Utils.findRequiredViewAsType(source, R.id.order_new_pack_up, "field 'orderNewPackUp'", TextView.class);
    target.orderNewSorting = Utils.findRequiredViewAsType(source, R.id.order_new_sorting, "field 'orderNewSorting'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderNewCount = null;
    target.orderNewPackUp = null;
    target.orderNewSorting = null;
    target.recyclerView = null;
    target.smartrefreshlayout = null;

    this.target = null;
  }
}
