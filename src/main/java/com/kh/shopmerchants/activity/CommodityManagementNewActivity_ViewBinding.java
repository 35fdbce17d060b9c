/*
 * Connects the activity's annotated view fields to the inflated layout and releases them again.
 * The constructor finds each required view in source by id, checks its type and stores it in the
 * target's field, which is why those fields are package-visible rather than private. unbind nulls
 * the same fields and the stored target, so a second unbind throws IllegalStateException. The
 * search box is not covered here, because the activity looks it up itself in initView.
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

public class CommodityManagementNewActivity_ViewBinding<T extends CommodityManagementNewActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread; each lookup throws an exception naming the field when its id is
   * missing from source, so the layout has to contain all eight views.
   */
  @UiThread
  public CommodityManagementNewActivity_ViewBinding(T target, View source) {
    this.target = target;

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
    // A cleared target marks the bindings as already released, so calling unbind twice fails
    // loudly instead of passing silently.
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
