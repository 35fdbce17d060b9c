/*
 * Connects the fragment's bound view fields to views in its inflated layout and clears them again.
 * The constructor finds each id in source and assigns it to the matching field on target, failing
 * if a view is missing or has the wrong type. unbind sets the same seven fields and the stored
 * target to null.
 */
package com.kh.shopmerchants.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityManagementClassifyNewFragment2_ViewBinding<T extends CommodityManagementClassifyNewFragment2> implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards.
   */
  protected T target;

  /**
   * Called with the fragment and its inflated root view, so all seven ids must exist in that
   * layout.
   */
  @UiThread
  public CommodityManagementClassifyNewFragment2_ViewBinding(T target, View source) {
    this.target = target;

    target.classifyRightRecyclerview = Utils.findRequiredViewAsType(source, R.id.classify_right_recyclerview, "field 'classifyRightRecyclerview'", RecyclerView.class);
    target.classifyRightEdittext = Utils.findRequiredViewAsType(source, R.id.classify_right_edittext, "field 'classifyRightEdittext'", CheckBox.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.classifyLeftRecyclerview = Utils.findRequiredViewAsType(source, R.id.classify_left_recyclerview, "field 'classifyLeftRecyclerview'", RecyclerView.class);
    target.classifyDropRightRecyclerview = Utils.findRequiredViewAsType(source, R.id.classify_drop_right_recyclerview, "field 'classifyDropRightRecyclerview'", RecyclerView.class);
    target.classifyRightReset = Utils.findRequiredViewAsType(source, R.id.classify_right_reset, "field 'classifyRightReset'", TextView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call has already nulled the stored
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classifyRightRecyclerview = null;
    target.classifyRightEdittext = null;
    target.drawerLayout = null;
    target.classifyLeftRecyclerview = null;
    target.classifyDropRightRecyclerview = null;
    target.classifyRightReset = null;
    target.smartrefreshlayout = null;

    this.target = null;
  }
}
