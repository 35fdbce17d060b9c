/*
 * ButterKnife binding for RemoveBindingActivity: the constructor fills the three view fields from
 * the given root view, and unbind() clears them and the held target.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class RemoveBindingActivity_ViewBinding<T extends RemoveBindingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RemoveBindingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without the id makes ButterKnife throw, and the quoted
    // text names the field in that error.
    target.removeIcon = Utils.findRequiredViewAsType(source, R.id.remove_icon, "field 'removeIcon'", ImageView.class);
    target.removeAccountTextview = Utils.findRequiredViewAsType(source, R.id.remove_account_textview, "field 'removeAccountTextview'", TextView.class);
    target.removeAccountBtn = Utils.findRequiredViewAsType(source, R.id.remove_account_btn, "field 'removeAccountBtn'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.removeIcon = null;
    target.removeAccountTextview = null;
    target.removeAccountBtn = null;

    this.target = null;
  }
}
