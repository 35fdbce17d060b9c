/*
 * Connects the seven views of a specification row to a CommoditySpecificationAdapter.MyHolder and
 * releases them again. The constructor looks up each view by id under the source view, checks it
 * against the field's type and stores it on the holder. It throws if any view is missing from the
 * layout. unbind nulls every one of these fields and the target reference.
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

public class CommoditySpecificationAdapter$MyHolder_ViewBinding<T extends CommoditySpecificationAdapter.MyHolder>
        implements Unbinder {
    /**
     * Holder being filled; it becomes null after unbind.
     */
    protected T target;

    @UiThread
    public CommoditySpecificationAdapter$MyHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvIvIcon = Utils.findRequiredViewAsType(source, R.id.tv_iv_icon, "field 'tvIvIcon'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvSpeccification = Utils.findRequiredViewAsType(source, R.id.tv_speccification, "field 'tvSpeccification'", TextView.class);
        target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.itemHomeClassifyChildBtn = Utils.findRequiredViewAsType(source, R.id.item_home_classify_child_btn, "field 'itemHomeClassifyChildBtn'", LinearLayout.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvIvIcon = null;
        target.tvPrice = null;
        target.tvSpeccification = null;
        target.tvInventory = null;
        target.tvEdit = null;
        target.itemHomeClassifyChildBtn = null;
        target.tvDelete = null;

        // Dropping the target lets the holder be collected and marks this binding as spent.
        this.target = null;
    }
}
