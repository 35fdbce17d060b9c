package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;

import java.util.ArrayList;

/**
 * The shipping-time choices of the time dialog. The first one starts selected, as the dialog
 * preselects it.
 */
public class DialogFreightSetTimeAdapter extends RecyclerView.Adapter<DialogFreightSetTimeAdapter.MyHolder> {

    private ArrayList<String> companyBeans;
    public Context mContext;
    private int selectedPosition = 0;

    public DialogFreightSetTimeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setCompanyBeans(ArrayList<String> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_text, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final String dataBean = companyBeans.get(position);
        holder.itemClassifyName.setText(dataBean);
        // The selected row shows red text; the caller moves the selection and redraws.
        holder.itemClassifyName.setTextColor(mContext.getResources().getColor(position == selectedPosition ? R.color.colorPrimary : R.color.color333333));
        holder.itemClassifyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, dataBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return companyBeans == null ? 0 : companyBeans.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_classify_name)
        TextView itemClassifyName;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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
