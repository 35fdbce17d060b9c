/*
 * Connects SelectFileActivity's lvFile field to the lv_file list of its layout, and clears it
 * again on unbind.
 */
package com.im.immine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.im.immine.R;

/**
 * Binds SelectFileActivity's file list.
 */
public class SelectFileActivity_ViewBinding<T extends SelectFileActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectFileActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvFile = Utils.findRequiredViewAsType(source, R.id.lv_file, "field 'lvFile'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvFile = null;

    this.target = null;
  }
}
