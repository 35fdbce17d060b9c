/*
 * Binds the target activity's wb field to the view with id wb, typed as MyWebView, and clears it
 * again on unbind. Because unbind also drops the target, a second unbind throws
 * IllegalStateException.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.norvivex.common.wight.MyWebView;

public class AgreementLoginActivity_ViewBinding<T extends AgreementLoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AgreementLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id or the view is not a MyWebView.
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", MyWebView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wb = null;

    this.target = null;
  }
}
