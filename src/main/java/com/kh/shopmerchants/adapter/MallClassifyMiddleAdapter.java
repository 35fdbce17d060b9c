/*
 * Shows the second level of the mall categories by title and hands a tapped row to its own
 * OnItemClickListener.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.view.View;

import com.kh.shopmerchants.bean.MallClassificationBean;

/**
 * Second column of the mall category picker. -1 selects no row.
 */
public class MallClassifyMiddleAdapter extends ClassifyTextAdapter<MallClassificationBean.DataBean.WpBean.SubCategoryBeanX> {

    public MallClassifyMiddleAdapter(Context mContext) {
        // -1 matches no row index, so every row keeps the grey text until setSelectedPosition and
        // a redraw. false leaves the backgrounds unshaded.
        super(mContext, -1, false);
    }

    @Override
    protected String text(MallClassificationBean.DataBean.WpBean.SubCategoryBeanX dataBean) {
        // The row text is the sub-category title.
        return dataBean.getTitle();
    }

    @Override
    protected void onClick(View view, MallClassificationBean.DataBean.WpBean.SubCategoryBeanX dataBean, int position) {
        // Taps are ignored without a listener, and the selection is not moved here.
        if (listener != null) {
            listener.onClick(view, dataBean, position);
        }
    }

    //点击监听
    public interface OnItemClickListener {
        void onClick(View view, MallClassificationBean.DataBean.WpBean.SubCategoryBeanX dataBean, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
