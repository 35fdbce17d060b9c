/*
 * Connects OrderHistoryAllFragment's six bound view fields to views found by id in an inflated
 * layout, and clears them again on unbind; unbind works only once for each binding.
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

public class OrderHistoryAllFragment_ViewBinding<T extends OrderHistoryAllFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderHistoryAllFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view is of
    // another type, so the layout must contain all six ids with matching view classes.
    target.orderNewCount = Utils.findRequiredViewAsType(source, R.id.order_new_count, "field 'orderNewCount'", TextView.class);
    target.orderNewPackUp = Utils.findRequiredViewAsType(source, R.id.order_new_pack_up, "field 'orderNewPackUp'", TextView.class);
    target.orderNewSorting = Utils.findRequiredViewAsType(source, R.id.order_new_sorting, "field 'orderNewSorting'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.orderHistoryDate = Utils.findRequiredViewAsType(source, R.id.order_history_date, "field 'orderHistoryDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references to views of a layout that is going away.
    target.orderNewCount = null;
    target.orderNewPackUp = null;
    target.orderNewSorting = null;
    target.recyclerView = null;
    target.smartrefreshlayout = null;
    target.orderHistoryDate = null;

    this.target = null;
  }
}
