/*
 * Connects the fragment's seven annotated view fields to views in the inflated layout and clears
 * them again on unbind. The constructor must be called with the fragment and the inflated root,
 * after inflation and before initDeta uses the fields, and unbind may succeed only once.
 */
package com.kh.shopmerchants.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityManagementClassifyNewFragment1_ViewBinding<T extends CommodityManagementClassifyNewFragment1> implements Unbinder {
    protected T target;

    @UiThread
    public CommodityManagementClassifyNewFragment1_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or has another view
        // type, naming the field in its message, so a layout change breaks binding at once.
        target.classifyRightRecyclerview = Utils.findRequiredViewAsType(source, R.id.classify_right_recyclerview, "field 'classifyRightRecyclerview'", RecyclerView.class);
        target.classifyRightEdittext = Utils.findRequiredViewAsType(source, R.id.classify_right_edittext, "field 'classifyRightEdittext'", CheckBox.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.classifyLeftRecyclerview = Utils.findRequiredViewAsType(source, R.id.classify_left_recyclerview, "field 'classifyLeftRecyclerview'", RecyclerView.class);
        target.classifyDropRightRecyclerview = Utils.findRequiredViewAsType(source, R.id.classify_drop_right_recyclerview, "field 'classifyDropRightRecyclerview'", RecyclerView.class);
        target.classifyRightReset = Utils.findRequiredViewAsType(source, R.id.classify_right_reset, "field 'classifyRightReset'", TextView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.classifyRightRecyclerview = null;
        target.classifyRightEdittext = null;
        target.drawerLayout = null;
        target.classifyLeftRecyclerview = null;
        target.classifyDropRightRecyclerview = null;
        target.classifyRightReset = null;
        target.smartrefreshlayout = null;

        // Dropping the reference lets the fragment be collected even if this binding object is
        // still held.
        this.target = null;
    }
}
