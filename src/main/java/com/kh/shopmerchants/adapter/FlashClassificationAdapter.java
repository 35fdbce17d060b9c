/*
 * Shows shop categories as swipeable rows, each with a name, a product-count description, and edit
 * and delete controls. The state given to the constructor decides on every bind whether editing is
 * offered: state 1 disables the SwipeLayout and hides the delete and edit views, while any other
 * value enables and shows them. Taps on delete, edit and the row body all go to one
 * OnItemClickListener along with the row's DataBean, which tells them apart by the view passed.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.CommodityManagementClassifyLeftBean;
import com.norvivex.common.interfaces.ILvItemClick;

import java.util.ArrayList;
import java.util.List;

public class FlashClassificationAdapter extends RecyclerView.Adapter<FlashClassificationAdapter.MyHolder> {


    private List<CommodityManagementClassifyLeftBean.DataBean> companyBeans;
    public Context mContext;
    /**
     * Display mode fixed at construction and compared only with 1.
     */
    private int getState;

    public FlashClassificationAdapter(Context mContext, int state) {
        this.mContext = mContext;
        getState = state;
        // Starts with an empty list so the adapter shows zero rows before data arrives.
        // getItemCount also guards against a later null from setCompanyBeans.
        companyBeans = new ArrayList<>();
    }

    public void setCompanyBeans(List<CommodityManagementClassifyLeftBean.DataBean> companyBeans) {
        // Stored by reference and every row is rebound.
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    private ILvItemClick iLvItemClick;

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flash_classification, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final CommodityManagementClassifyLeftBean.DataBean dataBean = companyBeans.get(position);
        holder.itemFlashClassificationName.setText(dataBean.getShopCategoryName());
        holder.itemFlashClassificationNumberProduct.setText(dataBean.getShopCategoryGoodsDes());
        // Both branches set every flag, because holders are recycled and each bind must fully
        // overwrite whatever state the row view was left in.
        if (getState == 1) {
            holder.sl.setFocusable(false);
            holder.sl.setEnabled(false);
            holder.tvDelete.setVisibility(View.GONE);
            holder.ll_delete.setVisibility(View.GONE);
            holder.itemFlashClassificationEdit.setVisibility(View.GONE);
        } else {
            holder.sl.setFocusable(true);
            holder.sl.setEnabled(true);
            holder.tvDelete.setVisibility(View.VISIBLE);
            holder.ll_delete.setVisibility(View.VISIBLE);
            holder.itemFlashClassificationEdit.setVisibility(View.VISIBLE);
        }

        // All three handlers are rebuilt on each bind, so the captured dataBean matches the row's
        // current entry. Each one reads the listener field at tap time.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, dataBean);
                }
            }
        });
        holder.itemFlashClassificationEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, dataBean);
                }
            }
        });
        // The row body reports to the same listener as edit and delete; only the view argument
        // differs.
        holder.itemHomeClassifyChildBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind ever reads from it.
        return companyBeans == null ? 0 : companyBeans.size();
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.item_flash_classification_name)
        TextView itemFlashClassificationName;
        @BindView(R.id.item_flash_classification_number_product)
        TextView itemFlashClassificationNumberProduct;
        @BindView(R.id.item_flash_classification_edit)
        TextView itemFlashClassificationEdit;
        @BindView(R.id.item_home_classify_child_btn)
        LinearLayout itemHomeClassifyChildBtn;
        @BindView(R.id.sl)
        SwipeLayout sl;
        @BindView(R.id.ll_delete)
        LinearLayout ll_delete;

        public MyHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the seven annotated fields through
            // FlashClassificationAdapter$MyHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }


    //点击监听
    public interface OnItemClickListener {
        /**
         * Receives the tapped view, which is the delete text, the edit text or the row body,
         * together with that row's DataBean; no position is given.
         */
        void onClick(View view, CommodityManagementClassifyLeftBean.DataBean dataBean);
    }

    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    private FlashClassificationAdapter.OnItemClickListener listener;

    private FlashClassificationAdapter.OnItemLongClickListener longClickListener;

    public void setOnItemClickListener(FlashClassificationAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(FlashClassificationAdapter.OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }


}
