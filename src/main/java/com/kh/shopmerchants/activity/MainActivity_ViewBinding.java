/*
 * Binds MainActivity's BottomBar and its FrameLayout fl_mains for Butter Knife. Construction fails
 * if either id is missing or the view has the wrong type. unbind nulls both fields and then
 * target, after which another unbind throws.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.norvivex.common.wight.BottomBar;

/**
 * Binds the bottom bar and the frame its tab fragments are shown in.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", BottomBar.class);
    target.flMains = Utils.findRequiredViewAsType(source, R.id.fl_mains, "field 'flMains'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so this check blocks a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottom = null;
    target.flMains = null;

    this.target = null;
  }
}
