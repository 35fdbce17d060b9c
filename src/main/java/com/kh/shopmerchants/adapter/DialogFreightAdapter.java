/*
 * Lists the freight templates by name and hands a tapped template to its own OnItemClickListener.
 * ClassifyTextAdapter binds and colors the rows.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.view.View;

import com.kh.shopmerchants.bean.CommodityFreightBean;

/**
 * The freight templates of the freight dialog. The first one starts selected, as the dialog
 * preselects it.
 */
public class DialogFreightAdapter extends ClassifyTextAdapter<CommodityFreightBean.DataBean> {

    public DialogFreightAdapter(Context mContext) {
        // Index 0 marks the first template. false skips the grey and white backgrounds, so only
        // the text color marks the selected row.
        super(mContext, 0, false);
    }

    @Override
    protected String text(CommodityFreightBean.DataBean dataBean) {
        // The row text is the template name.
        return dataBean.getName();
    }

    @Override
    protected void onClick(View view, CommodityFreightBean.DataBean dataBean, int position) {
        // Without a listener a tap is ignored.
        if (listener != null) {
            listener.onClick(view, dataBean, position);
        }
    }

    //点击监听
    public interface OnItemClickListener {
        void onClick(View view, CommodityFreightBean.DataBean dataBean, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
