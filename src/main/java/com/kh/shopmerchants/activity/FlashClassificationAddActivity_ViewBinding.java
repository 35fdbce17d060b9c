/*
 * Connects the five annotated views of FlashClassificationAddActivity to views in its layout and
 * clears them again: the name, description and sort inputs, the status checkbox and the save text.
 * The constructor looks each one up by id in source with findRequiredViewAsType, which throws when
 * a view is missing or has a different type and names the field in its message. unbind sets all
 * five fields and the target to null. Because target is checked first, calling unbind a second
 * time throws IllegalStateException instead of doing nothing.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class FlashClassificationAddActivity_ViewBinding<T extends FlashClassificationAddActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FlashClassificationAddActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.flashClassifyAddName = Utils.findRequiredViewAsType(source, R.id.flash_classify_add_name, "field 'flashClassifyAddName'", EditText.class);
    target.flashClassifyAddDescribe = Utils.findRequiredViewAsType(source, R.id.flash_classify_add_describe, "field 'flashClassifyAddDescribe'", EditText.class);
    target.flashClassifyAddSorting = Utils.findRequiredViewAsType(source, R.id.flash_classify_add_sorting, "field 'flashClassifyAddSorting'", EditText.class);
    target.flashClassifyAddCondition = Utils.findRequiredViewAsType(source, R.id.flash_classify_add_condition, "field 'flashClassifyAddCondition'", CheckBox.class);
    target.flashClassifyAddSave = Utils.findRequiredViewAsType(source, R.id.flash_classify_add_save, "field 'flashClassifyAddSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flashClassifyAddName = null;
    target.flashClassifyAddDescribe = null;
    target.flashClassifyAddSorting = null;
    target.flashClassifyAddCondition = null;
    target.flashClassifyAddSave = null;

    this.target = null;
  }
}
