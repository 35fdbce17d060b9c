/*
 * Wires the three views of a right-drawer classification row into a
 * CommodityManagementClassifyRightNewDrawerItemAdapter.MyHolder and later releases them. The
 * constructor finds each view by id under the source view and casts it to the field's type. It
 * throws if a view is absent. unbind nulls the same fields and drops the target, so each binding
 * can be unbound only once.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class CommodityManagementClassifyRightNewDrawerItemAdapter$MyHolder_ViewBinding<T extends CommodityManagementClassifyRightNewDrawerItemAdapter.MyHolder>
        implements Unbinder {
    /**
     * Holder whose fields are filled. It is set to null by unbind, and that null is how a second
     * unbind is detected and rejected.
     */
    protected T target;

    @UiThread
    public CommodityManagementClassifyRightNewDrawerItemAdapter$MyHolder_ViewBinding(T target,
            View source) {
        this.target = target;

        target.rightDrawerItemImage = Utils.findRequiredViewAsType(source, R.id.right_drawer_item_image, "field 'rightDrawerItemImage'", ImageView.class);
        target.rightDrawerItemName = Utils.findRequiredViewAsType(source, R.id.right_drawer_item_name, "field 'rightDrawerItemName'", TextView.class);
        target.itemHomeClassifyChildBtn = Utils.findRequiredViewAsType(source, R.id.item_home_classify_child_btn, "field 'itemHomeClassifyChildBtn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rightDrawerItemImage = null;
        target.rightDrawerItemName = null;
        target.itemHomeClassifyChildBtn = null;

        this.target = null;
    }
}
