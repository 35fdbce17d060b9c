/*
 * Assigns the activity's web view field from the given root view and sets it back to null on
 * unbind.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

/**
 * Binds the web view that shows the policy page.
 */
public class AgreementFristActivity_ViewBinding<T extends AgreementFristActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AgreementFristActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if R.id.wb is missing or is not a WebView.
    target.wb = Utils.findRequiredViewAsType(source, R.id.wb, "field 'wb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wb = null;

    // Dropping the target is what makes a second unbind throw.
    this.target = null;
  }
}
