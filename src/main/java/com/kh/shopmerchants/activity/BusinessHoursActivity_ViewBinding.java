/*
 * Looks up the four views of BusinessHoursActivity by id under the layout root, casts them to
 * TextView and assigns them into its fields; unbind clears them again.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class BusinessHoursActivity_ViewBinding<T extends BusinessHoursActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessHoursActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not a
    // TextView, so the layout must contain all four.
    target.businessHoursDay = Utils.findRequiredViewAsType(source, R.id.business_hours_day, "field 'businessHoursDay'", TextView.class);
    target.businessHoursStartTime = Utils.findRequiredViewAsType(source, R.id.business_hours_start_time, "field 'businessHoursStartTime'", TextView.class);
    target.businessHoursEndTime = Utils.findRequiredViewAsType(source, R.id.business_hours_end_time, "field 'businessHoursEndTime'", TextView.class);
    target.businessHoursMakesure = Utils.findRequiredViewAsType(source, R.id.business_hours_makesure, "field 'businessHoursMakesure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second call throws because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.businessHoursDay = null;
    target.businessHoursStartTime = null;
    target.businessHoursEndTime = null;
    target.businessHoursMakesure = null;

    this.target = null;
  }
}
