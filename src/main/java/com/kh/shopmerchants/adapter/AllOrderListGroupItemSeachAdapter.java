/*
 * Shows the goods lines of an order as rows of a RecyclerView, each with an image, name,
 * specification, count, three prices and up to two action labels chosen by the line's detail
 * status. onRefresh replaces the shown list, skipping the first three entries when the adapter was
 * built with type 1, while onLoad appends. Both then redraw every row. Taps on either label or on
 * the row's LinearLayout all reach one listener set through setItemListener, which receives the
 * item and the tapped view and must tell the actions apart by that view.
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

public class AllOrderListGroupItemSeachAdapter extends RecyclerViewEmpty<AllOrderListGroupItemSeachAdapter.HotSpellGroupItemAdapterViewHolder> implements RecyclerContract.SimpleContract<List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean>, OrderListBean.DataBean.ListBean.OrderDetailViewListBean> {
    /**
     * Used to inflate rows, to start Glide loads and to look up the merchant login info.
     */
    private Context mContext;
    /**
     * Backing list of shown rows; created empty in the constructor and only ever cleared or
     * extended, so it is never null.
     */
    private List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> mDataListBeanList;
   /**
    * Only the value 1 changes behaviour, and only in onRefresh.
    */
   private int mGetType;
    public AllOrderListGroupItemSeachAdapter(Context pContext,int pGetType) {
        mContext = pContext;
        mGetType=pGetType;
        mDataListBeanList = new ArrayList<>();
    }

    @Override
    public HotSpellGroupItemAdapterViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, because the
        // RecyclerView attaches the row itself.
        return new HotSpellGroupItemAdapterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_all_order_group_chrlid, parent, false), this);
    }

    @Override
    public void onBindDataViewHolder(HotSpellGroupItemAdapterViewHolder holder, int position) {
        // Held final so the click listeners below capture this row's item; rebinding a recycled
        // holder installs new listeners, so taps never report a previous item.
        final OrderListBean.DataBean.ListBean.OrderDetailViewListBean lItem = mDataListBeanList.get(position);
        final Relogin loginM = UserInforM.getUserInfoMerchant(mContext);
        loginM.getData();
        // A non-empty image path is appended to the host prefix. An empty one loads the
        // placeholder directly, so a recycled row never keeps the previous row's picture.
        if (!TextsUtils.isEmpty(lItem.getGoodsImg())) {
            Glide.with(mContext)
                    .load("https://www.merchant.example" + lItem.getGoodsImg())
                    .placeholder(R.mipmap.putumoren)
                    .error(R.mipmap.putumoren)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.itemChrlidAllOrderImage);

        } else {
            Glide.with(mContext)
                    .load(R.mipmap.putumoren)
                    .placeholder(R.mipmap.putumoren)
                    .error(R.mipmap.putumoren)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.itemChrlidAllOrderImage);

        }
        holder.itemChrlidAllOrderName.setText(lItem.getGoodsName());
        holder.itemChrlidAllOrderSpecification.setText(lItem.getSpecification());
        // The count gets an "X" prefix and each price a "¥" prefix, so a count of 3 shows "X3" and
        // a price of 12.5 shows "¥12.5".
        holder.itemChrlidAllOrderNumber.setText("X" + lItem.getGoodsCount());
        holder.itemChrlidAllOrderPrice.setText("¥" + lItem.getGoodsPrice());
        holder. itemChrlidAllOrderTotalMoney.setText("¥" + lItem.getTotalPrice());
        holder.itemChrlidAllOrderTotal.setText("¥" + lItem.getMallPrice());
        // The detail status decides which labels show: 1 shows only the after-sales label, 2, 10
        // and 60 show only the other label, 3 shows both, and 0 or any unlisted value hides both.
        if(lItem.getOrderDetailStatus()==0){
            holder.itemChrlidAllOrderAfterSales.setVisibility(View.GONE);
            holder.itemChrlidAllOrderUpOrderNum.setVisibility(View.GONE);
        }else if(lItem.getOrderDetailStatus()==1){
            holder.itemChrlidAllOrderAfterSales.setVisibility(View.VISIBLE);
            holder.itemChrlidAllOrderUpOrderNum.setVisibility(View.GONE);
            holder.itemChrlidAllOrderAfterSales.setText("已取消");
        }else if(lItem.getOrderDetailStatus()==2){
            holder.itemChrlidAllOrderAfterSales.setVisibility(View.GONE);
            holder.itemChrlidAllOrderUpOrderNum.setVisibility(View.VISIBLE);
            holder.itemChrlidAllOrderUpOrderNum.setText("提交发货");
        }else if(lItem.getOrderDetailStatus()==3){
            holder.itemChrlidAllOrderAfterSales.setVisibility(View.VISIBLE);
            holder.itemChrlidAllOrderUpOrderNum.setVisibility(View.VISIBLE);
            holder.itemChrlidAllOrderAfterSales.setText("申请售后");
            holder.itemChrlidAllOrderUpOrderNum.setText("去发货");
        }else if(lItem.getOrderDetailStatus()==10){
            holder.itemChrlidAllOrderAfterSales.setVisibility(View.GONE);
            holder.itemChrlidAllOrderUpOrderNum.setVisibility(View.VISIBLE);
            holder.itemChrlidAllOrderAfterSales.setText("确认收货");
            holder.itemChrlidAllOrderUpOrderNum.setText("查看物流");
        }else if(lItem.getOrderDetailStatus()==60){
            holder.itemChrlidAllOrderAfterSales.setVisibility(View.GONE);
            holder.itemChrlidAllOrderUpOrderNum.setVisibility(View.VISIBLE);
            holder.itemChrlidAllOrderAfterSales.setText("申请售后");
            holder.itemChrlidAllOrderUpOrderNum.setText("查看物流");
        }else {
            holder.itemChrlidAllOrderAfterSales.setVisibility(View.GONE);
            holder.itemChrlidAllOrderUpOrderNum.setVisibility(View.GONE);
        }
        // Each label and the row share one callback, so the receiver must compare v's id to know
        // which action was tapped.
        holder.itemChrlidAllOrderUpOrderNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setItemListener has supplied a listener.
                if(mHotSpellGroupItemListener!=null){
                    mHotSpellGroupItemListener.ItemListClick(lItem,v);
                }
            }
        });
        holder.itemChrlidAllOrderAfterSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mHotSpellGroupItemListener!=null){
                    mHotSpellGroupItemListener.ItemListClick(lItem,v);
                }
            }
        }); holder.itemChrlidAllOrderLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mHotSpellGroupItemListener!=null){
                    mHotSpellGroupItemListener.ItemListClick(lItem,v);
                }
            }
        });

    }

    @Override
    public int getDataItemViewType(int position) {
        // Every data row reports the same view type, so onCreateDataViewHolder ignores viewType
        // and always inflates the one layout.
        return 12;
    }

    @Override
    public int getDataItemCount() {
        // Counts the held rows after any skipping done in onRefresh, not the size of the list
        // passed in.
        return mDataListBeanList.size();
    }

    @Override
    public void onRefresh(List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> pNearShopInfosBeans) {
        // Clearing first makes a refresh replace the rows rather than add to them.
        mDataListBeanList.clear();
        // type 1 leaves out the first three entries
        if(mGetType==1){
            // With type 1, a list of five entries keeps indices 3 and 4, giving two rows, and a
            // list of three or fewer gives no rows; a null list throws at size().
            for (int i = 0; i < pNearShopInfosBeans.size(); i++) {
               if(i!=0 && i!=1&& i!=2){
                   mDataListBeanList.add(pNearShopInfosBeans.get(i));
               }
            }
        }else {
            mDataListBeanList.addAll(pNearShopInfosBeans);
        }

        // A full data-set change redraws every row, since the shown list may have changed
        // anywhere.
        notifyDataSetChanged();
    }

    @Override
    public OrderListBean.DataBean.ListBean.OrderDetailViewListBean getItem(int position) {
        // Indexes the filtered list, so positions match the shown rows and not the list given to
        // onRefresh.
        return mDataListBeanList.get(position);
    }
    @Override
    public void onLoad(List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> pNearShopInfosBeans) {
        // Appends every entry with no skipping, even when the adapter was built with type 1.
        mDataListBeanList.addAll(pNearShopInfosBeans);
        notifyDataSetChanged();
    }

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
        TextView  itemChrlidAllOrderTotalMoney;
        @BindView(R.id.item_chrlid_all_order_up_order_num)
        TextView itemChrlidAllOrderUpOrderNum;
        @BindView(R.id.item_chrlid_all_order_after_sales)
        TextView itemChrlidAllOrderAfterSales;
        @BindView(R.id.item_chrlid_all_order_linear)
        LinearLayout itemChrlidAllOrderLinear;
        public HotSpellGroupItemAdapterViewHolder(View itemView, RecyclerViewEmpty pRecyclerViewEmpty) {
            super(itemView);
            // Fills the @BindView fields below from itemView; onBindDataViewHolder relies on all
            // of them being set.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null until setItemListener is called; the click handlers check for that.
     */
    private HotSpellGroupItemListener mHotSpellGroupItemListener;

    public void setItemListener(HotSpellGroupItemListener pHotSpellGroupItemListener) {
        mHotSpellGroupItemListener = pHotSpellGroupItemListener;
    }

    /**
     * Receives the order line of the tapped row together with the tapped view, either one of the
     * two labels or the row's LinearLayout.
     */
    public interface HotSpellGroupItemListener {
        void ItemListClick(OrderListBean.DataBean.ListBean.OrderDetailViewListBean item, View view);

    }
}
