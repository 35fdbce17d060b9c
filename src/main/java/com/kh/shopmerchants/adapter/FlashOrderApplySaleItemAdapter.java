/*
 * Shows the goods lines of an order as rows in a list built on RecyclerViewEmpty, each row with a
 * name, count, price and an image loaded through Glide. Data enters through onRefresh, which
 * replaces the list, or through onLoad, which appends to it. Both redraw the whole list.
 * getDataItemCount, getItem and the bind step all read that same list, so it should not be changed
 * without notifying the adapter.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.OrderListBean;
import com.norvivex.common.utils.TextsUtils;

import java.util.ArrayList;
import java.util.List;

import org.daimhim.rvadapter.RecyclerContract;
import org.daimhim.rvadapter.RecyclerViewClick;
import org.daimhim.rvadapter.RecyclerViewEmpty;

/**
 * describe:快速下单的商品item
 */

public class FlashOrderApplySaleItemAdapter extends RecyclerViewEmpty<FlashOrderApplySaleItemAdapter.ClassifyFlashSendGoodsShopItemAdapterViewHolder> implements RecyclerContract.SimpleContract<List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean>, OrderListBean.DataBean.ListBean.OrderDetailViewListBean> {
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Backing list for the rows. It is created empty in the constructor and never reassigned, so
     * refresh and load change it in place.
     */
    private List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> mDataListBeanList;
    private FlashOrderApplySaleItemAdapter.ClassifyFlashSendGoodsShopItemListener mhomeProductCategoryTopItemListener;
    private boolean isAllChoose;
    private OnSelectedAllListener mOnSelectedAllListener;
    public List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> chooseDataListBeanList;

    public FlashOrderApplySaleItemAdapter(Context pContext, RecyclerView recyclerView) {
        mContext = pContext;
        mRecyclerView = recyclerView;
        mDataListBeanList = new ArrayList<>();
        chooseDataListBeanList = new ArrayList<>();
    }

    @Override
    public ClassifyFlashSendGoodsShopItemAdapterViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new ClassifyFlashSendGoodsShopItemAdapterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_flash_make_sure_item, parent, false), this);
    }

    @Override
    public void onBindDataViewHolder(ClassifyFlashSendGoodsShopItemAdapterViewHolder holder, final int position) {
        // position indexes the backing list directly, so it must be below getDataItemCount. An
        // empty list yields no data rows to bind.
        OrderListBean.DataBean.ListBean.OrderDetailViewListBean quickCartViewListBean = mDataListBeanList.get(position);
        holder.itemMakesureOrderItemName.setText(quickCartViewListBean.getGoodsName());
        // The count is prefixed with x, so a count of 3 displays as x3. The price is turned into
        // text by concatenating it with an empty string.
        holder.itemMakesureOrderItemNumber.setText("x" + quickCartViewListBean.getGoodsCount());
        holder.itemMakesureOrderItemTotal.setText("" + quickCartViewListBean.getGoodsPrice());
        // setFlags replaces the paint's whole flag set rather than adding to it. The
        // original-price view is then hidden, so each row shows only the total.
        holder.itemMakesureOrderItemOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.itemMakesureOrderItemOriginal.setVisibility(View.GONE);

        // A path that TextsUtils does not report as empty is appended to a fixed host prefix and
        // loaded. Otherwise the else branch loads the default mipmap, so a recycled holder never
        // keeps the previous row's picture.
        if (!TextsUtils.isEmpty(quickCartViewListBean.getGoodsImg())) {
            Glide.with(mContext)
                    .load("https://www.merchant.example" + quickCartViewListBean.getGoodsImg())
                    .placeholder(R.mipmap.putumoren)
                    .error(R.mipmap.putumoren)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.itemMakesureOrderItemIcon);
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.putumoren)
                    .placeholder(R.mipmap.putumoren)
                    .error(R.mipmap.putumoren)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.itemMakesureOrderItemIcon);
        }
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every data row reports the same fixed view type, so all rows share one holder layout.
        return 79;
    }

    @Override
    public int getDataItemCount() {
        return mDataListBeanList.size();
    }

    @Override
    protected int getSpanSize(int defSize, int position) {
        // Returns 1 for every position and ignores defSize.
        return 1;
    }

    @Override
    public void onRefresh(List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> pNearShopInfosBeans) {
        // The list is cleared before addAll so it ends up holding exactly the new items. A null
        // argument would make addAll throw after the clear, leaving the list empty.
        mDataListBeanList.clear();
        mDataListBeanList.addAll(pNearShopInfosBeans);
        notifyDataSetChanged();
    }

    @Override
    public OrderListBean.DataBean.ListBean.OrderDetailViewListBean getItem(int position) {
        return mDataListBeanList.get(position);
    }

    @Override
    public void onLoad(List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> pNearShopInfosBeans) {
        // Appends without removing duplicates, so loading the same page twice shows its items
        // twice. The full notifyDataSetChanged redraws the old rows as well.
        mDataListBeanList.addAll(pNearShopInfosBeans);
        notifyDataSetChanged();
    }

    public interface ClassifyFlashSendGoodsShopItemListener {
        public void ItemListClick();
    }

    public void setItemListener(ClassifyFlashSendGoodsShopItemListener homeProductCategoryTopItemListener) {
        mhomeProductCategoryTopItemListener = homeProductCategoryTopItemListener;
    }

    /**
     * Holder for one goods row. ButterKnife.bind fills its views in the constructor, and the
     * adapter argument is accepted but not stored.
     */
    class ClassifyFlashSendGoodsShopItemAdapterViewHolder extends RecyclerViewClick.ClickViewHolder {
        @BindView(R.id.item_makesure_order_item_icon)
        ImageView itemMakesureOrderItemIcon;
        @BindView(R.id.item_makesure_order_item_name)
        TextView itemMakesureOrderItemName;
        @BindView(R.id.item_makesure_order_item_number)
        TextView itemMakesureOrderItemNumber;
        @BindView(R.id.item_makesure_order_item_original)
        TextView itemMakesureOrderItemOriginal;
        @BindView(R.id.item_makesure_order_item_total)
        TextView itemMakesureOrderItemTotal;

        public ClassifyFlashSendGoodsShopItemAdapterViewHolder(View itemView, RecyclerViewEmpty pRecyclerViewEmpty) {
            super(itemView);
            // Binding must run here before onBindDataViewHolder reads the fields, otherwise they
            // are still null.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 选择商品清单
     */
    public interface OnSelectedAllListener {
        void onSelectedAll(List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> selectedAll);
    }

    /**
     * 为全选设计的监听
     */
    public void addSelectedListener(FlashOrderApplySaleItemAdapter.OnSelectedAllListener onSelectedAllListener) {
        this.mOnSelectedAllListener = onSelectedAllListener;
    }
}
