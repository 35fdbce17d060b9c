/*
 * Fills the nine withdrawal-screen view fields of a MainWithdrawalActivity: balance, payout
 * method, account, amount input, clear, confirm, method row, icon and withdraw-all. The
 * constructor finds each id under the root view and casts it into the target field. unbind nulls
 * those fields and the kept target and throws on a second call, so every binding is released at
 * most once.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class MainWithdrawalActivity_ViewBinding<T extends MainWithdrawalActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards is what the guard checks.
   */
  protected T target;

  @UiThread
  public MainWithdrawalActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another class, naming
    // the quoted field in the error.
    target.mineWithdrawalBalance = Utils.findRequiredViewAsType(source, R.id.mine_withdrawal_balance, "field 'mineWithdrawalBalance'", TextView.class);
    target.mineWithdrawalWay = Utils.findRequiredViewAsType(source, R.id.mine_withdrawal_way, "field 'mineWithdrawalWay'", TextView.class);
    target.mineWithdrawalAccount = Utils.findRequiredViewAsType(source, R.id.mine_withdrawal_account, "field 'mineWithdrawalAccount'", TextView.class);
    target.mineWithdrawalBalanceInput = Utils.findRequiredViewAsType(source, R.id.mine_withdrawal_balance_input, "field 'mineWithdrawalBalanceInput'", EditText.class);
    target.mineWithdrawalBalanceClose = Utils.findRequiredViewAsType(source, R.id.mine_withdrawal_balance_close, "field 'mineWithdrawalBalanceClose'", ImageView.class);
    target.mineWithdrawalBalanceMakesure = Utils.findRequiredViewAsType(source, R.id.mine_withdrawal_balance_makesure, "field 'mineWithdrawalBalanceMakesure'", TextView.class);
    target.mineWithdrawalWayLinear = Utils.findRequiredViewAsType(source, R.id.mine_withdrawal_way_linear, "field 'mineWithdrawalWayLinear'", LinearLayout.class);
    target.mineWithdrawalIcon = Utils.findRequiredViewAsType(source, R.id.mine_withdrawal_icon, "field 'mineWithdrawalIcon'", ImageView.class);
    target.mineWithdrawalBalanceAll = Utils.findRequiredViewAsType(source, R.id.mine_withdrawal_balance_all, "field 'mineWithdrawalBalanceAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeat unbind calls are rejected here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineWithdrawalBalance = null;
    target.mineWithdrawalWay = null;
    target.mineWithdrawalAccount = null;
    target.mineWithdrawalBalanceInput = null;
    target.mineWithdrawalBalanceClose = null;
    target.mineWithdrawalBalanceMakesure = null;
    target.mineWithdrawalWayLinear = null;
    target.mineWithdrawalIcon = null;
    target.mineWithdrawalBalanceAll = null;

    // Clearing the reference drops the activity so it can be collected and arms the guard above.
    this.target = null;
  }
}
