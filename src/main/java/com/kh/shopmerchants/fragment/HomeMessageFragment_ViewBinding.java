/*
 * Binds a HomeMessageFragment to its layout. The constructor finds eleven views by id in the given
 * root and stores them in the fragment's fields, and unbind sets all eleven back to null.
 * ButterKnife.bind in the fragment creates this binder and returns it as the Unbinder that the
 * fragment keeps for onDestroyView.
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

public class HomeMessageFragment_ViewBinding<T extends HomeMessageFragment> implements Unbinder {
    /**
     * The bound fragment, kept until unbind; null marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public HomeMessageFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing from
        // source or the view has another type. The classes requested here must therefore match the
        // field types declared in HomeMessageFragment and the widgets in its layout.
        target.tvCarTop = Utils.findRequiredViewAsType(source, R.id.tv_car_top, "field 'tvCarTop'", TextView.class);
        target.commodityTextview = Utils.findRequiredViewAsType(source, R.id.commodity_textview, "field 'commodityTextview'", TextView.class);
        target.commodityTextviewCount = Utils.findRequiredViewAsType(source, R.id.commodity_textview_count, "field 'commodityTextviewCount'", TextView.class);
        target.commodityLine = Utils.findRequiredViewAsType(source, R.id.commodity_line, "field 'commodityLine'", TextView.class);
        target.commodityLinear = Utils.findRequiredViewAsType(source, R.id.commodity_linear, "field 'commodityLinear'", LinearLayout.class);
        target.evaluationTextview = Utils.findRequiredViewAsType(source, R.id.evaluation_textview, "field 'evaluationTextview'", TextView.class);
        target.evaluationTextviewCount = Utils.findRequiredViewAsType(source, R.id.evaluation_textview_count, "field 'evaluationTextviewCount'", TextView.class);
        target.evaluationLine = Utils.findRequiredViewAsType(source, R.id.evaluation_line, "field 'evaluationLine'", TextView.class);
        target.evaluationLinear = Utils.findRequiredViewAsType(source, R.id.evaluation_linear, "field 'evaluationLinear'", LinearLayout.class);
        target.spellGroupViewpager = Utils.findRequiredViewAsType(source, R.id.spell_group_viewpager, "field 'spellGroupViewpager'", NoScrollViewPager.class);
        target.evaluationFragment = Utils.findRequiredViewAsType(source, R.id.evaluation_fragment, "field 'evaluationFragment'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCarTop = null;
        target.commodityTextview = null;
        target.commodityTextviewCount = null;
        target.commodityLine = null;
        target.commodityLinear = null;
        target.evaluationTextview = null;
        target.evaluationTextviewCount = null;
        target.evaluationLine = null;
        target.evaluationLinear = null;
        target.spellGroupViewpager = null;
        target.evaluationFragment = null;

        // Releasing target lets the binder stop referencing the fragment and makes any later
        // unbind throw.
        this.target = null;
    }
}
