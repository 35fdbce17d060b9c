/*
 * Fills the group title and the nested category grid of a
 * CommodityManagementClassifyRightNewDrawerAdapter.MyHolder from its row view, and clears both on
 * unbind.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class CommodityManagementClassifyRightNewDrawerAdapter$MyHolder_ViewBinding<T extends CommodityManagementClassifyRightNewDrawerAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommodityManagementClassifyRightNewDrawerAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the drawer row layout lacks a view with the id or has one of another
    // type.
    target.rightDrawerName = Utils.findRequiredViewAsType(source, R.id.right_drawer_name, "field 'rightDrawerName'", TextView.class);
    // The nested RecyclerView that the adapter gives an inner category adapter on every bind.
    target.rightDrawerRecyclerview = Utils.findRequiredViewAsType(source, R.id.right_drawer_recyclerview, "field 'rightDrawerRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rightDrawerName = null;
    // Both fields are nulled so the holder no longer refers to the row's views.
    target.rightDrawerRecyclerview = null;

    this.target = null;
  }
}
