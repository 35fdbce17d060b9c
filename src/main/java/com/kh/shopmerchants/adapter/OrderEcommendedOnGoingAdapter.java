/*
 * Shows a list of orders as RecyclerView rows, one row per list entry. The caller supplies the
 * entries with setCompanyBeans and registers a click listener. onCreateViewHolder inflates a row
 * whose views MyHolder binds through ButterKnife. onBindViewHolder then fills them from the entry:
 * it picks a status label from the after-sale and order status codes, sets contact, time, price
 * and customer labels, and gives the row a fresh nested adapter for its product lines. Both action
 * buttons forward the clicked view and the row's entry to the one registered listener, which must
 * tell them apart by view.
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

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.OrderEcommendNewBean;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.DateUtil;

import java.util.List;

public class OrderEcommendedOnGoingAdapter extends RecyclerView.Adapter<OrderEcommendedOnGoingAdapter.MyHolder> {


    /**
     * Used for colour lookups during binding and as the context for each row's nested product
     * adapter.
     */
    public Context mContext;
    /**
     * Stays null until setCompanyBeans runs; getItemCount maps null to zero rows.
     */
    private List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean> companyBeans;
    private ILvItemClick iLvItemClick;
    /**
     * The only listener the two row buttons call; when it is null their clicks do nothing.
     */
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;

    /**
     * Only stores the context; the list and listeners are set separately afterwards.
     */
    public OrderEcommendedOnGoingAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * Keeps the given list reference as is and calls notifyDataSetChanged, so every visible row is
     * rebound. Passing null empties the list.
     */
    public void setCompanyBeans(List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the parent is still
     * passed so the row's layout params are read against it.
     */
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_ecommended_on_going, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // position is always below getItemCount, so this get stays within the list that was last
        // set.
        final OrderEcommendNewBean.DataBean.PageInfoBean.ListBean companyBean = companyBeans.get(position);
        // Appending "" turns the count into text, so a numeric value is not passed to the setText
        // overload that treats an int as a resource id.
        holder.itemOrderOnGoingSerialNumber.setText(companyBean.getOrderCount() + "");
        // The after-sale code wins: the order status code is examined only when the after-sale
        // code is 0. For example, after-sale 20 with order status 10 sets only the after-sale
        // label, and the rider row is left as it was.
        if (companyBean.getAfterSaleStatus() == 0) {
            if (companyBean.getOrderStatus() == 0) {
                holder.itemOrderOnGoingRiderTakeFood.setText("待付款");
            } else if (companyBean.getOrderStatus() == 1) {
                holder.itemOrderOnGoingRiderTakeFood.setText("已取消");
            } else if (companyBean.getOrderStatus() == 2) {
                // Status 2 is the only branch that shows the action-button row and relabels both
                // buttons; the print button also gets a red background with white text.
                holder.itemOrderOnGoingRiderTakeFood.setText("待出货");
                holder.itemOrderEcommendedMakesure.setText("出货");
                holder.itemOrderEcommendedCancel.setText("打印订单");
                holder.itemOrderEcommendedLinear.setVisibility(View.VISIBLE);
                holder.itemOrderEcommendedCancel.setBackgroundResource(R.drawable.bg_red_r5_realy);
                holder.itemOrderEcommendedCancel.setTextColor(mContext.getResources().getColor(R.color.white));
                // The time shown comes from getReceivingordertime, formatted by
                // DateUtil.stampToDate and prefixed with a label and a space.
                holder.itemOrderOnGoingMealStateTitle.setText("出货时间 " + DateUtil.stampToDate(companyBean.getReceivingordertime()));
            } else if (companyBean.getOrderStatus() == 3) {
                // Status 3 hides both the button row and the rider row and shows a waiting message
                // in dark text.
                holder.itemOrderOnGoingRiderTakeFood.setText("待配送");
                holder.itemOrderEcommendedLinear.setVisibility(View.GONE);
                holder.itemOrderOnGoingMealStateTitle.setText("已备好货出库");
                holder.itemOrderOnGoingRiderLinear.setVisibility(View.GONE);
                holder.itemOrderOnGoingRiderReceivingTime.setText("等待骑手接待");
                holder.itemOrderOnGoingRiderReceivingTime.setTextColor(mContext.getResources().getColor(R.color.color333333));
            } else if (companyBean.getOrderStatus() == 10) {
                // Status 10 shows the rider row with the rider's name. The receiving-time text is
                // the day formatted by DateUtil.stampToDateDay, followed by a fixed suffix.
                holder.itemOrderOnGoingRiderTakeFood.setText("待收货");
                holder.itemOrderEcommendedLinear.setVisibility(View.GONE);
                holder.itemOrderOnGoingMealStateTitle.setText("正在配送");
                holder.itemOrderOnGoingRiderLinear.setVisibility(View.VISIBLE);
                holder.itemOrderOnGoingRiderName.setText(companyBean.getRiderName());
                holder.itemOrderOnGoingRiderReceivingTime.setText(DateUtil.stampToDateDay(companyBean.getReceivingordertime()) + "骑手接单");
                holder.itemOrderOnGoingRiderReceivingTime.setTextColor(mContext.getResources().getColor(R.color.color333333));
            } else if (companyBean.getOrderStatus() == 56) {
                holder.itemOrderOnGoingRiderTakeFood.setText("已送达");
            } else if (companyBean.getOrderStatus() == 60) {
                holder.itemOrderOnGoingRiderTakeFood.setText("交易完成");
            } else if (companyBean.getOrderStatus() == 70) {
                holder.itemOrderOnGoingRiderTakeFood.setText("交易关闭");
            } else if (companyBean.getOrderStatus() == 80) {
                holder.itemOrderOnGoingRiderTakeFood.setText("待接单");
            }
        } else if (companyBean.getAfterSaleStatus() == 1) {
            holder.itemOrderOnGoingRiderTakeFood.setText("已取消");
        } else if (companyBean.getAfterSaleStatus() == 10) {
            holder.itemOrderOnGoingRiderTakeFood.setText("新申请待处理");
        } else if (companyBean.getAfterSaleStatus() == 11) {
            holder.itemOrderOnGoingRiderTakeFood.setText("驳回待处理");
        } else if (companyBean.getAfterSaleStatus() == 20) {
            holder.itemOrderOnGoingRiderTakeFood.setText("受理中");
        } else if (companyBean.getAfterSaleStatus() == 30) {
            holder.itemOrderOnGoingRiderTakeFood.setText("等待买家退货");
        } else if (companyBean.getAfterSaleStatus() == 40) {
            holder.itemOrderOnGoingRiderTakeFood.setText("已退货待确认");
        } else if (companyBean.getAfterSaleStatus() == 50) {
            holder.itemOrderOnGoingRiderTakeFood.setText("退款中");
        } else if (companyBean.getAfterSaleStatus() == 60) {
            holder.itemOrderOnGoingRiderTakeFood.setText("退款完成");
        } else if (companyBean.getAfterSaleStatus() == 70) {
            holder.itemOrderOnGoingRiderTakeFood.setText("已拒绝");
        } else if (companyBean.getAfterSaleStatus() == 80) {
            holder.itemOrderOnGoingRiderTakeFood.setText("已取消");
        }
        holder.itemOrderOnGoingSend.setText(companyBean.getExpectSendTime() + "送达");
        holder.itemOrderOnGoingOrderTime.setText(companyBean.getOderPaymentTime() + "下单");
        holder.itemOrderOnGoingOrderPlacer.setText(companyBean.getReceiveName());
        holder.itemOrderOnGoingOrderPhone.setText(companyBean.getReceiverPhone());
        holder.itemOrderOnGoingDistance.setText(companyBean.getDistance());
        // A fixed prompt, set the same way for every order whatever its status.
        holder.itemOrderOnGoingMealTime.setText("请据实上报出货情况");
        holder.itemOrderOnGoingProductAcount.setText(companyBean.getOrderDetailDec());
        // Only 0 selects the first label; any other value, such as 1 or 2, selects the second. The
        // collection flag below follows the same rule.
        if (companyBean.getIsNewUser() == 0) {
            holder.itemOrderOnGoingNew.setText("门店新客");
        } else {
            holder.itemOrderOnGoingNew.setText("门店旧客");
        }
        if (companyBean.getIsCollection() == 0) {
            holder.itemOrderOnGoingCollect.setText("未收藏");
        } else {
            holder.itemOrderOnGoingCollect.setText("已收藏");
        }
        // A new product adapter is built on every bind, so a recycled row never shows the previous
        // order's product lines.
        OrderEcommendedOnGoingItemAdapter adapter = new OrderEcommendedOnGoingItemAdapter(mContext);
        adapter.setCompanyBeans(companyBean.getOrderDetailViewList());
        holder.itemOrderEcommendedProductRecyclerview.setAdapter(adapter);
        // The total is appended to the currency sign as is, so a price of 12.5 reads ¥12.5.
        holder.itemOrderOnGoingTotal.setText("¥" + companyBean.getTotalPrice());
        // Both button listeners are reassigned on each bind and capture this row's entry, so a
        // recycled holder reports the order it currently shows, not an earlier one.
        holder.itemOrderEcommendedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view, companyBean);
                }
            }
        });
        // This button calls the same listener as the one above with the same entry; only the view
        // argument differs between the two clicks.
        holder.itemOrderEcommendedMakesure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view, companyBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero before any list is set, which keeps onBindViewHolder from being called on a
        // null list.
        return companyBeans == null ? 0 : companyBeans.size();
    }

    /**
     * Replaces any earlier listener. The buttons read this field at click time, so rows that are
     * already bound pick up the new listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Receives the clicked button view together with the order entry of its row.
     */
    public interface OnItemClickListener {
        void onClick(View v, OrderEcommendNewBean.DataBean.PageInfoBean.ListBean data);
    }

    public interface OnItemLongClickListener {
        void onClick(int position);
    }


    /**
     * Holds one row's views. The fields are package-private so that the ViewBinding class in the
     * same package can assign them.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_order_on_going_serial_number)
        TextView itemOrderOnGoingSerialNumber;
        @BindView(R.id.item_order_on_going_rider_take_food)
        TextView itemOrderOnGoingRiderTakeFood;
        @BindView(R.id.item_order_on_going_immediate_delivery)
        TextView itemOrderOnGoingImmediateDelivery;
        @BindView(R.id.item_order_on_going_send)
        TextView itemOrderOnGoingSend;
        @BindView(R.id.item_order_on_going_order_time)
        TextView itemOrderOnGoingOrderTime;
        @BindView(R.id.item_order_on_going_order_placer)
        TextView itemOrderOnGoingOrderPlacer;
        @BindView(R.id.item_order_on_going_order_phone)
        TextView itemOrderOnGoingOrderPhone;
        @BindView(R.id.item_order_on_going_order_phone_image)
        ImageView itemOrderOnGoingOrderPhoneImage;
        @BindView(R.id.item_order_on_going_order_message_image)
        ImageView itemOrderOnGoingOrderMessageImage;
        @BindView(R.id.item_order_on_going_distance)
        TextView itemOrderOnGoingDistance;
        @BindView(R.id.item_order_on_going_send_address)
        TextView itemOrderOnGoingSendAddress;
        @BindView(R.id.item_order_on_going_send_take_food)
        TextView itemOrderOnGoingSendTakeFood;
        @BindView(R.id.item_order_on_going_meal_state)
        TextView itemOrderOnGoingMealState;
        @BindView(R.id.item_order_on_going_meal_time)
        TextView itemOrderOnGoingMealTime;
        @BindView(R.id.item_order_on_going_rider_name)
        TextView itemOrderOnGoingRiderName;
        @BindView(R.id.item_order_on_going_rider_phone)
        ImageView itemOrderOnGoingRiderPhone;
        @BindView(R.id.item_order_on_going_rider_loction)
        ImageView itemOrderOnGoingRiderLoction;
        @BindView(R.id.item_order_on_going_rider_receiving_time)
        TextView itemOrderOnGoingRiderReceivingTime;
        @BindView(R.id.item_order_on_going_product_acount)
        TextView itemOrderOnGoingProductAcount;
        @BindView(R.id.item_order_ecommended_product_recyclerview)
        RecyclerView itemOrderEcommendedProductRecyclerview;
        @BindView(R.id.item_order_on_going_meal_state_title)
        TextView itemOrderOnGoingMealStateTitle;
        @BindView(R.id.item_order_on_going_new)
        TextView itemOrderOnGoingNew;
        @BindView(R.id.item_order_on_going_collect)
        TextView itemOrderOnGoingCollect;
        @BindView(R.id.item_order_ecommended_cancel)
        TextView itemOrderEcommendedCancel;
        @BindView(R.id.item_order_ecommended_makesure)
        TextView itemOrderEcommendedMakesure;
        @BindView(R.id.item_order_on_going_total)
        TextView itemOrderOnGoingTotal;
        @BindView(R.id.item_order_ecommended_linear)
        LinearLayout itemOrderEcommendedLinear;
        @BindView(R.id.item_order_on_going_rider_linear)
        LinearLayout itemOrderOnGoingRiderLinear;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
