/*
 * Connects the views of the freight-template edit screen to fields of its activity, and later
 * releases them. The constructor looks up each view by id inside the given root view, casts it to
 * the field's type and stores all eighteen on the target. unbind clears those same fields and then
 * drops the target reference. Construction must come first, and unbind may run only once per
 * binding.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.view.ZFlowLayout;

/**
 * Generic in T so one binding serves this activity or any subclass of it, writing directly to its
 * fields, which must be reachable from this package.
 */
public class FreightSetAddUpDateActivity_ViewBinding<T extends FreightSetAddUpDateActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public FreightSetAddUpDateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view has another type, so the layout must contain every id listed here.
    target.cheackItem1 = Utils.findRequiredViewAsType(source, R.id.cheack_item1, "field 'cheackItem1'", CheckBox.class);
    target.cheackItem2 = Utils.findRequiredViewAsType(source, R.id.cheack_item2, "field 'cheackItem2'", CheckBox.class);
    target.cheackItem3 = Utils.findRequiredViewAsType(source, R.id.cheack_item3, "field 'cheackItem3'", CheckBox.class);
    // historyFl is typed as the project's own flow layout, so that id must be a ZFlowLayout in the
    // layout, not a plain container.
    target.historyFl = Utils.findRequiredViewAsType(source, R.id.history_fl, "field 'historyFl'", ZFlowLayout.class);
    target.freightSetAddName = Utils.findRequiredViewAsType(source, R.id.freight_set_add_name, "field 'freightSetAddName'", EditText.class);
    target.freightSetAddAddress = Utils.findRequiredViewAsType(source, R.id.freight_set_add_address, "field 'freightSetAddAddress'", EditText.class);
    target.freightSetAddTime = Utils.findRequiredViewAsType(source, R.id.freight_set_add_time, "field 'freightSetAddTime'", EditText.class);
    target.freightSetType = Utils.findRequiredViewAsType(source, R.id.freight_set_type, "field 'freightSetType'", CheckBox.class);
    target.freightSetAddDefultNumber = Utils.findRequiredViewAsType(source, R.id.freight_set_add_defult_number, "field 'freightSetAddDefultNumber'", EditText.class);
    target.freightSetAddDefultPrice = Utils.findRequiredViewAsType(source, R.id.freight_set_add_defult_price, "field 'freightSetAddDefultPrice'", EditText.class);
    target.freightSetAddDefultAddNumber = Utils.findRequiredViewAsType(source, R.id.freight_set_add_defult_add_number, "field 'freightSetAddDefultAddNumber'", EditText.class);
    target.freightSetAddDefultAddPrice = Utils.findRequiredViewAsType(source, R.id.freight_set_add_defult_add_price, "field 'freightSetAddDefultAddPrice'", EditText.class);
    target.freightSetAddSetNumber = Utils.findRequiredViewAsType(source, R.id.freight_set_add_set_number, "field 'freightSetAddSetNumber'", EditText.class);
    target.freightSetAddSetPrice = Utils.findRequiredViewAsType(source, R.id.freight_set_add_set_price, "field 'freightSetAddSetPrice'", EditText.class);
    target.freightSetAddSetAddNumber = Utils.findRequiredViewAsType(source, R.id.freight_set_add_set_add_number, "field 'freightSetAddSetAddNumber'", EditText.class);
    target.freightSetAddSetAddPrice = Utils.findRequiredViewAsType(source, R.id.freight_set_add_set_add_price, "field 'freightSetAddSetAddPrice'", EditText.class);
    target.freightSetAddMakesure = Utils.findRequiredViewAsType(source, R.id.freight_set_add_makesure, "field 'freightSetAddMakesure'", TextView.class);
    target.zidingyiFreightSetLinear = Utils.findRequiredViewAsType(source, R.id.zidingyi_freight_set_linear, "field 'zidingyiFreightSetLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field leaves the activity holding no view references after unbind.
    target.cheackItem1 = null;
    target.cheackItem2 = null;
    target.cheackItem3 = null;
    target.historyFl = null;
    target.freightSetAddName = null;
    target.freightSetAddAddress = null;
    target.freightSetAddTime = null;
    target.freightSetType = null;
    target.freightSetAddDefultNumber = null;
    target.freightSetAddDefultPrice = null;
    target.freightSetAddDefultAddNumber = null;
    target.freightSetAddDefultAddPrice = null;
    target.freightSetAddSetNumber = null;
    target.freightSetAddSetPrice = null;
    target.freightSetAddSetAddNumber = null;
    target.freightSetAddSetAddPrice = null;
    target.freightSetAddMakesure = null;
    target.zidingyiFreightSetLinear = null;

    // Cleared last, after the fields, so any later call hits the check above.
    this.target = null;
  }
}
