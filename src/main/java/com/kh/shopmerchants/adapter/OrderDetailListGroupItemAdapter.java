/*
 * Shows the goods lines of one order as list rows, each with a picture, prices, a buyer note and
 * up to two action buttons chosen by the line's status. Data comes in through onRefresh, which
 * replaces the list, and onLoad, which appends to it; both redraw the whole list.
 * onBindDataViewHolder reads the entry at the row position and fills the holder, whose fields
 * ButterKnife sets when the holder is built. Taps on either button go to the one listener given to
 * setItemListener, which receives the entry and the tapped view.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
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

public class OrderDetailListGroupItemAdapter extends
        RecyclerViewEmpty<OrderDetailListGroupItemAdapter.HotSpellGroupItemAdapterViewHolder>
        implements RecyclerContract.SimpleContract<List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean>,
        OrderListBean.DataBean.ListBean.OrderDetailViewListBean>{

    /**
     * Used to inflate rows and to start image loads.
     */
    private Context mContext;
    /**
     * Rows shown, in order; it starts empty, so no data rows appear until onRefresh or onLoad
     * runs.
     */
    private List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> mDataListBeanList;
    /**
     * May stay null; clicks then do nothing.
     */
    private HotSpellGroupItemListener mHotSpellGroupItemListener;
    /**
     * Chooses how onRefresh fills the list; any value but 1 keeps every entry.
     */
    private int mGetType ;


    public OrderDetailListGroupItemAdapter(Context pContext) {
        mContext = pContext;
        mDataListBeanList = new ArrayList<OrderListBean.DataBean.ListBean.OrderDetailViewListBean>();
    }

    @Override
    public HotSpellGroupItemAdapterViewHolder onCreateDataViewHolder(ViewGroup parent, int ViewType) {
        return new HotSpellGroupItemAdapterViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_order_detail_group_chrlid, parent, false), this);
    }

    @Override
    public void onBindDataViewHolder(final HotSpellGroupItemAdapterViewHolder rViewHolder, int position) {
        // position indexes straight into the list, so it must be below getDataItemCount.
        final OrderListBean.DataBean.ListBean.OrderDetailViewListBean lItem = mDataListBeanList.get(position);
        if (!TextsUtils.isEmpty(lItem.getGoodsImg())) {
            // The goods image path is appended to the server address to form the full URL. The
            // default picture shows while it loads and if it fails, and both the original and
            // resized images are cached on disk.
            Glide.with(mContext).load("https://www.merchant-shop.example" + lItem.getGoodsImg()).
                    placeholder(R.mipmap.putumoren)
                    .error(R.mipmap.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(rViewHolder.itemChrlidAllOrderImage);
        } else {
            // With no path, the default picture is still loaded into the view, which replaces any
            // picture left over from the row this view showed before.
            Glide.with(mContext).load(R.mipmap.putumoren).
                    placeholder(R.mipmap.putumoren)
                    .error(R.mipmap.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(rViewHolder.itemChrlidAllOrderImage);
        }
        rViewHolder.itemChrlidAllOrderName.setText(lItem.getGoodsName());
        rViewHolder.itemChrlidAllOrderSpecification.setText(lItem.getSpecification());
        // A count of 2 reads "X2"; the money fields get a ¥ sign before the raw value, so a price
        // of 9.9 reads "¥9.9".
        rViewHolder.itemChrlidAllOrderNumber.setText("X" + lItem.getGoodsCount());
        rViewHolder.itemChrlidAllOrderPrice.setText("¥" + lItem.getGoodsPrice());
        rViewHolder.itemChrlidAllOrderTotalMoney.setText("¥" + lItem.getTotalPrice());
        rViewHolder.itemChrlidAllOrderTotal.setText("¥" + lItem.getMallPrice());
        // The buyer's note follows a fixed "buyer message:" label.
        rViewHolder.itemChrlidAllOrderLeaveMessage.setText("买家留言：" + lItem.getRemark());
        rViewHolder.itemChrlidAllOrderYouhui.setText("¥" + lItem.getDiscount());
        rViewHolder.itemChrlidAllOrderYunfei.setText("¥" + lItem.getFreight());

        // The status picks which of the two buttons show and what they say. Every branch sets both
        // visibilities, so a recycled row never keeps the buttons of an earlier status. Statuses
        // 0, 2 and any value not listed hide both buttons. Status 1 shows only the after-sales
        // button, labelled for after-sales.
        if (lItem.getOrderDetailStatus() == 0) {
            rViewHolder.itemChrlidAllOrderAfterSales.setVisibility(View.GONE);
            rViewHolder.itemChrlidAllOrderUpOrderNum.setVisibility(View.GONE);
        } else if (lItem.getOrderDetailStatus() == 1) {
            rViewHolder.itemChrlidAllOrderAfterSales.setVisibility(View.VISIBLE);
            rViewHolder.itemChrlidAllOrderUpOrderNum.setVisibility(View.GONE);
            rViewHolder.itemChrlidAllOrderAfterSales.setText("售后中");
        } else if (lItem.getOrderDetailStatus() == 2) {
            rViewHolder.itemChrlidAllOrderAfterSales.setVisibility(View.GONE);
            rViewHolder.itemChrlidAllOrderUpOrderNum.setVisibility(View.GONE);
        } else if (lItem.getOrderDetailStatus() == 3) {
            rViewHolder.itemChrlidAllOrderAfterSales.setVisibility(View.VISIBLE);
            rViewHolder.itemChrlidAllOrderUpOrderNum.setVisibility(View.VISIBLE);
            rViewHolder.itemChrlidAllOrderAfterSales.setText("申请售后");
            rViewHolder.itemChrlidAllOrderUpOrderNum.setText("去发货");
        } else if (lItem.getOrderDetailStatus() == 10) {
            rViewHolder.itemChrlidAllOrderAfterSales.setVisibility(View.GONE);
            rViewHolder.itemChrlidAllOrderUpOrderNum.setVisibility(View.VISIBLE);
            rViewHolder.itemChrlidAllOrderAfterSales.setText("确认收货");
            rViewHolder.itemChrlidAllOrderUpOrderNum.setText("查看物流");

        } else if (lItem.getOrderDetailStatus() == 60) {
            rViewHolder.itemChrlidAllOrderAfterSales.setVisibility(View.GONE);
            rViewHolder.itemChrlidAllOrderUpOrderNum.setVisibility(View.VISIBLE);
            rViewHolder.itemChrlidAllOrderAfterSales.setText("申请售后");
            rViewHolder.itemChrlidAllOrderUpOrderNum.setText("查看物流");
        } else {
            rViewHolder.itemChrlidAllOrderAfterSales.setVisibility(View.GONE);
            rViewHolder.itemChrlidAllOrderUpOrderNum.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind so the closure holds the entry now at this row,
        // not one from before the view was recycled.
        rViewHolder.itemChrlidAllOrderUpOrderNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHotSpellGroupItemListener != null){
                    mHotSpellGroupItemListener.ItemListClick(lItem, view);

                }
            }
        });
        // Both buttons call the same method; the receiver tells them apart by the view passed in.
        rViewHolder.itemChrlidAllOrderAfterSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHotSpellGroupItemListener != null){
                    mHotSpellGroupItemListener.ItemListClick(lItem, view);
                }
            }
        });

    }

    /**
     * Fields stay package-private because the binding class assigns them directly.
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
        @BindView(R.id.item_chrlid_all_order_youhui)
        TextView itemChrlidAllOrderYouhui;
        @BindView(R.id.item_chrlid_all_order_total_money)
        TextView itemChrlidAllOrderTotalMoney;
        @BindView(R.id.item_chrlid_all_order_up_order_num)
        TextView itemChrlidAllOrderUpOrderNum;
        @BindView(R.id.item_chrlid_all_order_after_sales)
        TextView itemChrlidAllOrderAfterSales;
        @BindView(R.id.item_chrlid_all_order_leave_message)
        TextView itemChrlidAllOrderLeaveMessage;
        @BindView(R.id.item_chrlid_all_order_yunfei)
        TextView itemChrlidAllOrderYunfei;

        public HotSpellGroupItemAdapterViewHolder(View itemView,RecyclerViewEmpty pRecyclerViewEmpty) {
            super(itemView);
            // Fills the fields above before the holder reaches onBindDataViewHolder.
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public int getDataItemViewType(int pI) {
        // Every data row reports the same type, matching the single layout in
        // onCreateDataViewHolder.
        return 7;
    }

    @Override
    public int getDataItemCount() {
        return mDataListBeanList.size();
    }


    @Override
    public void onRefresh(List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> pNearShopInfosBeans) {
        // Clearing first makes a refresh a full replace. A null list throws at size() or addAll
        // after the old rows are already gone.
        mDataListBeanList.clear();
        // type 1 leaves out the first three entries
        if (mGetType == 1) {
            for (int i = 0; i < pNearShopInfosBeans.size(); i++) {
                // With five entries, indices 3 and 4 are kept, giving two rows; three or fewer
                // entries leave the list empty.
                if (i != 0 && i != 1 && i != 2) {
                    mDataListBeanList.add(pNearShopInfosBeans.get(i));
                }
            }
        }else {
            mDataListBeanList.addAll(pNearShopInfosBeans);
        }
        // One full redraw, with no item-level change events.
        notifyDataSetChanged();
    }

    @Override
    public OrderListBean.DataBean.ListBean.OrderDetailViewListBean getItem(int pI) {
        // Follows the same index rule as binding: a position out of range throws.
        return mDataListBeanList.get(pI);
    }

    @Override
    public void onLoad(List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> pNearShopInfosBeans) {
        // Appends without the type 1 filter, whatever mGetType is.
        mDataListBeanList.addAll(pNearShopInfosBeans);
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener; pass null to ignore clicks.
     */
    public void setItemListener(HotSpellGroupItemListener pHotSpellGroupItemListener) {
        mHotSpellGroupItemListener = pHotSpellGroupItemListener;
    }

    /**
     * One callback serves both action buttons of every row.
     */
    public interface HotSpellGroupItemListener {
        void ItemListClick(OrderListBean.DataBean.ListBean.OrderDetailViewListBean pItem, View pView);
    }


}
