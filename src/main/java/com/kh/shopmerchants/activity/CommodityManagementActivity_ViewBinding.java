/*
 * Connects CommodityManagementActivity's annotated view fields to the views in its inflated
 * layout, and later disconnects them. The constructor looks up each of the eight ids in source and
 * stores the view in the matching field on target. unbind sets those fields back to null and drops
 * target. The constructor is meant to run on the UI thread, and a second unbind throws because
 * target is already null.
 */
package com.kh.shopmerchants.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.view.NoScrollViewPager;

public class CommodityManagementActivity_ViewBinding<T extends CommodityManagementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommodityManagementActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view is of another type, so a layout mismatch shows up at bind time.
    target.merchandiseAssistantLinear = Utils.findRequiredViewAsType(source, R.id.merchandise_assistant_linear, "field 'merchandiseAssistantLinear'", LinearLayout.class);
    target.productAssistantLinear = Utils.findRequiredViewAsType(source, R.id.product_assistant_linear, "field 'productAssistantLinear'", LinearLayout.class);
    target.bossRecommendedLinear = Utils.findRequiredViewAsType(source, R.id.boss_recommended_linear, "field 'bossRecommendedLinear'", LinearLayout.class);
    target.bossViolationsLinear = Utils.findRequiredViewAsType(source, R.id.boss_violations_linear, "field 'bossViolationsLinear'", LinearLayout.class);
    target.spellGroupTab = Utils.findRequiredViewAsType(source, R.id.spell_group_tab, "field 'spellGroupTab'", TabLayout.class);
    target.spellGroupViewpager = Utils.findRequiredViewAsType(source, R.id.spell_group_viewpager, "field 'spellGroupViewpager'", NoScrollViewPager.class);
    target.classificationManagement = Utils.findRequiredViewAsType(source, R.id.classification_management, "field 'classificationManagement'", TextView.class);
    target.newManagement = Utils.findRequiredViewAsType(source, R.id.new_management, "field 'newManagement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since the first one ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.merchandiseAssistantLinear = null;
    target.productAssistantLinear = null;
    target.bossRecommendedLinear = null;
    target.bossViolationsLinear = null;
    target.spellGroupTab = null;
    target.spellGroupViewpager = null;
    target.classificationManagement = null;
    target.newManagement = null;

    this.target = null;
  }
}
