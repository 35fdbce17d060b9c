/*
 * Fills and clears the fragment's two RecyclerView fields. The constructor looks up each view by
 * id in the inflated layout and throws if one is missing or of the wrong type; unbind nulls both
 * fields and its own target reference.
 */
package com.kh.shopmerchants.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class CommodityManagementClassifyFragment_ViewBinding<T extends CommodityManagementClassifyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommodityManagementClassifyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.classifyLeftRecyclerview = Utils.findRequiredViewAsType(source, R.id.classify_left_recyclerview, "field 'classifyLeftRecyclerview'", RecyclerView.class);
    target.classifyRightRecyclerview = Utils.findRequiredViewAsType(source, R.id.classify_right_recyclerview, "field 'classifyRightRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds no target and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.classifyLeftRecyclerview = null;
    target.classifyRightRecyclerview = null;

    this.target = null;
  }
}
