/*
 * Lists merchant orders in a RecyclerView, one card per order, with a nested adapter in each card
 * for the order's goods lines. onRefresh or onLoad supplies the orders. onBindDataViewHolder then
 * uses the order status to pick the labels and which action buttons show, sums the goods counts,
 * builds a fresh child adapter for the goods and wires up the clicks. Every click on the card or
 * its buttons goes to the AllOrderItemListener with the whole order and the clicked view, while
 * goods-line clicks go to the HomeProductCategoryItemListener. Both listeners are set through
 * overloads of setItemListener and may stay null.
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

public class AllOrderListGroupSeachAdapter extends RecyclerViewEmpty<AllOrderListGroupSeachAdapter.HotSpellGroupAdapterViewHolder> implements RecyclerContract.SimpleContract<List<OrderListBean.DataBean.ListBean>, OrderListBean.DataBean.ListBean> {

    /**
     * Orders in display order; getItem, onBindDataViewHolder and getDataItemCount all index into
     * this list. onLoad may swap it for the caller's own list.
     */
    private List<OrderListBean.DataBean.ListBean> itemListBeanList;
    private Context mContext;
    private HomeProductCategoryItemListener mHomeProductCategoryItemListener;
    /**
     * Passed unchanged to every child goods adapter this adapter creates.
     */
    private int mGetType;
    private long timeRemaining;

    /**
     * Replaced on every bind, so it refers to the child adapter of whichever row was bound last,
     * not to any particular row.
     */
    AllOrderListGroupItemSeachAdapter allOrderListGroupItemAdapter;

    /**
     * Starts with an empty list, so no rows show until onRefresh or onLoad is called.
     */
    public AllOrderListGroupSeachAdapter(Context pContext, int pGetType) {
        mContext = pContext;
        mGetType=pGetType;
        itemListBeanList = new ArrayList<>();
    }


    /**
     * Copies the given orders into the existing list, so later changes to the caller's list do not
     * reach the adapter; then redraws every row.
     */
    @Override
    public void onRefresh(List<OrderListBean.DataBean.ListBean> pAdvertisementBeans) {
        itemListBeanList.clear();
        itemListBeanList.addAll(pAdvertisementBeans);
        notifyDataSetChanged();
    }

    @Override
    public OrderListBean.DataBean.ListBean getItem(int position) {
        return itemListBeanList.get(position);
    }

    /**
     * Unlike onRefresh, keeps the passed list object itself as the backing list, so from here on
     * the adapter and the caller share it.
     */
    @Override
    public void onLoad(List<OrderListBean.DataBean.ListBean> pAdvertisementBeans) {
        itemListBeanList=pAdvertisementBeans;
        notifyDataSetChanged();
    }

    @Override
    public HotSpellGroupAdapterViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_order_list_group, and the holder binds its fields there, so that
        // layout must carry every id the holder expects.
        return new HotSpellGroupAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list_group, parent, false), this);
    }

    @Override
    public void onBindDataViewHolder(HotSpellGroupAdapterViewHolder holder, final int position) {
        final OrderListBean.DataBean.ListBean lChild = itemListBeanList.get(position);
        // Appending an empty string turns the order number into text, whatever its type.
        holder.itemOrderOrderNumber.setText(lChild.getOrderNum() + "");
        holder.itemOrderOrderDate.setText(lChild.getCreateTime());
        holder.itemOrderBuyerName.setText(lChild.getBuyersNickname());
        // Each status branch sets the visibility of all nine status-dependent views, because
        // holders are recycled and any view left alone would keep what the previous order set.
        // Some branches show a view and then hide it; only the last call counts. Status 0 ends
        // with the state label, the change-price and close-order buttons and the 确认付款 button
        // shown, and with submit-purchase, face-order and credentials hidden.
        if (lChild.getOrderStatus() == 0) {//待付款
            holder.itemOrderOrderState.setVisibility(View.VISIBLE);
            holder.itemOrderOrderState.setText("待付款");
            holder.itemOrderFaceOrder.setVisibility(View.GONE);//面单
            holder.itemOrderListStateLine.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLinear.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setVisibility(View.VISIBLE);
            holder.itemOrderChangeOrder.setVisibility(View.VISIBLE);
            holder.itemOrderDeletOrder.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setText("提交采购");
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);//提交采购
            holder.itemOrderChangeOrder.setText("修改价格/运费");
            holder.itemOrderDeletOrder.setText("关闭订单");
            holder.itemOrderCredentials.setVisibility(View.GONE);
            holder.itemOrderStateCaozuoOrder.setText("确认付款");
            holder.itemOrderStateCaozuoOrder.setVisibility(View.VISIBLE);
        } else if (lChild.getOrderStatus() == 2) {//待受理
            //待受理 pending_acceptance
            holder.itemOrderOrderState.setText("待受理");
            holder.itemOrderOrderState.setVisibility(View.VISIBLE);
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
            holder.itemOrderStateCaozuoOrder.setVisibility(View.VISIBLE);
            // Status 2 ends with the state label and the 提交发货 button as its only shown actions.
            // The three buttons made visible above are hidden again here, after their texts were
            // set.
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);//复制订单
            holder.itemOrderChangeOrder.setVisibility(View.GONE);//分配厂家
            holder.itemOrderDeletOrder.setVisibility(View.GONE);//删除订单
        } else if (lChild.getOrderStatus() == 21) {//分配厂家
            holder.itemOrderOrderState.setVisibility(View.VISIBLE);
            holder.itemOrderOrderState.setText("分配厂家");
            holder.itemOrderFaceOrder.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLine.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLinear.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setVisibility(View.VISIBLE);
            holder.itemOrderDeletOrder.setText("去发货");
            holder.itemOrderCredentials.setVisibility(View.GONE);
            holder.itemOrderStateCaozuoOrder.setVisibility(View.GONE);
        } else if (lChild.getOrderStatus() == 3) {//待发货
            //待发货 pending_delivery
            holder.itemOrderOrderState.setVisibility(View.VISIBLE);
            holder.itemOrderOrderState.setText("待发货");
            holder.itemOrderFaceOrder.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLine.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLinear.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setText("采购单");
            // For statuses 3, 10 and 60, the face-order view is shown and then hidden here, and
            // every action button ends hidden. These orders show only the state text, the divider
            // and the empty action bar container.
            holder.itemOrderFaceOrder.setVisibility(View.GONE);//面单
            holder.itemOrderCredentials.setVisibility(View.GONE);
            holder.itemOrderStateCaozuoOrder.setText("去发货");
            holder.itemOrderStateCaozuoOrder.setVisibility(View.GONE);


        } else if (lChild.getOrderStatus() == 10) {//已发货
            //已发货 have_to_sent
            holder.itemOrderOrderState.setVisibility(View.VISIBLE);
            holder.itemOrderOrderState.setText("已发货");
            holder.itemOrderFaceOrder.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLine.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLinear.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setText("采购单");
            holder.itemOrderFaceOrder.setVisibility(View.GONE);//面单
            holder.itemOrderCredentials.setVisibility(View.GONE);
            holder.itemOrderStateCaozuoOrder.setText("查看物流");
            holder.itemOrderStateCaozuoOrder.setVisibility(View.GONE);

        } else if (lChild.getOrderStatus() == 60) {//交易成功
            //交易成功transaction_success
            holder.itemOrderOrderState.setVisibility(View.VISIBLE);
            holder.itemOrderOrderState.setText("交易成功");
            holder.itemOrderFaceOrder.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLine.setVisibility(View.VISIBLE);
            holder.itemOrderListStateLinear.setVisibility(View.VISIBLE);
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setText("采购单");
            holder.itemOrderFaceOrder.setVisibility(View.GONE);//面单
            holder.itemOrderCredentials.setVisibility(View.GONE);
            holder.itemOrderStateCaozuoOrder.setText("查看物流");
            holder.itemOrderStateCaozuoOrder.setVisibility(View.GONE);

        } else if (lChild.getOrderStatus() == 1) {//已取消
            //已取消cancelled
            holder.itemOrderOrderState.setText("已取消");
            // Status 1 hides every status-dependent view, the state label included; the label is
            // hidden at the end of this branch.
            holder.itemOrderFaceOrder.setVisibility(View.GONE);
            holder.itemOrderListStateLine.setVisibility(View.GONE);
            holder.itemOrderListStateLinear.setVisibility(View.GONE);
            holder.itemOrderSubmitPurchase.setVisibility(View.GONE);
            holder.itemOrderChangeOrder.setVisibility(View.GONE);
            holder.itemOrderDeletOrder.setVisibility(View.GONE);
            holder.itemOrderStateCaozuoOrder.setVisibility(View.GONE);
            holder.itemOrderCredentials.setVisibility(View.GONE);
            holder.itemOrderOrderState.setVisibility(View.GONE);
        } else {
            //已关闭closed
            holder.itemOrderOrderState.setVisibility(View.VISIBLE);
            // Any status not matched above, including unknown or negative values, is shown as
            // closed: state label visible, no action bar.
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
        // The yen sign is put in front of the total's string form; no rounding or formatting is
        // applied here.
        holder.itemOrderTotal.setText("¥" + lChild.getTotalPrice());
        //商品数量
        int getSaleNumber = 0;
        for (int i = 0; i < lChild.getOrderDetailViewList().size(); i++) {
            getSaleNumber += lChild.getOrderDetailViewList().get(i).getGoodsCount();
        }
        holder.itemOrderCount.setText(getSaleNumber + "");
        // A new child adapter and layout manager are built on every bind, so a recycled row's
        // goods list is fully replaced.
        allOrderListGroupItemAdapter = new AllOrderListGroupItemSeachAdapter(mContext, mGetType);

        // A one-column grid running top to bottom lays the goods out as a plain vertical list.
        GridLayoutManager goodLayoutManager = new GridLayoutManager(mContext, 1);
        goodLayoutManager.setReverseLayout(false);

        goodLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        holder.wraprecycler.setLayoutManager(goodLayoutManager);
        // The child adapter is filled before it is attached to the nested list.
        allOrderListGroupItemAdapter.onRefresh(lChild.getOrderDetailViewList());
        holder.wraprecycler.setAdapter(allOrderListGroupItemAdapter);



        // The six buttons below and the card container all send the same call: the whole order
        // plus the clicked view. The receiver tells the actions apart by the view's id. Clicks are
        // dropped while no AllOrderItemListener is set. Each listener captures this row's order,
        // and rebinding the row replaces it.
        holder.itemOrderStateCaozuoOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild, pView);
                }
            }
        });
        holder.itemOrderFaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild, pView);
                }
            }
        });
        holder.itemOrderCredentials.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild, pView);
                }
            }
        });
        holder.itemOrderSubmitPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild, pView);
                }
            }
        });
        holder.itemOrderChangeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild, pView);
                }
            }
        });
        holder.itemOrderDeletOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild, pView);
                }
            }
        });
        // A goods-line click goes first to the goods listener, with the line itself. A click on
        // the line's item_chrlid_all_order_linear view is also reported to the order listener as a
        // click on the parent order.
        allOrderListGroupItemAdapter.setItemListener(new AllOrderListGroupItemSeachAdapter.HotSpellGroupItemListener() {
            @Override
            public void ItemListClick(OrderListBean.DataBean.ListBean.OrderDetailViewListBean lItem, View pView) {
                if (mHomeProductCategoryItemListener != null) {
                    mHomeProductCategoryItemListener.ItemListClick(lItem, pView);
                }
                if (pView.getId() == R.id.item_chrlid_all_order_linear) {
                    if (mAllOrderItemListener != null) {
                        mAllOrderItemListener.ItemListClick(lChild, pView);
                    }
                }
            }
        });
        // Tapping the card container reports the whole order in the same way as the buttons.
        holder.itemOrderOrderLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                if (mAllOrderItemListener != null) {
                    mAllOrderItemListener.ItemListClick(lChild, pView);
                }
            }
        });

    }

    @Override
    public int getDataItemViewType(int position) {
        // All rows share one view type, the fixed value 11, so any holder can be reused for any
        // order.
        return 11;
    }

    @Override
    public int getDataItemCount() {
        return itemListBeanList.size();
    }

    /**
     * Holder for one order card. Its fields are filled when ButterKnife.bind finds the matching
     * _ViewBinding class for this holder.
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

        public HotSpellGroupAdapterViewHolder(View itemView, RecyclerViewEmpty pRecyclerViewEmpty) {
            super(itemView);
            // Binding in the constructor means the fields are ready before the first
            // onBindDataViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Order-level click receiver. It is null until the AllOrderItemListener overload of
     * setItemListener is called, and clicks are ignored until then.
     */
    AllOrderItemListener mAllOrderItemListener;


    /**
     * Receives clicks on a single goods line, forwarded from the nested adapter.
     */
    public interface HomeProductCategoryItemListener {

        void ItemListClick(OrderListBean.DataBean.ListBean.OrderDetailViewListBean pStore, View pView);

    }


    /**
     * Overloads the AllOrderItemListener version. Java picks the overload by argument type, so
     * passing a bare null needs a cast.
     */
    public void setItemListener(HomeProductCategoryItemListener pHomeProductCategoryItemListener) {
        mHomeProductCategoryItemListener = pHomeProductCategoryItemListener;
    }


    /**
     * Receives clicks on an order card and its buttons, together with the whole order.
     */
    public interface AllOrderItemListener {

        void ItemListClick(OrderListBean.DataBean.ListBean pStore, View pView);

    }


    public void setItemListener(AllOrderItemListener pAllOrderItemListener) {
        mAllOrderItemListener = pAllOrderItemListener;
    }


}
