/*
 * Shows a list of orders, one row per order. Each row holds a status label, action buttons chosen
 * by the order status, receiver details, the total price, a summed goods count and a nested
 * single-column list of the order's lines. onRefresh and onLoad replace the backing list and
 * redraw. The RecyclerViewEmpty base then drives getDataItemCount, onCreateDataViewHolder and
 * onBindDataViewHolder. Clicks on a row's views go to the AllOrderItemListener with that order,
 * and clicks inside the nested list go to the HomeProductCategoryItemListener. Both listener
 * fields are read at click time, so they can be set before or after binding.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

import org.daimhim.rvadapter.RecyclerContract;
import org.daimhim.rvadapter.RecyclerViewClick;
import org.daimhim.rvadapter.RecyclerViewEmpty;

/**
 * Rows are OrderListBean.DataBean.ListBean orders; the contract's list type is a List of them, fed
 * in through onRefresh and onLoad.
 */
public class AllOrderListGroupAdapter extends RecyclerViewEmpty<AllOrderListGroupAdapter.HotSpellGroupAdapterViewHolder>
        implements RecyclerContract.SimpleContract<List<OrderListBean.DataBean.ListBean>, OrderListBean.DataBean.ListBean> {
    private long timeRemaining;
    private Context mContext;
    /**
     * Passed unchanged to every nested AllOrderListGroupItemAdapter created in
     * onBindDataViewHolder.
     */
    private int mGetType;
    private HomeProductCategoryItemListener mHomeProductCategoryItemListener;
    /**
     * Reassigned on every bind, so it refers only to the nested adapter of the most recently bound
     * row; each row's recycler keeps its own adapter.
     */
    AllOrderListGroupItemAdapter allOrderListGroupItemAdapter;
    /**
     * Receives clicks on a single order line inside a row's nested list, together with the clicked
     * view.
     */
    public interface HomeProductCategoryItemListener {
        void ItemListClick(OrderListBean.DataBean.ListBean.OrderDetailViewListBean mChildProductBean, View pView);
    }
   /**
    * Receives clicks on order-level views, together with the clicked view; callers tell the
    * buttons apart by view id.
    */
   public interface AllOrderItemListener {
        void ItemListClick(OrderListBean.DataBean.ListBean mChildProductBean, View pView);
    }
    AllOrderItemListener mAllOrderItemListener;
    /**
     * Never null: it starts empty, onRefresh mutates it in place and onLoad swaps in a new copy.
     */
    private List<OrderListBean.DataBean.ListBean> itemListBeanList;

    public AllOrderListGroupAdapter(Context pContext , int type) {
        mContext = pContext;
        mGetType = type;
        itemListBeanList = new ArrayList<>();
    }
    @Override
    public void onRefresh(List<OrderListBean.DataBean.ListBean> pAdvertisementBeans) {
        // The list is cleared before addAll, so a null argument empties the list and then throws
        // from addAll.
        itemListBeanList.clear();
        itemListBeanList.addAll(pAdvertisementBeans);
        notifyDataSetChanged();
    }

    @Override
    public OrderListBean.DataBean.ListBean getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size-1.
        return itemListBeanList.get(position);
    }

    @Override
    public void onLoad(List<OrderListBean.DataBean.ListBean> pAdvertisementBeans) {
        // Replaces rather than appends. A copy is taken, so later changes to the caller's list do
        // not reach the adapter until the next onRefresh or onLoad.
        itemListBeanList = new ArrayList<>(pAdvertisementBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getDataItemViewType(int pI) {
        // Every data row reports the same type, so there is only one holder kind.
        return 3;
    }

    @Override
    public int getDataItemCount() {
        return itemListBeanList.size();
    }

    @Override
    public HotSpellGroupAdapterViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent to get its layout params, but not attached, because
        // the RecyclerView attaches the row itself.
        return new HotSpellGroupAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list_group, parent, false), this);
    }


    @Override
    public void onBindDataViewHolder(final HotSpellGroupAdapterViewHolder holder, int position) {
        // Declared final so the click listeners below capture the order bound to this position.
        final OrderListBean.DataBean.ListBean lChild = itemListBeanList.get(position);
        // Concatenating with "" makes a String, so the CharSequence overload of setText is used
        // whatever type getOrderNum returns.
        holder.itemOrderOrderNumber.setText(""+lChild.getOrderNum());
        holder.itemOrderOrderDate.setText(lChild.getCreateTime());
        holder.itemOrderBuyerName.setText(lChild.getBuyersNickname());
        // Reset on every bind, because status 21 and the later branches hide this view and holders
        // are reused across rows.
        holder.itemOrderStateCaozuoOrder.setVisibility(View.VISIBLE);
        // Each branch sets the visibility of the action views explicitly, since a recycled holder
        // still carries the previous row's state. For status 0, the change and close buttons show,
        // and the submit button is labelled and then hidden.
        if (lChild.getOrderStatus()==0){
            holder.itemOrderOrderState.setText("待付款");
            holder.itemOrderFaceOrder.setVisibility(View.GONE);
            holder.itemOrderListStateLine.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLinear.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setVisibility(View.VISIBLE);
            holder.itemOrderChangeOrder.setVisibility(View.VISIBLE);
            holder.itemOrderDeletOrder.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setText("提交采购");
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setText("修改价格/运费");
            holder.itemOrderDeletOrder.setText("关闭订单");
            holder.itemOrderCredentials.setVisibility(View.GONE);
            holder.itemOrderStateCaozuoOrder.setText("确认付款");
        }else if (lChild.getOrderStatus()==2){//待受理
            holder.itemOrderOrderState.setText("待受理");
            holder.itemOrderFaceOrder.setVisibility(View.GONE);
            holder.itemOrderListStateLine.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLinear.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setVisibility(View.VISIBLE);
            holder.itemOrderChangeOrder.setVisibility(View.VISIBLE);
            holder.itemOrderDeletOrder.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setText("复制订单");
            holder.itemOrderChangeOrder.setText("分配厂家");
            holder.itemOrderDeletOrder.setText("删除订单");
            holder.itemOrderCredentials.setVisibility(View.GONE);
            holder.itemOrderStateCaozuoOrder.setText("提交发货");

            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setVisibility(View.GONE);
        }else if (lChild.getOrderStatus()==21){//分配厂家
            holder.itemOrderOrderState.setText("分配厂家");
            holder.itemOrderFaceOrder.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLine.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLinear.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setVisibility(View.VISIBLE);
            holder.itemOrderDeletOrder.setText("去发货");
            holder.itemOrderStateCaozuoOrder.setVisibility(View.GONE);

        }else if (lChild.getOrderStatus()==3){//待发货
            holder.itemOrderOrderState.setText("待发货");
            holder.itemOrderFaceOrder.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLine.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLinear.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setText("采购单");
            holder.itemOrderFaceOrder.setVisibility(View.GONE);
            holder.itemOrderCredentials.setVisibility(View.GONE);
            holder.itemOrderStateCaozuoOrder.setText("去发货");

            holder.itemOrderStateCaozuoOrder.setVisibility(View.GONE);
        }else if (lChild.getOrderStatus()==10){//已发货
            holder.itemOrderOrderState.setText("已发货");
            holder.itemOrderFaceOrder.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLine.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLinear.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setText("采购单");
            holder.itemOrderFaceOrder.setVisibility(View.GONE);
            holder.itemOrderCredentials.setVisibility(View.GONE);
            holder.itemOrderStateCaozuoOrder.setText("查看物流");

            holder.itemOrderStateCaozuoOrder.setVisibility(View.GONE);
        }else if (lChild.getOrderStatus()==60){//交易成功
            holder.itemOrderOrderState.setText("交易成功");
            holder.itemOrderFaceOrder.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLine.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLinear.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setText("采购单");
            holder.itemOrderFaceOrder.setVisibility(View.GONE);
            holder.itemOrderCredentials.setVisibility(View.GONE);
            holder.itemOrderStateCaozuoOrder.setText("查看物流");

            holder.itemOrderStateCaozuoOrder.setVisibility(View.GONE);
        }else {
            holder.itemOrderOrderState.setText("交易关闭");
            holder.itemOrderFaceOrder.setVisibility(View.GONE);
            holder.itemOrderListStateLine.setVisibility(View.GONE);
            holder.itemOrderListStateLinear.setVisibility(View.GONE);
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setVisibility(View.GONE);
            holder.itemOrderStateCaozuoOrder.setVisibility(View.GONE);
            holder.itemOrderCredentials.setVisibility(View.GONE);
        }
        holder.itemOrderAddress.setText(lChild.getReceiveAddressInfo());
        holder.itemOrderPhone.setText(lChild.getReceiverPhone());
        holder.itemOrderName.setText(lChild.getReceiveName());

        // The value is appended to the currency sign by string concatenation, so a total of 12.5
        // shows as "¥12.5".
        holder.itemOrderTotal.setText("¥"+lChild.getTotalPrice());
        // Sums goodsCount over the order's lines: lines with counts 2 and 3 show "5", and an order
        // with no lines shows "0".
        int getSaleNumber = 0;
        for (int i = 0; i< lChild.getOrderDetailViewList().size(); i++){
            getSaleNumber+= lChild.getOrderDetailViewList().get(i).getGoodsCount();
        }
        holder.itemOrderCount.setText(""+getSaleNumber);
        // A fresh nested adapter is made on every bind, including rebinds of a recycled holder,
        // and it replaces the one the row's recycler had.
        allOrderListGroupItemAdapter = new AllOrderListGroupItemAdapter(mContext,mGetType);
        // A grid with span count 1 in vertical orientation lays the order lines out as a single
        // column.
        GridLayoutManager goodLayoutManager = new GridLayoutManager(mContext, 1);
        goodLayoutManager.setReverseLayout(false);
        goodLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        holder.wraprecycler.setLayoutManager(goodLayoutManager);
        // The lines are loaded into the nested adapter before it is attached to the recycler.
        allOrderListGroupItemAdapter.onRefresh(lChild.getOrderDetailViewList());
        holder.wraprecycler.setAdapter(allOrderListGroupItemAdapter);
        // All six view listeners share one body: they pass this row's order and the clicked view,
        // and the receiver branches on view.getId().
        holder.itemOrderStateCaozuoOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild, view);
                }
            }
        });
        holder.itemOrderFaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild, view);
                }
            }
        });
        holder.itemOrderCredentials.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild, view);
                }
            }
        });
        holder.itemOrderSubmitPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild, view);
                }
            }
        });
        holder.itemOrderChangeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild, view);
                }
            }
        });
        holder.itemOrderDeletOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild, view);
                }
            }
        });
        // Forwards each nested-line click to the line listener, passing the line rather than the
        // order.
        allOrderListGroupItemAdapter.setItemListener(new AllOrderListGroupItemAdapter.HotSpellGroupItemListener() {
            @Override
            public void ItemListClick(OrderListBean.DataBean.ListBean.OrderDetailViewListBean mItemBean, View pView) {
                if (mHomeProductCategoryItemListener!=null){
                    mHomeProductCategoryItemListener.ItemListClick(mItemBean,pView);
                }
                // Only clicks on this one view id are also reported as an order-level click,
                // carrying the parent order.
                if (pView.getId()==R.id.item_chrlid_all_order_linear){
                    if (mAllOrderItemListener!=null){
                        mAllOrderItemListener.ItemListClick(lChild,pView);
                    }
                }
            }
        });

        // Tapping the row container reports the order just as the buttons do.
        holder.itemOrderOrderLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild, view);
                }

             }
        });



    }

    /**
     * Holds the views of one order row. The fields are filled through ButterKnife from the ids in
     * item_order_list_group.
     */
    class HotSpellGroupAdapterViewHolder extends RecyclerViewClick.ClickViewHolder {
        @BindView(R.id.item_order_order_state)
        TextView itemOrderOrderState;
        @BindView(R.id.item_order_order_number)
        TextView itemOrderOrderNumber;
        @BindView(R.id.item_order_buyer_name)
        TextView itemOrderBuyerName;
        @BindView(R.id.item_order_face_order)
        TextView itemOrderFaceOrder;
        @BindView(R.id.item_order_credentials)
        TextView itemOrderCredentials;
        @BindView(R.id.item_order_state_caozuo_order)
        TextView itemOrderStateCaozuoOrder;
        @BindView(R.id.wraprecycler)
        WrapRecyclerView wraprecycler;
        @BindView(R.id.item_order_count)
        TextView itemOrderCount;
        @BindView(R.id.item_order_total)
        TextView itemOrderTotal;
        @BindView(R.id.item_order_name)
        TextView itemOrderName;
        @BindView(R.id.item_order_phone)
        TextView itemOrderPhone;
        @BindView(R.id.item_order_address)
        TextView itemOrderAddress;
        @BindView(R.id.item_order_order_date)
        TextView itemOrderOrderDate;
        @BindView(R.id.item_order_submit_purchase)
        TextView itemOrderSubmitPurchase;
        @BindView(R.id.item_order_change_orders)
        TextView itemOrderChangeOrder;
        @BindView(R.id.item_order_delet_orders)
        TextView itemOrderDeletOrder;
        @BindView(R.id.item_order_list_state_linear)
        LinearLayout itemOrderListStateLinear;
        @BindView(R.id.item_order_list_state_line)
        TextView itemOrderListStateLine;
        @BindView(R.id.item_order_order_linear)
        LinearLayout itemOrderOrderLinear;

        public HotSpellGroupAdapterViewHolder( View itemView,  RecyclerViewEmpty pRecyclerViewEmpty) {
            super(itemView);
            // Must run after super, and it fills every @BindView field. If any id is missing from
            // the inflated layout, it throws here.
            ButterKnife.bind(this, itemView);

        }
    }
    /**
     * The two setItemListener overloads differ only by parameter type, so passing a bare null
     * literal does not compile without a cast.
     */
    public  void  setItemListener( HomeProductCategoryItemListener mHomeProductCategoryItemListener){
        this.mHomeProductCategoryItemListener = mHomeProductCategoryItemListener;
    }

    /**
     * Stored only; it takes effect on the next click because the listeners read the field when
     * they fire.
     */
    public void setItemListener(AllOrderItemListener allOrderItemListener) {
        this.mAllOrderItemListener = allOrderItemListener;
    }
}
