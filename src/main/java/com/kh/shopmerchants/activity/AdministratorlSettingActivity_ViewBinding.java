/*
 * Assigns the add button, the refresh layout and the list, found under the given root view, to the
 * target activity's fields. unbind sets those fields back to null and drops the target, so a
 * binding can be cleared only once.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the add button, the refresh layout and the admin list.
 */
public class AdministratorlSettingActivity_ViewBinding<T extends AdministratorlSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AdministratorlSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is absent or the view has another
    // type, naming the field in the message.
    target.adminAddBtn = Utils.findRequiredViewAsType(source, R.id.admin_add_btn, "field 'adminAddBtn'", TextView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adminAddBtn = null;
    target.smartrefreshlayout = null;
    target.recyclerView = null;

    // Dropping the target is what marks this binding as cleared.
    this.target = null;
  }
}
