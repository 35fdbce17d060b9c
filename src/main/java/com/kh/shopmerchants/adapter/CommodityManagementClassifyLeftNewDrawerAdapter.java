package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.view.View;

import com.kh.shopmerchants.bean.CommosityMallClassifyBean;

/**
 * Left column of the goods filter drawer: the top mall categories. The first one starts selected,
 * as the right column starts with its groups.
 */
public class CommodityManagementClassifyLeftNewDrawerAdapter extends ClassifyTextAdapter<CommosityMallClassifyBean.DataBean.WpBean> {

    public CommodityManagementClassifyLeftNewDrawerAdapter(Context mContext) {
        super(mContext, 0, true);
    }

    @Override
    protected String text(CommosityMallClassifyBean.DataBean.WpBean dataBean) {
        return dataBean.getTitle();
    }

    @Override
    protected void onClick(View view, CommosityMallClassifyBean.DataBean.WpBean dataBean, int position) {
        if (listener != null) {
            listener.onClick(view, dataBean, position);
        }
    }

    //点击监听
    public interface OnItemClickListener {
        void onClick(View view, CommosityMallClassifyBean.DataBean.WpBean dataBean, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
