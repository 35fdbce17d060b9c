/*
 * Shows product items in a RecyclerView, one row per item, from a list the caller supplies.
 * setCompanyBeans swaps in a new list and redraws, and onCreateViewHolder inflates a row whose
 * holder wires its views. onBindViewHolder copies title, prices, discount, shelf state, monthly
 * sales, stock and image into the row and attaches click handlers. The row and the shelf button
 * both report through one OnItemClickListener, passing the tapped view and the item.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.CommodityManagementClassifyRightBean;
import com.norvivex.common.interfaces.ILvItemClick;

import java.util.List;

public class CommodityManagementClassifyRightAdapter extends RecyclerView.Adapter<CommodityManagementClassifyRightAdapter.MyHolder> {

    /**
     * Kept by reference, not copied, and null until setCompanyBeans runs; getItemCount reports
     * zero then, so no bind is attempted.
     */
    private List<CommodityManagementClassifyRightBean.DataBean> companyBeans;
    private ILvItemClick iLvItemClick;
    public Context mContext;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;


    public CommodityManagementClassifyRightAdapter(Context mContext) {
        this.mContext = mContext;

    }


    /**
     * Stores the caller's list itself, so edits the caller makes afterwards show up only once the
     * adapter is notified; notifyDataSetChanged rebinds every visible row.
     */
    public void setCompanyBeans(List<CommodityManagementClassifyRightBean.DataBean> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodit_management_classify_right, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // final so the click handlers below capture the item bound at this position.
        final CommodityManagementClassifyRightBean.DataBean dataBean = companyBeans.get(position);
        holder.itemClassifyRightName.setText(dataBean.getSpuTitle());
        // Price text is the yuan sign followed by the value, so a price of 25.5 shows as ¥25.5.
        holder.itemClassifyRightNewPrice.setText("¥" + dataBean.getSpuPrce());
        // Both discount views are set in each branch because a recycled holder may still show them
        // from an earlier discounted item.
        if (dataBean.isIsDiscount()) {
            holder.itemClassifyRightDiscount.setVisibility(View.VISIBLE);
            holder.itemClassifyRightDiscount.setText(dataBean.getDiscountRate());
            holder.itemClassifyRightOldPrice.setVisibility(View.VISIBLE);
            holder.itemClassifyRightOldPrice.setText("¥" + dataBean.getPriceBeforeDiscount());
            // setFlags replaces the paint's flag set with the strike-through flag alone, so the
            // old price is drawn crossed out.
            holder.itemClassifyRightOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.itemClassifyRightDiscount.setVisibility(View.GONE);
            holder.itemClassifyRightOldPrice.setVisibility(View.GONE);
        }
        // A value of 1 gives the 上架 label; every other value gives 下架.
        if (dataBean.getSpuQuickdeliverySaleable() == 1) {
            holder.itemClassifyRightShelves.setText("上架");
        } else {
            holder.itemClassifyRightShelves.setText("下架");
        }
        holder.itemClassifyRightSale.setText("月销 " + dataBean.getSpuMonthSales());
        holder.itemClassifyRightInventory.setText(dataBean.getStock());
        // The item's image path is appended to a fixed host prefix. The same default picture is
        // shown while loading and on failure, and DiskCacheStrategy.ALL keeps both the downloaded
        // data and the decoded result on disk.
        Glide.with(mContext)
                .load("https://www.shop.example" + dataBean.getSpuImg())
                .placeholder(R.mipmap.putumoren)
                .error(R.mipmap.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.itemClassifyRightImage);

        // The row and the shelf button send the same item, so the receiver tells them apart only
        // by the View argument. The listener is read at click time, so setting it after binding
        // still takes effect.
        holder.itemHomeClassifyChildBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onClick(v, dataBean);
                }
            }
        });

        holder.itemClassifyRightShelves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onClick(v, dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero when no list has been set yet.
        return companyBeans == null ? 0 : companyBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置长按事件监听
     */
    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields in the constructor
     * through this holder's binding class.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_classify_right_image)
        ImageView itemClassifyRightImage;
        @BindView(R.id.item_classify_right_name)
        TextView itemClassifyRightName;
        @BindView(R.id.item_classify_right_sale)
        TextView itemClassifyRightSale;
        @BindView(R.id.item_classify_right_inventory)
        TextView itemClassifyRightInventory;
        @BindView(R.id.item_classify_right_new_price)
        TextView itemClassifyRightNewPrice;
        @BindView(R.id.item_classify_right_old_price)
        TextView itemClassifyRightOldPrice;
        @BindView(R.id.item_classify_right_discount)
        TextView itemClassifyRightDiscount;
        @BindView(R.id.item_classify_right_shelves)
        TextView itemClassifyRightShelves;
        @BindView(R.id.item_home_classify_child_btn)
        LinearLayout itemHomeClassifyChildBtn;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Single callback shared by every clickable view in a row.
     */
    public interface OnItemClickListener {
        void onClick(View view, CommodityManagementClassifyRightBean.DataBean singleRushSeckillCommodityBean);
    }

    public interface OnItemLongClickListener {
        void onClick(int position);
    }
}
