package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.view.View;

/**
 * The shipping-time choices of the time dialog. The first one starts selected, as the dialog
 * preselects it.
 */
public class DialogFreightSetTimeAdapter extends ClassifyTextAdapter<String> {

    public DialogFreightSetTimeAdapter(Context mContext) {
        super(mContext, 0, false);
    }

    @Override
    protected String text(String dataBean) {
        return dataBean;
    }

    @Override
    protected void onClick(View view, String dataBean, int position) {
        if (listener != null) {
            listener.onClick(view, dataBean, position);
        }
    }

    //点击监听
    public interface OnItemClickListener {
        void onClick(View view, String dataBean, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
