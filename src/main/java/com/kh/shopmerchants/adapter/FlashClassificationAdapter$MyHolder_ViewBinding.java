/*
 * Binds the seven views of a swipeable category row, including its SwipeLayout and delete panel,
 * into a FlashClassificationAdapter.MyHolder and later clears them. The constructor resolves each
 * id under the source view, checks the view's type and assigns it to the holder field. A missing
 * or mistyped view throws at once. unbind nulls all seven fields and the target, so a repeated
 * unbind throws IllegalStateException rather than silently succeeding.
 */
package com.kh.shopmerchants.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.kh.shopmerchants.R;

public class FlashClassificationAdapter$MyHolder_ViewBinding<T extends FlashClassificationAdapter.MyHolder>
        implements Unbinder {
    /**
     * Holder being filled, cleared to null once unbind has run.
     */
    protected T target;

    @UiThread
    public FlashClassificationAdapter$MyHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.itemFlashClassificationName = Utils.findRequiredViewAsType(source, R.id.item_flash_classification_name, "field 'itemFlashClassificationName'", TextView.class);
        target.itemFlashClassificationNumberProduct = Utils.findRequiredViewAsType(source, R.id.item_flash_classification_number_product, "field 'itemFlashClassificationNumberProduct'", TextView.class);
        target.itemFlashClassificationEdit = Utils.findRequiredViewAsType(source, R.id.item_flash_classification_edit, "field 'itemFlashClassificationEdit'", TextView.class);
        target.itemHomeClassifyChildBtn = Utils.findRequiredViewAsType(source, R.id.item_home_classify_child_btn, "field 'itemHomeClassifyChildBtn'", LinearLayout.class);
        // The row's root swipe container, looked up as a SwipeLayout so the adapter can enable or
        // disable swiping on it.
        target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", SwipeLayout.class);
        target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDelete = null;
        target.itemFlashClassificationName = null;
        target.itemFlashClassificationNumberProduct = null;
        target.itemFlashClassificationEdit = null;
        target.itemHomeClassifyChildBtn = null;
        target.sl = null;
        target.ll_delete = null;

        // Releasing the target both frees the holder and makes any later unbind fail at the null
        // check.
        this.target = null;
    }
}
