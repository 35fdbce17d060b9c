/*
 * Assigns the activity's web view field from the given root view and sets it back to null on
 * unbind.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.norvivex.common.wight.MyWebView;

/**
 * Binds the web view that shows the page passed in.
 */
public class AgreementActivity_ViewBinding<T extends AgreementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AgreementActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if R.id.wb is missing or is not a MyWebView.
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wb = null;

    this.target = null;
  }
}
