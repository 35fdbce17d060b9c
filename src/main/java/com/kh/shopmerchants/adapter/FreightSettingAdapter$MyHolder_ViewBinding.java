/*
 * Connects the thirteen views of a freight row holder to their layout ids and clears them later.
 * The constructor resolves each id inside the source view and assigns it to the matching holder
 * field. unbind reverses this by nulling every field and the held target. The binding is
 * single-use: after unbind the target is null, and any further unbind throws.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class FreightSettingAdapter$MyHolder_ViewBinding<T extends FreightSettingAdapter.MyHolder> implements Unbinder {
  /**
   * The holder whose fields are set here; it becomes null once unbind has run.
   */
  protected T target;

  @UiThread
  public FreightSettingAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or if the view is of another class. The
    // row layout must therefore carry all thirteen ids: TextView for the texts and the delete and
    // update buttons, and LinearLayout for the group rows.
    target.itemFreightName = Utils.findRequiredViewAsType(source, R.id.item_freight_name, "field 'itemFreightName'", TextView.class);
    target.itemFreightTime = Utils.findRequiredViewAsType(source, R.id.item_freight_time, "field 'itemFreightTime'", TextView.class);
    target.itemFreightYunsong = Utils.findRequiredViewAsType(source, R.id.item_freight_yunsong, "field 'itemFreightYunsong'", TextView.class);
    target.itemFreightShoujian = Utils.findRequiredViewAsType(source, R.id.item_freight_shoujian, "field 'itemFreightShoujian'", TextView.class);
    target.itemFreightYunfei = Utils.findRequiredViewAsType(source, R.id.item_freight_yunfei, "field 'itemFreightYunfei'", TextView.class);
    target.itemFreightXufei = Utils.findRequiredViewAsType(source, R.id.item_freight_xufei, "field 'itemFreightXufei'", TextView.class);
    target.itemFreightYunfeiLinear = Utils.findRequiredViewAsType(source, R.id.item_freight_yunfei_linear, "field 'itemFreightYunfeiLinear'", LinearLayout.class);
    target.itemFreightXufeiLinear = Utils.findRequiredViewAsType(source, R.id.item_freight_xufei_linear, "field 'itemFreightXufeiLinear'", LinearLayout.class);
    target.itemFreightShoujianLinear = Utils.findRequiredViewAsType(source, R.id.item_freight_shoujian_linear, "field 'itemFreightShoujianLinear'", LinearLayout.class);
    target.itemFreightYunSongLinear = Utils.findRequiredViewAsType(source, R.id.item_freight_yunsong_linear, "field 'itemFreightYunSongLinear'", LinearLayout.class);
    target.itemFreightDelet = Utils.findRequiredViewAsType(source, R.id.item_freight_delet, "field 'itemFreightDelet'", TextView.class);
    target.itemFreightUpdate = Utils.findRequiredViewAsType(source, R.id.item_freight_update, "field 'itemFreightUpdate'", TextView.class);
    target.itemFreightLinear = Utils.findRequiredViewAsType(source, R.id.item_freight_linear, "field 'itemFreightLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. Because target is set to null at the end, a repeat call
    // fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemFreightName = null;
    target.itemFreightTime = null;
    target.itemFreightYunsong = null;
    target.itemFreightShoujian = null;
    target.itemFreightYunfei = null;
    target.itemFreightXufei = null;
    target.itemFreightYunfeiLinear = null;
    target.itemFreightXufeiLinear = null;
    target.itemFreightShoujianLinear = null;
    target.itemFreightYunSongLinear = null;
    target.itemFreightDelet = null;
    target.itemFreightUpdate = null;
    target.itemFreightLinear = null;

    // Dropping the holder reference lets it be garbage collected and arms the guard above.
    this.target = null;
  }
}
