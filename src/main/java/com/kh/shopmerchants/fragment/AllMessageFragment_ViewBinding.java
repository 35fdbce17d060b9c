/*
 * Butter Knife binding for AllMessageFragment. The constructor looks up the recycler and the
 * refresh layout in the inflated view and stores them in the fragment's fields; unbind clears
 * those fields again.
 */
package com.kh.shopmerchants.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllMessageFragment_ViewBinding<T extends AllMessageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AllMessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or the view has a different
    // type, so a layout change fails at bind time.
    target.messageRecycler = Utils.findRequiredViewAsType(source, R.id.message_recycler, "field 'messageRecycler'", RecyclerView.class);
    target.srFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'srFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRecycler = null;
    target.srFresh = null;
  }
}
