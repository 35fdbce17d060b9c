/*
 * Wires UserLoginActivity's six view fields to the layout and forwards taps on the login button to
 * the activity's onClick. The button view is also kept on its own so that unbind can remove its
 * listener before clearing every field and the target.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.norvivex.common.wight.ClearEditText;

public class UserLoginActivity_ViewBinding<T extends UserLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener without going through the target.
   */
  private View btgoView;

  @UiThread
  public UserLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rephone = Utils.findRequiredViewAsType(source, R.id.rephone, "field 'rephone'", ClearEditText.class);
    target.recodeClear = Utils.findRequiredViewAsType(source, R.id.recode_clear, "field 'recodeClear'", ClearEditText.class);
    target.loginAgreementRead = Utils.findRequiredViewAsType(source, R.id.login_agreement_read, "field 'loginAgreementRead'", TextView.class);
    target.loginAgreement = Utils.findRequiredViewAsType(source, R.id.login_agreement, "field 'loginAgreement'", TextView.class);
    // Found as a plain View first because the same view is both cast into the btgo field and given
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.btgo, "field 'btgo' and method 'onClick'");
    target.btgo = Utils.castView(view, R.id.btgo, "field 'btgo'", TextView.class);
    btgoView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginAgreementCheck = Utils.findRequiredViewAsType(source, R.id.login_agreement_check, "field 'loginAgreementCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rephone = null;
    target.recodeClear = null;
    target.loginAgreementRead = null;
    target.loginAgreement = null;
    target.btgo = null;
    target.loginAgreementCheck = null;

    // Removing the listener stops a later tap from calling onClick on an activity whose fields are
    // now null.
    btgoView.setOnClickListener(null);
    btgoView = null;

    this.target = null;
  }
}
