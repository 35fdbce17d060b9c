/*
 * Looks up five views of the fragment's layout by id and stores them in the fragment's fields.
 * unbind clears those fields again and may run only once per binding.
 */
package com.kh.shopmerchants.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderEcommendedOnGoingFragment_ViewBinding<T extends OrderEcommendedOnGoingFragment> implements Unbinder {
    protected T target;

    @UiThread
    public OrderEcommendedOnGoingFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // class, and the message names the field.
        target.orderNewCount = Utils.findRequiredViewAsType(source, R.id.order_new_count, "field 'orderNewCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.orderNewSorting = Utils.findRequiredViewAsType(source, R.id.order_new_sorting, "field 'orderNewSorting'", TextView.class);
        target.orderNewPackUp = Utils.findRequiredViewAsType(source, R.id.order_new_pack_up, "field 'orderNewPackUp'", TextView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderNewCount = null;
        target.recyclerView = null;
        target.orderNewSorting = null;
        target.orderNewPackUp = null;
        // Clearing these drops the fragment's references to the views while the fragment itself
        // lives on.
        target.smartrefreshlayout = null;

        this.target = null;
    }
}
