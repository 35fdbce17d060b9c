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
import com.kh.shopmerchants.bean.CommosityMallClassifyBean;

import java.util.List;

/**
 * Left column of the goods filter drawer: the top mall categories. The first one starts selected,
 * as the right column starts with its groups.
 */
public class CommodityManagementClassifyLeftNewDrawerAdapter extends RecyclerView.Adapter<CommodityManagementClassifyLeftNewDrawerAdapter.MyHolder> {

    private List<CommosityMallClassifyBean.DataBean.WpBean> companyBeans;
    public Context mContext;
    private int selectedPosition = 0;

    public CommodityManagementClassifyLeftNewDrawerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setCompanyBeans(List<CommosityMallClassifyBean.DataBean.WpBean> companyBeans) {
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
        final CommosityMallClassifyBean.DataBean.WpBean dataBean = companyBeans.get(position);
        holder.itemClassifyName.setText(dataBean.getTitle());
        // The selected row shows red text on white, the others sit on grey; the caller moves the selection and redraws.
        holder.itemClassifyName.setTextColor(mContext.getResources().getColor(position == selectedPosition ? R.color.colorPrimary : R.color.color333333));
        holder.itemClassifyName.setBackgroundResource(position == selectedPosition ? R.color.white : R.color.colorf2f2f2);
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
        void onClick(View view, CommosityMallClassifyBean.DataBean.WpBean dataBean, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
