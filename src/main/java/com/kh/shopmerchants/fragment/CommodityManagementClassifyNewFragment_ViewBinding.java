/*
 * Connects a CommodityManagementClassifyNewFragment to the views of its inflated layout. The
 * constructor looks up seven views by resource id in the given root and writes them into the
 * fragment's fields, and unbind later clears those same fields. The fragment is held in target
 * between the two calls, so unbind works once per binder instance.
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

public class CommodityManagementClassifyNewFragment_ViewBinding<T extends CommodityManagementClassifyNewFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    protected T target;

    @UiThread
    public CommodityManagementClassifyNewFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the field description, if
        // the id is absent from source or the view is not of the requested class. A layout that
        // does not match therefore fails at construction rather than later.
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
        // A repeated call throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.classifyRightRecyclerview = null;
        target.classifyRightEdittext = null;
        target.drawerLayout = null;
        target.classifyLeftRecyclerview = null;
        target.classifyDropRightRecyclerview = null;
        target.classifyRightReset = null;
        target.smartrefreshlayout = null;

        // Dropping the reference releases the fragment from this binder and makes the check above
        // fire on any later unbind.
        this.target = null;
    }
}
