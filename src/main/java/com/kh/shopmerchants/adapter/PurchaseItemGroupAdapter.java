/*
 * Turns a list of orders into RecyclerView rows, each showing one order's number, date, receiver,
 * total, summed item count and a nested list of its detail lines. onRefresh replaces the backing
 * list and onLoad appends to it; both notify the whole data set so rows are rebound. Binding picks
 * the state label and which action buttons show from the order's status code, builds a fresh
 * PurchaseOrderAdapter for the nested list, and attaches click listeners that pass the order and
 * the clicked view to the listener set through setItemListener(AllOrderItemListener). Row views
 * are looked up by ButterKnife when each holder is created.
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
 * Overrides the data-item hooks of RecyclerViewEmpty and implements the refresh, load and getItem
 * calls of SimpleContract over one shared list.
 */
public class PurchaseItemGroupAdapter extends RecyclerViewEmpty<PurchaseItemGroupAdapter.HotSpellGroupAdapterViewHolder>
        implements RecyclerContract.SimpleContract<List<OrderListBean.DataBean.ListBean>,OrderListBean.DataBean.ListBean>  {

    /**
     * Backing list for every position-based method; it is created empty in the constructor and
     * afterwards only cleared and appended to, never replaced.
     */
    private List<OrderListBean.DataBean.ListBean> itemListBeanList ;
    private HomeProductCategoryItemListener mHomeProductCategoryItemListener;
    /**
     * Receives every button click from bound rows; while it is null, clicks are ignored.
     */
    AllOrderItemListener mAllOrderItemListener;
    private Context mContext ;
    /**
     * Passed unchanged to each nested PurchaseOrderAdapter.
     */
    private int mGetType ;
    private long timeRemaining ;
    /**
     * Reassigned on every bind, so it refers only to the nested adapter of the most recently bound
     * row.
     */
    PurchaseOrderAdapter purchaseOrderAdapter ;

    /**
     * The context is used to build each nested adapter and its layout manager; getType is only
     * stored and forwarded.
     */
    public PurchaseItemGroupAdapter(Context pContext, int getType){

        mContext = pContext ;
        mGetType = getType ;
        itemListBeanList = new ArrayList<>();
    }

    @Override
    public void onRefresh(List<OrderListBean.DataBean.ListBean> pAdvertisementBeans) {
        itemListBeanList.clear() ;
        itemListBeanList.addAll(pAdvertisementBeans);
        notifyDataSetChanged();
    }

    @Override
    public OrderListBean.DataBean.ListBean getItem(int position) {
        // Position indexes the backing list directly; an out-of-range position throws
        // IndexOutOfBoundsException.
        return itemListBeanList.get(position);
    }

    @Override
    public void onLoad(List<OrderListBean.DataBean.ListBean> pAdvertisementBeans) {
        itemListBeanList.addAll(pAdvertisementBeans);
        notifyDataSetChanged();
    }


    @Override
    public HotSpellGroupAdapterViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new HotSpellGroupAdapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_list_group,parent,false),this);
    }

    @Override
    public void onBindDataViewHolder(HotSpellGroupAdapterViewHolder holder, int position) {
        // Final so that the click listeners below capture the order of this particular bind.
        final OrderListBean.DataBean.ListBean lChild = itemListBeanList.get(position);

        holder.itemOrderOrderNumber.setText(""+lChild.getOrderNum());
        // The address block and the buyer name are hidden whatever the status; the name text is
        // still set.
        holder.itemOrderListAddressLinear.setVisibility(View.GONE);
        holder.itemOrderOrderDate.setText(lChild.getCreateTime());
        holder.itemOrderBuyerName.setText(lChild.getBuyersNickname());
        holder.itemOrderBuyerName.setVisibility(View.GONE);
        // Each branch sets only some views. Because holders are recycled, a view that the chosen
        // branch leaves untouched keeps the text or visibility from the order it showed before;
        // for example, the status 21 branch and the final else set neither itemOrderCredentials
        // nor itemOrderStateCaozuoOrder.
        if (lChild.getOrderStatus() == 0){
            holder.itemOrderOrderState.setText("待付款");
            holder.itemOrderFaceOrder.setVisibility(View.GONE);
            holder.itemOrderListStateLine.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLinear.setVisibility(View.VISIBLE);
            // Made visible here and hidden again a few lines down; the later call wins, so for
            // status 0 this button ends up gone while its text is still set.
            holder.itemOrderSubmitPurchase.setVisibility(View.VISIBLE);
            holder.itemOrderChangeOrder.setVisibility(View.VISIBLE);
            holder.itemOrderDeletOrder.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setText("提交采购");
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setText("修改价格/运费");
            holder.itemOrderDeletOrder.setText("关闭订单");
            holder.itemOrderCredentials.setVisibility(View.GONE);
            holder.itemOrderStateCaozuoOrder.setText("确认付款");
        }else if (lChild.getOrderStatus() == 2){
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
        }else if (lChild.getOrderStatus() == 21){
            holder.itemOrderOrderState.setText("分配厂家");
            holder.itemOrderFaceOrder.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLine.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLinear.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setVisibility(View.VISIBLE);
            holder.itemOrderDeletOrder.setText("去发货");
        }else if (lChild.getOrderStatus() == 3){
            holder.itemOrderOrderState.setText("待发货");
            // Set VISIBLE here and GONE a few lines down, so it ends hidden for statuses 3, 10 and
            // 60.
            holder.itemOrderFaceOrder.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLine.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLinear.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setVisibility(View.VISIBLE);
            holder.itemOrderDeletOrder.setText("采购单");
            holder.itemOrderFaceOrder.setVisibility(View.GONE);
            holder.itemOrderCredentials.setVisibility(View.GONE);
            holder.itemOrderStateCaozuoOrder.setText("提交发货");
        }else if (lChild.getOrderStatus() == 10){
            holder.itemOrderOrderState.setText("已发货");
            holder.itemOrderFaceOrder.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLine.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLinear.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setVisibility(View.VISIBLE);
            holder.itemOrderDeletOrder.setText("采购单");
            holder.itemOrderFaceOrder.setVisibility(View.GONE);
            holder.itemOrderCredentials.setVisibility(View.GONE);
            holder.itemOrderStateCaozuoOrder.setText("查看物流");
        }else if (lChild.getOrderStatus() == 60){
            holder.itemOrderOrderState.setText("交易成功");
            holder.itemOrderFaceOrder.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLine.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLinear.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setVisibility(View.VISIBLE);
            holder.itemOrderDeletOrder.setText("采购单");
            holder.itemOrderFaceOrder.setVisibility(View.GONE);
            holder.itemOrderCredentials.setVisibility(View.GONE);
            holder.itemOrderStateCaozuoOrder.setText("查看物流");
        }else{
            holder.itemOrderOrderState.setText("交易关闭");
            holder.itemOrderFaceOrder.setVisibility(View.GONE);
            holder.itemOrderListStateLine.setVisibility(View.GONE);
            holder.itemOrderListStateLinear.setVisibility(View.GONE);
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setVisibility(View.GONE);
        }

        holder.itemOrderAddress.setText(lChild.getReceiveAddressInfo());
        holder.itemOrderPhone.setText(lChild.getReceiverPhone());
        holder.itemOrderName.setText(lChild.getReceiveName());
        holder.itemOrderTotal.setText("" + lChild.getTotalPrice());
        // Sums the goods counts of the detail lines; for example, counts 2 and 3 show "5", and an
        // empty list shows "0". The detail list must not be null, or size() throws.
        int getSaleNumber = 0 ;
        for (int i = 0; i <lChild.getOrderDetailViewList().size() ; i++) {
            getSaleNumber = getSaleNumber + lChild.getOrderDetailViewList().get(i).getGoodsCount();
        }
        // Concatenating with an empty string passes text; handing the int straight to setText
        // would pick the overload that treats it as a string resource id.
        holder.itemOrderCount.setText("" + getSaleNumber);

        // A new child adapter and layout manager are built on every bind, so a recycled row never
        // shows the previous order's details; a one-column vertical grid lays out like a plain
        // list.
        purchaseOrderAdapter =new PurchaseOrderAdapter(mContext,mGetType) ;
        GridLayoutManager goodLayoutManager = new GridLayoutManager(mContext, 1);
        goodLayoutManager.setReverseLayout(false);
        goodLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        holder.wraprecycler.setLayoutManager(goodLayoutManager);
        purchaseOrderAdapter.setCompanyBeans(lChild.getOrderDetailViewList());
        holder.wraprecycler.setAdapter(purchaseOrderAdapter);

        // Listeners are replaced on every bind, so a recycled holder reports the order it
        // currently shows. All five pass the same order and the clicked view, so the receiver
        // tells the buttons apart by the view.
        holder.itemOrderFaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild,v);
                }
            }
        });
        holder.itemOrderCredentials.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild,v);
                }
            }
        });
        holder.itemOrderSubmitPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild,v);
                }
            }
        });
        holder.itemOrderChangeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild,v);
                }
            }
        });
        holder.itemOrderDeletOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild,v);
                }
            }
        });
    }

    @Override
    public int getDataItemViewType(int position) {
        // The same type is returned for every position, so all data rows share one layout and
        // holder class.
        return 3;
    }

    @Override
    public int getDataItemCount() {
        // Counts only the orders in the backing list.
        return itemListBeanList.size();
    }

    /**
     * setItemListener is overloaded by parameter type, so a bare null argument does not compile
     * because it matches both versions.
     */
    public void setItemListener(HomeProductCategoryItemListener HomeProductCategoryItemListener) {
        this.mHomeProductCategoryItemListener = HomeProductCategoryItemListener;
    }

    public void setItemListener(AllOrderItemListener allOrderItemListener) {
        this.mAllOrderItemListener = allOrderItemListener;
    }

    public interface HomeProductCategoryItemListener {
        void ItemListClick(OrderListBean.DataBean.ListBean.OrderDetailViewListBean pParentBean,View v);
    }

    /**
     * Callback for the row buttons; it receives the whole order and the view that was clicked.
     */
    public interface AllOrderItemListener {
        void ItemListClick(OrderListBean.DataBean.ListBean pParentBean,View v);
    }

    /**
     * Its fields are filled when ButterKnife.bind is called in the constructor; each id must exist
     * in item_order_list_group, or construction throws.
     */
    class HotSpellGroupAdapterViewHolder extends RecyclerViewClick.ClickViewHolder{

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
        @BindView(R.id.item_order_list_address_linear)
        LinearLayout itemOrderListAddressLinear;

        public HotSpellGroupAdapterViewHolder(View itemView, RecyclerViewEmpty pRecyclerViewEmpty){
            super(itemView);
            // Binding runs here, after super(itemView), so every field is set before the adapter
            // binds data to this holder.
            ButterKnife.bind(this,itemView);
        }

    }


}
