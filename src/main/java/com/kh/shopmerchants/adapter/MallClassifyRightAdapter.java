/*
 * Shows the third level of the mall categories by title and passes a tapped row to its own
 * OnItemClickListener. ClassifyTextAdapter handles the binding and coloring.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.view.View;

import com.kh.shopmerchants.bean.MallClassificationBean;

/**
 * Third column of the mall category picker; nothing is selected until a row is tapped.
 */
public class MallClassifyRightAdapter extends ClassifyTextAdapter<MallClassificationBean.DataBean.WpBean.SubCategoryBeanX.SubCategoryBean> {

    public MallClassifyRightAdapter(Context mContext) {
        // -1 equals no position, so no row is red until the caller sets a position and redraws.
        // false keeps the backgrounds unshaded.
        super(mContext, -1, false);
    }

    @Override
    protected String text(MallClassificationBean.DataBean.WpBean.SubCategoryBeanX.SubCategoryBean dataBean) {
        // The row text is the leaf category title.
        return dataBean.getTitle();
    }

    @Override
    protected void onClick(View view, MallClassificationBean.DataBean.WpBean.SubCategoryBeanX.SubCategoryBean dataBean, int position) {
        // Without a listener a tap does nothing.
        if (listener != null) {
            listener.onClick(view, dataBean, position);
        }
    }

    //点击监听
    public interface OnItemClickListener {
        void onClick(View view, MallClassificationBean.DataBean.WpBean.SubCategoryBeanX.SubCategoryBean dataBean, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
