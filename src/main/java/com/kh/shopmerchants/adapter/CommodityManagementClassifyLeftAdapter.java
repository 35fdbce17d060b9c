/*
 * Supplies the category name as each row's text and hands a tapped row to its own
 * OnItemClickListener. ClassifyTextAdapter does the binding, coloring and shading.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.view.View;

import com.kh.shopmerchants.bean.CommodityManagementClassifyLeftBean;

/**
 * Left column of the quick-delivery goods: the shop's own categories. The first one starts selected.
 */
public class CommodityManagementClassifyLeftAdapter extends ClassifyTextAdapter<CommodityManagementClassifyLeftBean.DataBean> {

    public CommodityManagementClassifyLeftAdapter(Context mContext) {
        // Selection index 0 marks the first row. true paints the rows grey and the selected row
        // white.
        super(mContext, 0, true);
    }

    @Override
    protected String text(CommodityManagementClassifyLeftBean.DataBean dataBean) {
        // The row text is the shop category name.
        return dataBean.getShopCategoryName();
    }

    @Override
    protected void onClick(View view, CommodityManagementClassifyLeftBean.DataBean dataBean, int position) {
        // Without a listener a tap does nothing, and the selection never moves here.
        if (listener != null) {
            listener.onClick(view, dataBean, position);
        }
    }

    //点击监听
    public interface OnItemClickListener {
        void onClick(View view, CommodityManagementClassifyLeftBean.DataBean dataBean, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
