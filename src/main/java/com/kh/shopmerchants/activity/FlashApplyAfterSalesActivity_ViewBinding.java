/*
 * Wires FlashApplyAfterSalesActivity's views for Butter Knife. The constructor finds each required
 * view by id inside source and stores it in the activity's field. Taps on the three rows rl01,
 * rl02 and rl03 go through a debounced listener each to the activity's single onClick. unbind
 * reverses all of this, clearing every field and the three listeners, and can run only once per
 * binding object.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class FlashApplyAfterSalesActivity_ViewBinding<T extends FlashApplyAfterSalesActivity> implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled as the last step of unbind,
   * and that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from target.rl01 because unbind nulls the activity's field first and still needs
   * this reference to detach the click listener.
   */
  private View viewRl01;

  /**
   * Same role as viewRl01, for the rl02 row.
   */
  private View viewRl02;

  /**
   * Same role as viewRl01, for the rl03 row.
   */
  private View viewRl03;

  @UiThread
  public FlashApplyAfterSalesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.itemChlidImage = Utils.findRequiredViewAsType(source, R.id.item_chlid_image, "field 'itemChlidImage'", ImageView.class);
    target.itemChlidName = Utils.findRequiredViewAsType(source, R.id.item_chlid_name, "field 'itemChlidName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSpce = Utils.findRequiredViewAsType(source, R.id.tv_spce, "field 'tvSpce'", TextView.class);
    // findRequiredView throws if the layout lacks this id, and its message names both the field
    // and the onClick method. castView then checks that the view really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl01, "field 'rl01' and method 'onClick'");
    target.rl01 = Utils.castView(view, R.id.rl01, "field 'rl01'", RelativeLayout.class);
    viewRl01 = view;
    // The listener is debounced, so a rapid repeat tap is dropped. It passes the tapped view on,
    // so the activity's one onClick must tell the three rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv01, "field 'iv01'", ImageView.class);
    // Same lookup, cast and listener steps as rl01.
    view = Utils.findRequiredView(source, R.id.rl02, "field 'rl02' and method 'onClick'");
    target.rl02 = Utils.castView(view, R.id.rl02, "field 'rl02'", RelativeLayout.class);
    viewRl02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAftermarket = Utils.findRequiredViewAsType(source, R.id.tv_aftermarket, "field 'tvAftermarket'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv02, "field 'tv02'", TextView.class);
    target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv02, "field 'iv02'", ImageView.class);
    // Same lookup, cast and listener steps as rl01. This is the last of the three clickable rows.
    view = Utils.findRequiredView(source, R.id.rl03, "field 'rl03' and method 'onClick'");
    target.rl03 = Utils.castView(view, R.id.rl03, "field 'rl03'", RelativeLayout.class);
    viewRl03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLookUp = Utils.findRequiredViewAsType(source, R.id.tv_look_up, "field 'tvLookUp'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv03, "field 'tv03'", TextView.class);
    target.iv03 = Utils.findRequiredViewAsType(source, R.id.iv03, "field 'iv03'", ImageView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvRefundSuccessful = Utils.findRequiredViewAsType(source, R.id.tv_refund_successful, "field 'tvRefundSuccessful'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The final step below sets target to null, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemChlidImage = null;
    target.itemChlidName = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvSpce = null;
    target.rl01 = null;
    target.tv01 = null;
    target.iv01 = null;
    target.rl02 = null;
    target.tvAftermarket = null;
    target.tv02 = null;
    target.iv02 = null;
    target.rl03 = null;
    target.tvLookUp = null;
    target.tv03 = null;
    target.iv03 = null;
    target.tvEvaluate = null;
    target.tvRefundSuccessful = null;

    // Each listener captured the final target from the constructor. Detaching them stops the rows
    // from calling into the activity after unbind.
    viewRl01.setOnClickListener(null);
    viewRl01 = null;
    viewRl02.setOnClickListener(null);
    viewRl02 = null;
    viewRl03.setOnClickListener(null);
    viewRl03 = null;

    this.target = null;
  }
}
