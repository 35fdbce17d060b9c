/*
 * Fills the text view of a ClassifyTextAdapter.MyHolder from its row view and clears it on unbind.
 * A second unbind is rejected.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class ClassifyTextAdapter$MyHolder_ViewBinding<T extends ClassifyTextAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassifyTextAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if item_classify_text has no TextView with this id, which every ClassifyTextAdapter
    // subclass relies on.
    target.itemClassifyName = Utils.findRequiredViewAsType(source, R.id.item_classify_name, "field 'itemClassifyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice is refused because the first unbind nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemClassifyName = null;

    this.target = null;
  }
}
