/*
 * Wires LookLogisticsActivity's views for Butter Knife. Required views are found by id in source
 * and assigned to the activity's fields. The back row and the customer text each get a debounced
 * listener that forwards to the activity's onClick. unbind clears the fields, then both listeners,
 * then target, so calling it twice throws.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class LookLogisticsActivity_ViewBinding<T extends LookLogisticsActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.llBack so unbind can still detach the listener after the activity's
   * field has been nulled.
   */
  private View viewLlBack;

  /**
   * Same role as viewLlBack, for the customer text view.
   */
  private View viewTvOrderCustomer;

  @UiThread
  public LookLogisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The activity's @OnClick names these two views by their raw ids; res/values/public.xml keeps
    // ll_back at 2131296740 and tv_order_customer at 2131297122.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    // castView fails if the view found under ll_back is not a LinearLayout.
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_customer, "field 'tvOrderCustomer' and method 'onClick'");
    target.tvOrderCustomer = Utils.castView(view, R.id.tv_order_customer, "field 'tvOrderCustomer'", TextView.class);
    viewTvOrderCustomer = view;
    // Shares the activity's onClick with the back row, so that method must branch on the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'llOrderNum'", LinearLayout.class);
    // Both lists are only looked up here. This binding sets no adapter or layout manager on either
    // of them.
    target.exprelis = Utils.findRequiredViewAsType(source, R.id.exprelis, "field 'exprelis'", RecyclerView.class);
    target.exprelisLeft = Utils.findRequiredViewAsType(source, R.id.exprelis_left, "field 'exprelisLeft'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.ivGood = null;
    target.tvState = null;
    target.tvOrderNum = null;
    target.tvOrderCustomer = null;
    target.llOrderNum = null;
    target.exprelis = null;
    target.exprelisLeft = null;

    // The anonymous listeners hold the activity, so they are removed before the view references
    // are dropped.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvOrderCustomer.setOnClickListener(null);
    viewTvOrderCustomer = null;

    this.target = null;
  }
}
