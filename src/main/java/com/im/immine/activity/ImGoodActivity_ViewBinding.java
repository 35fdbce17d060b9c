/*
 * Binds ImGoodActivity's annotated fields to views in the given layout and routes clicks on
 * iv_deletes to its onClick. Each findRequired call throws if the view is missing or has the wrong
 * type. unbind reverses this: it nulls the fields and removes the click listener. Calling unbind a
 * second time throws, because target is already null.
 */
package com.im.immine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.im.immine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImGoodActivity_ViewBinding<T extends ImGoodActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_deletes view so that unbind can detach its click listener.
   */
  private View view2131493015;

  @UiThread
  public ImGoodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.flTab = Utils.findRequiredViewAsType(source, R.id.fl_tab, "field 'flTab'", TabLayout.class);
    target.flAutoSearch = Utils.findRequiredViewAsType(source, R.id.fl_auto_search, "field 'flAutoSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_deletes, "field 'ivDeletes' and method 'onClick'");
    target.ivDeletes = Utils.castView(view, R.id.iv_deletes, "field 'ivDeletes'", ImageView.class);
    view2131493015 = view;
    // The debouncing listener drops rapid repeat taps, so several quick taps do not each clear and
    // reload the list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvImGood = Utils.findRequiredViewAsType(source, R.id.gv_im_good, "field 'gvImGood'", GridView.class);
    target.srFresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flTab = null;
    target.flAutoSearch = null;
    target.ivDeletes = null;
    target.gvImGood = null;
    target.srFresh = null;

    view2131493015.setOnClickListener(null);
    view2131493015 = null;

    this.target = null;
  }
}
