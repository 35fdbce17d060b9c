/*
 * Binds the five form views of BindAlipayActivity, the account, name and code inputs plus the
 * get-code and confirm buttons, by id and type onto the activity's fields. unbind sets them all
 * back to null. Binding must happen after setContentView so the ids can be found.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class BindAlipayActivity_ViewBinding<T extends BindAlipayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindAlipayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or the view is of a different type, so a
    // layout mismatch shows up when the screen opens.
    target.bindAlipayAccount = Utils.findRequiredViewAsType(source, R.id.bind_alipay_account, "field 'bindAlipayAccount'", EditText.class);
    target.bindAlipayName = Utils.findRequiredViewAsType(source, R.id.bind_alipay_name, "field 'bindAlipayName'", EditText.class);
    target.bindAlipayCode = Utils.findRequiredViewAsType(source, R.id.bind_alipay_code, "field 'bindAlipayCode'", EditText.class);
    target.bindAlipayGetCode = Utils.findRequiredViewAsType(source, R.id.bind_alipay_get_code, "field 'bindAlipayGetCode'", TextView.class);
    target.bindAlipayGetMakesure = Utils.findRequiredViewAsType(source, R.id.bind_alipay_get_makesure, "field 'bindAlipayGetMakesure'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bindAlipayAccount = null;
    target.bindAlipayName = null;
    target.bindAlipayCode = null;
    target.bindAlipayGetCode = null;
    target.bindAlipayGetMakesure = null;

    // Dropping the target lets the activity be reclaimed and marks these bindings as already
    // cleared.
    this.target = null;
  }
}
