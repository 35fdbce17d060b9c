/*
 * Shows the mall's top categories by title and hands a tapped row to its own OnItemClickListener.
 * The base adapter binds, colors and shades the rows.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.view.View;

import com.kh.shopmerchants.bean.MallClassificationBean;

/**
 * First column of the mall category picker: the top categories. The first one starts selected.
 */
public class MallClassifyLeftAdapter extends ClassifyTextAdapter<MallClassificationBean.DataBean.WpBean> {

    public MallClassifyLeftAdapter(Context mContext) {
        // Index 0 marks the first category. true paints the rows grey and the selected row white.
        super(mContext, 0, true);
    }

    @Override
    protected String text(MallClassificationBean.DataBean.WpBean dataBean) {
        // The row text is the category title.
        return dataBean.getTitle();
    }

    @Override
    protected void onClick(View view, MallClassificationBean.DataBean.WpBean dataBean, int position) {
        // Taps are dropped while no listener is set.
        if (listener != null) {
            listener.onClick(view, dataBean, position);
        }
    }

    //点击监听
    public interface OnItemClickListener {
        void onClick(View view, MallClassificationBean.DataBean.WpBean dataBean, int position);
    }

    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
