/*
 * Binds the report TextView into UserMessageActivity's field; unbind nulls it again, and a second
 * unbind throws.
 */
package com.im.immine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.immine.R;

/**
 * Binds UserMessageActivity's report button; its listener is set by the activity itself.
 */
public class UserMessageActivity_ViewBinding<T extends UserMessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UserMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a repeat is refused here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.report = null;

    this.target = null;
  }
}
