/*
 * Connects FlashClassificationActivity's two annotated fields to views in its layout and releases
 * them again. The constructor looks up the RecyclerView and the add-button LinearLayout by id in
 * source; findRequiredViewAsType throws if a view is missing or has another type. unbind nulls
 * both fields and the target, so a second call throws IllegalStateException.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class FlashClassificationActivity_ViewBinding<T extends FlashClassificationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FlashClassificationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.flashClassifyRecycleview = Utils.findRequiredViewAsType(source, R.id.flash_classify_recycleview, "field 'flashClassifyRecycleview'", RecyclerView.class);
    target.flashClassifyAddClassify = Utils.findRequiredViewAsType(source, R.id.flash_classify_add_classify, "field 'flashClassifyAddClassify'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flashClassifyRecycleview = null;
    target.flashClassifyAddClassify = null;

    this.target = null;
  }
}
