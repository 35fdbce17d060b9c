/*
 * Binds the seven result views of WithdrawalSuccessfulActivity to the fields it reads and releases
 * them in unbind. The constructor resolves each id under source, so the layout must contain every
 * one of them with the stated view type. No listeners are attached, so unbind only clears the
 * fields and then the target.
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

public class WithdrawalSuccessfulActivity_ViewBinding<T extends WithdrawalSuccessfulActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; null then signals that the bindings were already
   * released.
   */
  protected T target;

  @UiThread
  public WithdrawalSuccessfulActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw with the quoted field name in the
    // message, before the remaining fields are set.
    target.withdrawalResultsIcon = Utils.findRequiredViewAsType(source, R.id.withdrawal_results_icon, "field 'withdrawalResultsIcon'", ImageView.class);
    target.withdrawalResultsTextview = Utils.findRequiredViewAsType(source, R.id.withdrawal_results_textview, "field 'withdrawalResultsTextview'", TextView.class);
    target.withdrawalResultsToAccount = Utils.findRequiredViewAsType(source, R.id.withdrawal_results_to_account, "field 'withdrawalResultsToAccount'", TextView.class);
    target.withdrawalResultsAccountTitle = Utils.findRequiredViewAsType(source, R.id.withdrawal_results_account_title, "field 'withdrawalResultsAccountTitle'", TextView.class);
    target.withdrawalResultsAccount = Utils.findRequiredViewAsType(source, R.id.withdrawal_results_account, "field 'withdrawalResultsAccount'", TextView.class);
    target.withdrawalResultsAmountTitle = Utils.findRequiredViewAsType(source, R.id.withdrawal_results_amount_title, "field 'withdrawalResultsAmountTitle'", TextView.class);
    target.withdrawalResultsAmount = Utils.findRequiredViewAsType(source, R.id.withdrawal_results_amount, "field 'withdrawalResultsAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise pass quietly with nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.withdrawalResultsIcon = null;
    target.withdrawalResultsTextview = null;
    target.withdrawalResultsToAccount = null;
    target.withdrawalResultsAccountTitle = null;
    target.withdrawalResultsAccount = null;
    target.withdrawalResultsAmountTitle = null;
    target.withdrawalResultsAmount = null;

    // Dropping the target last lets the guard above catch any later call.
    this.target = null;
  }
}
