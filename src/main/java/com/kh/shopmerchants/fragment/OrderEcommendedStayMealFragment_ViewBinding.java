/*
 * Fills the pending shipment fragment's six view fields from its inflated layout and clears them
 * on unbind. Each view is looked up by id as a required view of the field's class and assigned
 * directly to the target; unbind sets every field and the target reference to null, and calling it
 * twice throws.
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

@SuppressWarnings("all")
public class OrderEcommendedStayMealFragment_ViewBinding<T extends OrderEcommendedStayMealFragment> implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    protected T target;

    @UiThread
    public OrderEcommendedStayMealFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class stops binding here with an exception that
        // names the field.
        target.orderNewCount = Utils.findRequiredViewAsType(source, R.id.order_new_count, "field 'orderNewCount'", TextView.class);
        target.orderNewPackUp = Utils.findRequiredViewAsType(source, R.id.order_new_pack_up, "field 'orderNewPackUp'", TextView.class);
        target.orderNewSorting = Utils.findRequiredViewAsType(source, R.id.order_new_sorting, "field 'orderNewSorting'", TextView.class);
        target.orderNewTitleLinear = Utils.findRequiredViewAsType(source, R.id.order_new_title_linear, "field 'orderNewTitleLinear'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind is rejected, because the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderNewCount = null;
        target.orderNewPackUp = null;
        target.orderNewSorting = null;
        target.orderNewTitleLinear = null;
        target.recyclerView = null;
        target.smartrefreshlayout = null;

        // Dropping the target last leaves the fragment holding no bound views once unbind returns.
        this.target = null;
    }
}
