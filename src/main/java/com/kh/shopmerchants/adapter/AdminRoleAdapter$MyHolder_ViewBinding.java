/*
 * Fills the role-name TextView of an AdminRoleAdapter.MyHolder from that row's view when the
 * holder is built, and clears it again on unbind.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

/**
 * Binds the role name of one role row.
 */
public class AdminRoleAdapter$MyHolder_ViewBinding<T extends AdminRoleAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdminRoleAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the row layout has no view with this id or that view is not a TextView,
    // so the layout and the holder field must change together.
    target.itemAdminRoleName = Utils.findRequiredViewAsType(source, R.id.item_admin_role_name, "field 'itemAdminRoleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemAdminRoleName = null;

    // Releasing the holder is what makes a later unbind throw instead of clearing twice.
    this.target = null;
  }
}
