/*
 * Fills nine view fields of a MainBalanceActivity (totals, the Alipay and WeChat checkboxes and
 * their rows, names and the row group) and later clears them. The constructor looks up each id
 * inside the given root view and assigns the cast view to the target's field. unbind sets those
 * fields and the kept target back to null, so it can run only once per binding.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class MainBalanceActivity_ViewBinding<T extends MainBalanceActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks bindings already released.
   */
  protected T target;

  @UiThread
  public MainBalanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted field name is only text for that error message.
    target.mineBalanceTotal = Utils.findRequiredViewAsType(source, R.id.mine_balance_total, "field 'mineBalanceTotal'", TextView.class);
    target.mineBalanceTixian = Utils.findRequiredViewAsType(source, R.id.mine_balance_tixian, "field 'mineBalanceTixian'", TextView.class);
    target.mineBalanceAlipay = Utils.findRequiredViewAsType(source, R.id.mine_balance_alipay, "field 'mineBalanceAlipay'", CheckBox.class);
    target.mineBalanceAlipayLinear = Utils.findRequiredViewAsType(source, R.id.mine_balance_alipay_linear, "field 'mineBalanceAlipayLinear'", LinearLayout.class);
    target.mineBalanceWechat = Utils.findRequiredViewAsType(source, R.id.mine_balance_wechat, "field 'mineBalanceWechat'", CheckBox.class);
    target.mineBalanceWechatLinear = Utils.findRequiredViewAsType(source, R.id.mine_balance_wechat_linear, "field 'mineBalanceWechatLinear'", LinearLayout.class);
    target.mineBalanceRadiogroup = Utils.findRequiredViewAsType(source, R.id.mine_balance_radiogroup, "field 'mineBalanceRadiogroup'", LinearLayout.class);
    target.mineBalanceAlipayName = Utils.findRequiredViewAsType(source, R.id.mine_balance_alipay_name, "field 'mineBalanceAlipayName'", TextView.class);
    target.mineBalanceWechatName = Utils.findRequiredViewAsType(source, R.id.mine_balance_wechat_name, "field 'mineBalanceWechatName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineBalanceTotal = null;
    target.mineBalanceTixian = null;
    target.mineBalanceAlipay = null;
    target.mineBalanceAlipayLinear = null;
    target.mineBalanceWechat = null;
    target.mineBalanceWechatLinear = null;
    target.mineBalanceRadiogroup = null;
    target.mineBalanceAlipayName = null;
    target.mineBalanceWechatName = null;

    // Dropping the reference lets the activity be collected and arms the guard above.
    this.target = null;
  }
}
