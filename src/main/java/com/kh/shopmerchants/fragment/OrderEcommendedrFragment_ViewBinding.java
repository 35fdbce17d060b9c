/*
 * Binds the tab host fragment's pager and tab strip from its inflated layout and releases them.
 * Both views are required by id and type and are written into the target; unbind nulls them and
 * the target, and a repeated unbind throws.
 */
package com.kh.shopmerchants.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.view.NoScrollViewPager;

@SuppressWarnings("all")
public class OrderEcommendedrFragment_ViewBinding<T extends OrderEcommendedrFragment> implements Unbinder {
    protected T target;

    @UiThread
    public OrderEcommendedrFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class fails here with an exception that names the
        // field.
        target.spellGroupViewpager = Utils.findRequiredViewAsType(source, R.id.spell_group_viewpager, "field 'spellGroupViewpager'", NoScrollViewPager.class);
        target.spellGroupTab = Utils.findRequiredViewAsType(source, R.id.spell_group_tab, "field 'spellGroupTab'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind, once the target reference has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.spellGroupViewpager = null;
        target.spellGroupTab = null;

        this.target = null;
    }
}
