/*
 * Connects AdminRoleListDialog's three view fields to views found in a given root view, and clears
 * them again on unbind.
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

public class AdminRoleListDialog_ViewBinding<T extends AdminRoleListDialog> implements Unbinder {
  protected T target;

  @UiThread
  public AdminRoleListDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given type; if the view is missing,
    // ButterKnife throws and names the field in the message.
    target.llAddView = Utils.findRequiredViewAsType(source, R.id.ll_addView, "field 'llAddView'", RecyclerView.class);
    target.windowAttributeAdd = Utils.findRequiredViewAsType(source, R.id.window_attribute_add, "field 'windowAttributeAdd'", TextView.class);
    target.windowAttributeSave = Utils.findRequiredViewAsType(source, R.id.window_attribute_save, "field 'windowAttributeSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llAddView = null;
    target.windowAttributeAdd = null;
    target.windowAttributeSave = null;

    this.target = null;
  }
}
