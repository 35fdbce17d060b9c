/*
 * Binds the three view fields of a CommodityFreightDialog from a root view and clears them again
 * in unbind. The constructor looks up each view by id and type and fails if one is absent or of
 * another type. unbind nulls the fields and works only once, because a second call finds target
 * already cleared and throws.
 */
package com.kh.shopmerchants.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class CommodityFreightDialog_ViewBinding<T extends CommodityFreightDialog> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public CommodityFreightDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.llAddView = Utils.findRequiredViewAsType(source, R.id.ll_addView, "field 'llAddView'", RecyclerView.class);
    target.windowAttributeAdd = Utils.findRequiredViewAsType(source, R.id.window_attribute_add, "field 'windowAttributeAdd'", TextView.class);
    target.windowAttributeSave = Utils.findRequiredViewAsType(source, R.id.window_attribute_save, "field 'windowAttributeSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.llAddView = null;
    target.windowAttributeAdd = null;
    target.windowAttributeSave = null;

    this.target = null;
  }
}
