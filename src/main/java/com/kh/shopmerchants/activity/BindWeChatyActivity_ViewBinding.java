/*
 * Binds the five input and button views of BindWeChatyActivity from a layout root and clears them
 * again. The constructor looks up each view by id under source, casts it to the field's type and
 * assigns it straight into the target's fields; unbind reverses this.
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

public class BindWeChatyActivity_ViewBinding<T extends BindWeChatyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindWeChatyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has the wrong
    // type, so the layout must contain all five.
    target.bindWechatAccount = Utils.findRequiredViewAsType(source, R.id.bind_wechat_account, "field 'bindWechatAccount'", EditText.class);
    target.bindWechatName = Utils.findRequiredViewAsType(source, R.id.bind_wechat_name, "field 'bindWechatName'", EditText.class);
    target.bindWechatCode = Utils.findRequiredViewAsType(source, R.id.bind_wechat_code, "field 'bindWechatCode'", EditText.class);
    target.bindWechatGetCode = Utils.findRequiredViewAsType(source, R.id.bind_wechat_get_code, "field 'bindWechatGetCode'", TextView.class);
    target.bindWechatGetMakesure = Utils.findRequiredViewAsType(source, R.id.bind_wechat_get_makesure, "field 'bindWechatGetMakesure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second call throws because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bindWechatAccount = null;
    target.bindWechatName = null;
    target.bindWechatCode = null;
    target.bindWechatGetCode = null;
    target.bindWechatGetMakesure = null;

    this.target = null;
  }
}
