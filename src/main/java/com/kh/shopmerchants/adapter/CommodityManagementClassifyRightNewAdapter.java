/*
 * Lists the products of a mall category in a RecyclerView, with row buttons for shelving, deleting
 * and adding to flash delivery. It keeps its own list, which setCompanyBeans empties and refills
 * from the caller's list before redrawing, so the adapter never holds the caller's list itself.
 * onBindViewHolder fills each row from one item and hooks the row, shelf, flash-delivery and
 * delete views to one OnItemClickListener, which receives the tapped view and the item. The
 * listener is read at click time, so setting it after binding still takes effect.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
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
import com.kh.shopmerchants.bean.CommodityManagementClassifyProductListBean;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CommodityManagementClassifyRightNewAdapter extends RecyclerView.Adapter<CommodityManagementClassifyRightNewAdapter.MyHolder> {

    /**
     * Created empty in the constructor and only ever cleared and refilled, so it is never null.
     */
    private List<CommodityManagementClassifyProductListBean.DataBean.ListBean> companyBeans;
    private ILvItemClick iLvItemClick;
    public Context mContext;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;


    public CommodityManagementClassifyRightNewAdapter(Context mContext) {
        this.mContext = mContext;
        companyBeans = new ArrayList<>();
    }


    /**
     * The argument must be non-null, since addAll reads it, and an empty list empties the adapter.
     * Elements are copied into the owned list, so later changes to the caller's list are not shown
     * until this is called again.
     */
    public void setCompanyBeans(List<CommodityManagementClassifyProductListBean.DataBean.ListBean> companyBeansList) {
        this.companyBeans.clear();
        this.companyBeans.addAll(companyBeansList);
        LogUtil.e(companyBeans.size() + "=====companyBeans.size()========");
        notifyDataSetChanged();
    }

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodit_management_classify_right_mall, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // final so each click handler keeps the item bound at this position.
        final CommodityManagementClassifyProductListBean.DataBean.ListBean dataBean = companyBeans.get(position);
        LogUtil.e(dataBean.getSpuTitle() + "=======.getSpuTitle()========");
        holder.itemClassifyRightName.setText(dataBean.getSpuTitle());
        holder.itemClassifyRightNewPrice.setText("¥" + dataBean.getSpuPrice());
        // Discount and old-price views are always hidden in this row; only the current price is
        // shown, e.g. 25.5 as ¥25.5.
        holder.itemClassifyRightDiscount.setVisibility(View.GONE);
        holder.itemClassifyRightOldPrice.setVisibility(View.GONE);
        // State 0 shows 上架 and state 1 shows 下架. Any other value sets nothing, leaving the text a
        // recycled holder showed last.
        if (dataBean.getSpuSaleState() == 0) {
            holder.itemClassifyRightShelves.setText("上架");
        } else if (dataBean.getSpuSaleState() == 1) {
            holder.itemClassifyRightShelves.setText("下架");
        }
        // State 1 shows the added label in grey and disables the button; state 0 restores the add
        // label, the darker color and the enabled state. All three are reset because holders are
        // reused across items. Values other than 0 and 1 leave the previous look.
        if (dataBean.getQuickDeliveryState() == 1) {
            holder.itemClassifyRightAddFlashSend.setText("已加入闪送");
            holder.itemClassifyRightAddFlashSend.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            holder.itemClassifyRightAddFlashSend.setEnabled(false);
        } else if (dataBean.getQuickDeliveryState() == 0) {
            holder.itemClassifyRightAddFlashSend.setText("加入闪送");
            holder.itemClassifyRightAddFlashSend.setTextColor(mContext.getResources().getColor(R.color.color666666));
            holder.itemClassifyRightAddFlashSend.setEnabled(true);
        }
        holder.itemClassifyRightSale.setText("月销 " + dataBean.getSpuMonthSales());
        // Stock follows the 库存 label directly, so a stock of 8 reads 库存8, with no space, unlike
        // the monthly-sales text.
        holder.itemClassifyRightInventory.setText("库存" + dataBean.getStock());
        // The item's image path is joined to a fixed host prefix. One default picture covers both
        // loading and failure, and full disk caching is enabled.
        Glide.with(mContext)
                .load("https://www.shop.example" + dataBean.getSpuImg())
                .placeholder(R.mipmap.putumoren)
                .error(R.mipmap.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.itemClassifyRightImage);

        // All four handlers below pass the same item, so the listener can tell the actions apart
        // only by the view it receives, for example by its id.
        holder.itemHomeClassifyChildBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, dataBean);
                }
            }
        });

        holder.itemClassifyRightShelves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, dataBean);
                }
            }
        });

        // A disabled view does not deliver clicks, so once state 1 has disabled the button, this
        // handler is not reached for that row.
        holder.itemClassifyRightAddFlashSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, dataBean);
                }
            }
        });

        holder.itemClassifyRightDelet.setOnClickListener(new View.OnClickListener() {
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
        // Logs the size each time the RecyclerView asks for the count.
        LogUtil.e(companyBeans.size() + "======companyBeans.size()=======");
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
     * Holds one row's views, which ButterKnife.bind assigns from the row in the constructor; all
     * eleven ids must exist in the layout.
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
        @BindView(R.id.item_classify_right_delet)
        TextView itemClassifyRightDelet;
        @BindView(R.id.item_classify_right_add_flash_send)
        TextView itemClassifyRightAddFlashSend;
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
     * One callback for every clickable view of a row.
     */
    public interface OnItemClickListener {
        void onClick(View view, CommodityManagementClassifyProductListBean.DataBean.ListBean dataBean);
    }

    public interface OnItemLongClickListener {
        void onClick(int position);
    }
}
