/*
 * Shows the right column of the drawer as one row per category group. Binding a group creates a
 * fresh CommodityManagementClassifyRightNewDrawerItemAdapter for that group's sub-categories and
 * attaches it to the row's nested RecyclerView. A tap on an inner category is relayed to this
 * adapter's OnItemClickListener. The listener is read when the tap happens, so setting it after
 * the rows are bound still works.
 */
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
 * Right column of the goods filter drawer: one row per category group, titled, with the group's
 * categories in a grid. A tap on a category reaches the OnItemClickListener.
 */
public class CommodityManagementClassifyRightNewDrawerAdapter extends RecyclerView.Adapter<CommodityManagementClassifyRightNewDrawerAdapter.MyHolder> {

    /**
     * Null until setCompanyBeans is called, and getItemCount reports 0 rows while it is null.
     */
    private List<CommosityMallClassifyBean.DataBean.WpBean.SubCategoryBeanX> companyBeans;
    public Context mContext;
    private OnItemClickListener listener;

    public CommodityManagementClassifyRightNewDrawerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setCompanyBeans(List<CommosityMallClassifyBean.DataBean.WpBean.SubCategoryBeanX> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodit_management_classify_right_drawer, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        CommosityMallClassifyBean.DataBean.WpBean.SubCategoryBeanX dataBean = companyBeans.get(position);
        holder.rightDrawerName.setText(dataBean.getTitle());
        // A new inner adapter on each bind means a recycled row never keeps the previous group's
        // categories or click handler.
        CommodityManagementClassifyRightNewDrawerItemAdapter itemAdapter = new CommodityManagementClassifyRightNewDrawerItemAdapter(mContext);
        holder.rightDrawerRecyclerview.setAdapter(itemAdapter);
        itemAdapter.setCompanyBeans(dataBean.getSubCategory());
        itemAdapter.setOnItemClickListener(new CommodityManagementClassifyRightNewDrawerItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CommosityMallClassifyBean.DataBean.WpBean.SubCategoryBeanX.SubCategoryBean subCategoryBean, int i) {
                // Checked on each tap, so a listener set later still receives the taps.
                if (listener != null) {
                    listener.onClick(view, subCategoryBean, i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows before data arrives, or after null is passed.
        return companyBeans == null ? 0 : companyBeans.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.right_drawer_name)
        TextView rightDrawerName;
        @BindView(R.id.right_drawer_recyclerview)
        RecyclerView rightDrawerRecyclerview;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //点击监听
    public interface OnItemClickListener {
        void onClick(View view, CommosityMallClassifyBean.DataBean.WpBean.SubCategoryBeanX.SubCategoryBean dataBean, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
