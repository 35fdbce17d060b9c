/*
 * Binds SplashActivity's welcome ImageView and version TextView for Butter Knife. Construction
 * fails if either id is missing or has the wrong type. unbind nulls both fields and then target,
 * so unbinding twice throws IllegalStateException.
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

/**
 * Binds the splash picture and the version line.
 */
public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivWelcome = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'ivWelcome'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivWelcome = null;
    target.tvVersion = null;

    this.target = null;
  }
}
