/*
 * Finds the search button, tab bar and pager by id in the inflated layout and stores them in the
 * fragment's fields, failing with an error that names the field if a view is missing or of the
 * wrong type. unbind sets those fields to null and then drops the target, so calling it twice
 * throws.
 */
package com.kh.shopmerchants.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.view.NoScrollViewPager;

public class HomePromoteFragment_ViewBinding<T extends HomePromoteFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomePromoteFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.homeOrderSeach = Utils.findRequiredViewAsType(source, R.id.home_order_seach, "field 'homeOrderSeach'", TextView.class);
    target.spellGroupTab = Utils.findRequiredViewAsType(source, R.id.spell_group_tab, "field 'spellGroupTab'", TabLayout.class);
    target.spellGroupViewpager = Utils.findRequiredViewAsType(source, R.id.spell_group_viewpager, "field 'spellGroupViewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard fails only on a repeat call, since the first unbind sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeOrderSeach = null;
    target.spellGroupTab = null;
    target.spellGroupViewpager = null;

    // Clearing target is what makes a repeated unbind trip the guard above.
    this.target = null;
  }
}
