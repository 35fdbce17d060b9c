/*
 * Shows the detail lines of one order as rows of a RecyclerView, each row with an image, name,
 * price, count, totals and two status-dependent buttons. Rows come from mDataListBeanList.
 * onRefresh replaces its contents, dropping the first three entries when the adapter was built
 * with type 1, and onLoad appends to it; both then redraw every row. onBindDataViewHolder fills a
 * row from its item and routes clicks on both buttons and on the row body to one listener, which
 * stays null until setItemListener is called.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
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
import com.kh.shopmerchants.bean.OrderListBean;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.UserInforM;

import java.util.ArrayList;
import java.util.List;

import org.daimhim.rvadapter.RecyclerContract;
import org.daimhim.rvadapter.RecyclerViewClick;
import org.daimhim.rvadapter.RecyclerViewEmpty;

public class AllOrderListGroupItemAdapter extends RecyclerViewEmpty<AllOrderListGroupItemAdapter.HotSpellGroupItemAdapterViewHolder> implements RecyclerContract.SimpleContract<List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean>, OrderListBean.DataBean.ListBean.OrderDetailViewListBean> {

    private Context mContext;

    private List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> mDataListBeanList;
    /**
     * Only the value 1 changes behaviour: it makes onRefresh skip the first three entries.
     */
    private int mGetType;

    public AllOrderListGroupItemAdapter(Context pContext, int getType) {
        mContext = pContext;
        mGetType = getType;
        // The list starts empty, so the data count is 0 until the first onRefresh or onLoad.
        mDataListBeanList = new ArrayList<>();
    }

    @Override
    public HotSpellGroupItemAdapterViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved.
        return new HotSpellGroupItemAdapterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_all_order_group_chrlid, parent, false), this);
    }

    @Override
    public void onBindDataViewHolder(HotSpellGroupItemAdapterViewHolder holder, int position) {
        // final so the three click listeners below capture the item bound at this position.
        final OrderListBean.DataBean.ListBean.OrderDetailViewListBean lItem = mDataListBeanList.get(position);
        Relogin userInfo = UserInforM.getUserInfoMerchant(mContext);
        userInfo.getData();
        // 商品展示
        if (!TextsUtils.isEmpty(lItem.getGoodsImg())) {
            // The stored image path is relative and is appended to the fixed host.
            String url = "https://www.shop.example" + lItem.getGoodsImg();
            // The same drawable serves as the placeholder while loading and as the image on
            // failure.
            Glide.with(mContext).load(url).placeholder(R.mipmap.putumoren).error(R.mipmap.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.itemChrlidAllOrderImage);
        } else {
            // Without an image path the row still loads the default drawable, so a recycled row
            // never keeps the previous item's picture.
            Glide.with(mContext).load(R.mipmap.putumoren).placeholder(R.mipmap.putumoren).error(R.mipmap.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.itemChrlidAllOrderImage);
        }
        holder.itemChrlidAllOrderName.setText(lItem.getGoodsName());
        holder.itemChrlidAllOrderSpecification.setText(lItem.getSpecification());
        // A count of 3 is shown as "X3"; the prices below get a "¥" prefix the same way.
        holder.itemChrlidAllOrderNumber.setText("X" + lItem.getGoodsCount());
        holder.itemChrlidAllOrderPrice.setText("¥" + lItem.getGoodsPrice());
        holder.itemChrlidAllOrderTotalMoney.setText("¥" + lItem.getTotalPrice());
        holder.itemChrlidAllOrderTotal.setText("¥" + lItem.getMallPrice());

        // Statuses 0, 2 and any unlisted value hide both buttons. Status 1 shows only the
        // after-sales button, with its after-sales label. Button texts are set only for 1, 3, 10
        // and 60.
        if (lItem.getOrderDetailStatus() == 0) {
            holder.itemChrlidAllOrderAfterSales.setVisibility(View.GONE);
            holder.itemChrlidAllOrderUpOrderNum.setVisibility(View.GONE);
        } else if (lItem.getOrderDetailStatus() == 1) {
            holder.itemChrlidAllOrderAfterSales.setVisibility(View.VISIBLE);
            holder.itemChrlidAllOrderUpOrderNum.setVisibility(View.GONE);
            holder.itemChrlidAllOrderAfterSales.setText("售后中");
        } else if (lItem.getOrderDetailStatus() == 2) {
            holder.itemChrlidAllOrderAfterSales.setVisibility(View.GONE);
            holder.itemChrlidAllOrderUpOrderNum.setVisibility(View.GONE);
        } else if (lItem.getOrderDetailStatus() == 3) {
            holder.itemChrlidAllOrderAfterSales.setVisibility(View.VISIBLE);
            holder.itemChrlidAllOrderUpOrderNum.setVisibility(View.VISIBLE);
            holder.itemChrlidAllOrderAfterSales.setText("申请售后");
            holder.itemChrlidAllOrderUpOrderNum.setText("去发货");
        } else if (lItem.getOrderDetailStatus() == 10) {
            holder.itemChrlidAllOrderAfterSales.setVisibility(View.GONE);
            holder.itemChrlidAllOrderUpOrderNum.setVisibility(View.VISIBLE);
            holder.itemChrlidAllOrderAfterSales.setText("确认收货");
            holder.itemChrlidAllOrderUpOrderNum.setText("查看物流");
        } else if (lItem.getOrderDetailStatus() == 60) {
            holder.itemChrlidAllOrderAfterSales.setVisibility(View.GONE);
            holder.itemChrlidAllOrderUpOrderNum.setVisibility(View.VISIBLE);
            holder.itemChrlidAllOrderAfterSales.setText("申请售后");
            holder.itemChrlidAllOrderUpOrderNum.setText("查看物流");
        } else {
            holder.itemChrlidAllOrderAfterSales.setVisibility(View.GONE);
            holder.itemChrlidAllOrderUpOrderNum.setVisibility(View.GONE);
        }

        // Listeners are set on every bind, replacing those left on a recycled row from its earlier
        // item.
        holder.itemChrlidAllOrderUpOrderNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three views call the same callback; the receiver tells them apart by the
                // clicked view v. Until a listener is set, clicks do nothing.
                if (mHotSpellGroupItemListener != null)
                    mHotSpellGroupItemListener.ItemListClick(lItem, v);
            }
        });

        holder.itemChrlidAllOrderAfterSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHotSpellGroupItemListener != null)
                    mHotSpellGroupItemListener.ItemListClick(lItem, v);
            }
        });

        holder.itemChrlidAllOrderLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHotSpellGroupItemListener != null)
                    mHotSpellGroupItemListener.ItemListClick(lItem, v);
            }
        });
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every data row uses the same view type, so one layout serves all rows.
        return 4;
    }

    @Override
    public int getDataItemCount() {
        return mDataListBeanList.size();
    }

    @Override
    public void onRefresh(List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> pNearShopInfosBeans) {
        // Clearing first makes this a full replacement, not an append.
        mDataListBeanList.clear();
        // With type 1 and five entries, indices 0 to 2 are dropped and entries 3 and 4 are kept;
        // three or fewer entries leave the list empty.
        if (mGetType == 1) {
            // skip the first three entries
            for (int i = 0; i < pNearShopInfosBeans.size(); i++) {
                if (i == 0 || i == 1 || i == 2) {
                } else {
                    mDataListBeanList.add(pNearShopInfosBeans.get(i));
                }
            }
        } else {
            mDataListBeanList.addAll(pNearShopInfosBeans);
        }

        // Redraws all rows, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public OrderListBean.DataBean.ListBean.OrderDetailViewListBean getItem(int position) {
        // Indexes the filtered list, so with type 1 position 0 is the fourth entry passed to
        // onRefresh.
        return mDataListBeanList.get(position);
    }

    @Override
    public void onLoad(List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> pNearShopInfosBeans) {
        // Appends every entry; the type 1 skip applies only to onRefresh.
        mDataListBeanList.addAll(pNearShopInfosBeans);
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views; its fields are filled by the binding class through ButterKnife.bind.
     */
    class HotSpellGroupItemAdapterViewHolder extends RecyclerViewClick.ClickViewHolder {
        @BindView(R.id.item_chrlid_all_order_image)
        ImageView itemChrlidAllOrderImage;
        @BindView(R.id.item_chrlid_all_order_name)
        TextView itemChrlidAllOrderName;
        @BindView(R.id.item_chrlid_all_order_price)
        TextView itemChrlidAllOrderPrice;
        @BindView(R.id.item_chrlid_all_order_number)
        TextView itemChrlidAllOrderNumber;
        @BindView(R.id.item_chrlid_all_order_total)
        TextView itemChrlidAllOrderTotal;
        @BindView(R.id.item_chrlid_all_order_specification)
        TextView itemChrlidAllOrderSpecification;
        @BindView(R.id.item_chrlid_all_order_total_money)
        TextView itemChrlidAllOrderTotalMoney;
        @BindView(R.id.item_chrlid_all_order_up_order_num)
        TextView itemChrlidAllOrderUpOrderNum;
        @BindView(R.id.item_chrlid_all_order_after_sales)
        TextView itemChrlidAllOrderAfterSales;
        @BindView(R.id.item_chrlid_all_order_linear)
        LinearLayout itemChrlidAllOrderLinear;

        public HotSpellGroupItemAdapterViewHolder(View itemView, RecyclerViewEmpty pRecyclerViewEmpty) {
            super(itemView);
            // Fills all @BindView fields from itemView and throws if a required id is absent from
            // the row layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Single receiver for row and button clicks; null means clicks are ignored.
     */
    private HotSpellGroupItemListener mHotSpellGroupItemListener;

    public void setItemListener(HotSpellGroupItemListener pHotSpellGroupItemListener) {
        mHotSpellGroupItemListener = pHotSpellGroupItemListener;
    }

    /**
     * Gets the detail item of the clicked row together with the view that was clicked.
     */
    public interface HotSpellGroupItemListener {
        void ItemListClick(OrderListBean.DataBean.ListBean.OrderDetailViewListBean beanList, View v);
    }
}
