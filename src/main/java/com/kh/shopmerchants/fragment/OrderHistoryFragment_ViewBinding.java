/*
 * Connects the ten view fields of OrderHistoryFragment, including the tab labels, underlines, the
 * NoScrollViewPager and the date label, to their views in the inflated layout, and clears them
 * again. The constructor keeps the target and fills each field by id. unbind clears every field
 * and then drops the target, so it can run only once.
 */
package com.kh.shopmerchants.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.view.NoScrollViewPager;

public class OrderHistoryFragment_ViewBinding<T extends OrderHistoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and the stated type; if either is missing or
    // different it throws, and the string names the field in the error.
    target.commodityTextview = Utils.findRequiredViewAsType(source, R.id.commodity_textview, "field 'commodityTextview'", TextView.class);
    target.commodityLine = Utils.findRequiredViewAsType(source, R.id.commodity_line, "field 'commodityLine'", TextView.class);
    target.commodityLinear = Utils.findRequiredViewAsType(source, R.id.commodity_linear, "field 'commodityLinear'", LinearLayout.class);
    target.evaluationTextview = Utils.findRequiredViewAsType(source, R.id.evaluation_textview, "field 'evaluationTextview'", TextView.class);
    target.evaluationScoreTextview = Utils.findRequiredViewAsType(source, R.id.evaluation_score_textview, "field 'evaluationScoreTextview'", TextView.class);
    target.evaluationFragment = Utils.findRequiredViewAsType(source, R.id.evaluation_fragment, "field 'evaluationFragment'", FrameLayout.class);
    target.evaluationLine = Utils.findRequiredViewAsType(source, R.id.evaluation_line, "field 'evaluationLine'", TextView.class);
    target.evaluationLinear = Utils.findRequiredViewAsType(source, R.id.evaluation_linear, "field 'evaluationLinear'", LinearLayout.class);
    target.spellGroupViewpager = Utils.findRequiredViewAsType(source, R.id.spell_group_viewpager, "field 'spellGroupViewpager'", NoScrollViewPager.class);
    target.historyDate = Utils.findRequiredViewAsType(source, R.id.history_date, "field 'historyDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first call, target is null and this throws an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commodityTextview = null;
    target.commodityLine = null;
    target.commodityLinear = null;
    target.evaluationTextview = null;
    target.evaluationScoreTextview = null;
    target.evaluationFragment = null;
    target.evaluationLine = null;
    target.evaluationLinear = null;
    target.spellGroupViewpager = null;
    target.historyDate = null;

    // Dropping the target releases the fragment and makes any later unbind call fail the check
    // above.
    this.target = null;
  }
}
