/*
 * Fills the four view fields of a MallClassificationActivity (three category lists and the confirm
 * button) from the root view, then clears them. unbind nulls the fields and the kept target, and a
 * second call throws.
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

public class MallClassificationActivity_ViewBinding<T extends MallClassificationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MallClassificationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails fast if a list id is missing or is not a RecyclerView, naming the field in the error.
    target.mallClassifyLeft = Utils.findRequiredViewAsType(source, R.id.mall_classify_left, "field 'mallClassifyLeft'", RecyclerView.class);
    target.mallClassifyMiddle = Utils.findRequiredViewAsType(source, R.id.mall_classify_middle, "field 'mallClassifyMiddle'", RecyclerView.class);
    target.mallClassifyRight = Utils.findRequiredViewAsType(source, R.id.mall_classify_right, "field 'mallClassifyRight'", RecyclerView.class);
    target.mallClassifyMakesure = Utils.findRequiredViewAsType(source, R.id.mall_classify_makesure, "field 'mallClassifyMakesure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mallClassifyLeft = null;
    target.mallClassifyMiddle = null;
    target.mallClassifyRight = null;
    target.mallClassifyMakesure = null;

    // Releasing the target lets the activity be collected.
    this.target = null;
  }
}
