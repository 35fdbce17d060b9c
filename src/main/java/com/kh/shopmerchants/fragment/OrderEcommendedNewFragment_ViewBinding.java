/*
 * Connects the fragment's six view fields to views in its layout and clears them again. The
 * constructor looks up each view by id in source and assigns it to the matching field, failing if
 * a view is missing or has another type. unbind nulls the same fields and then drops target.
 */
package com.kh.shopmerchants.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderEcommendedNewFragment_ViewBinding<T extends OrderEcommendedNewFragment> implements Unbinder {
    protected T target;

    @UiThread
    public OrderEcommendedNewFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup names its field, so a missing or mistyped view reports which field failed.
        target.orderNewCount = Utils.findRequiredViewAsType(source, R.id.order_new_count, "field 'orderNewCount'", TextView.class);
        target.orderNewPackUp = Utils.findRequiredViewAsType(source, R.id.order_new_pack_up, "field 'orderNewPackUp'", TextView.class);
        target.orderNewSorting = Utils.findRequiredViewAsType(source, R.id.order_new_sorting, "field 'orderNewSorting'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.orderNewTitleLinear = Utils.findRequiredViewAsType(source, R.id.order_new_title_linear, "field 'orderNewTitleLinear'", LinearLayout.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.orderNewCount = null;
        target.orderNewPackUp = null;
        target.orderNewSorting = null;
        target.recyclerView = null;
        target.orderNewTitleLinear = null;
        target.smartrefreshlayout = null;

        // Dropping target is what marks these bindings as cleared for the check above.
        this.target = null;
    }
}
