/*
 * Butter Knife binding for AllMessageUnRefundFragment. The constructor finds the recycler and the
 * refresh layout in the inflated view and assigns them to the fragment; unbind sets both fields
 * back to null.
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

public class AllMessageUnRefundFragment_ViewBinding<T extends AllMessageUnRefundFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AllMessageUnRefundFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw at bind time if the layout lacks either id or the views have other
    // types.
    target.messageRecycler = Utils.findRequiredViewAsType(source, R.id.message_recycler, "field 'messageRecycler'", RecyclerView.class);
    target.srFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'srFresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared first, unbind can succeed only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRecycler = null;
    target.srFresh = null;
  }
}
