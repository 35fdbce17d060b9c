/*
 * Shows a list of order beans as rows of the item_order_ecommended_on_going layout.
 * setCompanyBeans stores the list and redraws, getItemCount sizes the list from it, and
 * onBindViewHolder copies one bean's fields into the MyHolder views. Each row also hosts a nested
 * RecyclerView filled with that order's detail lines. Taps on a row's cancel and confirm views
 * both go to the single OnItemClickListener together with the row's bean, so the listener tells
 * them apart by the View it receives.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.OrderEcommendNewBean;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.DateUtil;

import java.util.List;

public class OrderEcommendedRefundAdapter extends RecyclerView.Adapter<OrderEcommendedRefundAdapter.MyHolder> {

    /**
     * Handed to the nested item adapter built in every bind.
     */
    public Context mContext;
    private List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean> companyBeans;
    private ILvItemClick iLvItemClick;

    /**
     * Only the context is taken here. The list stays null until setCompanyBeans is called, and
     * until then getItemCount reports zero rows.
     */
    public OrderEcommendedRefundAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, and notifyDataSetChanged
     * rebinds every visible row. Passing null empties the view.
     */
    public void setCompanyBeans(List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public OrderEcommendedRefundAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_ecommended_on_going, parent, false);
        return new OrderEcommendedRefundAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderEcommendedRefundAdapter.MyHolder holder, int position) {
        // companyBeans is non-null here, because a null list yields a count of zero and no bind
        // calls.
        final OrderEcommendNewBean.DataBean.PageInfoBean.ListBean companyBean = companyBeans.get(position);
        // Appending "" makes the argument a String, so setText shows the count as text instead of
        // taking a number as a resource id.
        holder.itemOrderOnGoingSerialNumber.setText(companyBean.getOrderCount() + "");
        if (companyBean.getOrderStatus() == 2) {
            holder.itemOrderOnGoingRiderTakeFood.setText("待商家备货出库");
        } else if (companyBean.getOrderStatus() == 3) {
            holder.itemOrderOnGoingRiderTakeFood.setText("已备好货出库");
        } else if (companyBean.getOrderStatus() == 10) {
            holder.itemOrderOnGoingRiderTakeFood.setText("正在配送");
        }
        // The expected send time and the payment time are shown as returned by the bean, each
        // followed by its fixed suffix.
        holder.itemOrderOnGoingSend.setText(companyBean.getExpectSendTime() + "送达");
        holder.itemOrderOnGoingOrderTime.setText(companyBean.getOderPaymentTime() + "下单");
        holder.itemOrderOnGoingOrderPlacer.setText(companyBean.getReceiveName());
        holder.itemOrderOnGoingOrderPhone.setText(companyBean.getReceiverPhone());
        holder.itemOrderOnGoingDistance.setText(companyBean.getDistance());

        // This chain runs after the one above and covers codes 0, 1, 2, 3, 10, 56, 60, 70 and 80,
        // so for 2, 3 and 10 its label is the one left showing. For example, status 56 shows
        // "已送达". A code outside the list sets nothing, so a recycled holder keeps the label from
        // the row it showed before.
        if (companyBean.getOrderStatus() == 0) {
            holder.itemOrderOnGoingRiderTakeFood.setText("待付款");
        } else if (companyBean.getOrderStatus() == 1) {
            holder.itemOrderOnGoingRiderTakeFood.setText("已取消");
        } else if (companyBean.getOrderStatus() == 2) {
            holder.itemOrderOnGoingRiderTakeFood.setText("待受理");
        } else if (companyBean.getOrderStatus() == 3) {
            holder.itemOrderOnGoingRiderTakeFood.setText("待发货");
        } else if (companyBean.getOrderStatus() == 10) {
            holder.itemOrderOnGoingRiderTakeFood.setText("已发货");
        } else if (companyBean.getOrderStatus() == 56) {
            holder.itemOrderOnGoingRiderTakeFood.setText("已送达");
        } else if (companyBean.getOrderStatus() == 60) {
            holder.itemOrderOnGoingRiderTakeFood.setText("交易完成");
        } else if (companyBean.getOrderStatus() == 70) {
            holder.itemOrderOnGoingRiderTakeFood.setText("交易关闭");
        } else if (companyBean.getOrderStatus() == 80) {
            holder.itemOrderOnGoingRiderTakeFood.setText("待接单");
        }

        // The same codes and labels are applied to the meal-state view, so a change to one mapping
        // has to be repeated here to keep both views in step.
        if (companyBean.getOrderStatus() == 0) {
            holder.itemOrderOnGoingMealState.setText("待付款");
        } else if (companyBean.getOrderStatus() == 1) {
            holder.itemOrderOnGoingMealState.setText("已取消");
        } else if (companyBean.getOrderStatus() == 2) {
            holder.itemOrderOnGoingMealState.setText("待受理");
        } else if (companyBean.getOrderStatus() == 3) {
            holder.itemOrderOnGoingMealState.setText("待发货");
        } else if (companyBean.getOrderStatus() == 10) {
            holder.itemOrderOnGoingMealState.setText("已发货");
        } else if (companyBean.getOrderStatus() == 56) {
            holder.itemOrderOnGoingMealState.setText("已送达");
        } else if (companyBean.getOrderStatus() == 60) {
            holder.itemOrderOnGoingMealState.setText("交易完成");
        } else if (companyBean.getOrderStatus() == 70) {
            holder.itemOrderOnGoingMealState.setText("交易关闭");
        } else if (companyBean.getOrderStatus() == 80) {
            holder.itemOrderOnGoingMealState.setText("待接单");
        }

        // Fixed prompt text, the same for every order.
        holder.itemOrderOnGoingMealTime.setText("请据实上报出货情况");
        holder.itemOrderOnGoingRiderName.setText(companyBean.getRiderName());
        // The rider's accept-order timestamp is passed through DateUtil.stampToDateDay, and the
        // fixed suffix is appended to its result.
        holder.itemOrderOnGoingRiderReceivingTime.setText(DateUtil.stampToDateDay(companyBean.getReceivingordertime()) + "骑手已接单");
        holder.itemOrderOnGoingProductAcount.setText(companyBean.getOrderDetailDec());
        // Only 0 gives "门店新客"; any other value, such as 1 or -1, gives "门店旧客". The collection flag
        // below follows the same zero versus non-zero rule.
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
        // A new inner adapter is built on every bind and replaces the one from the holder's
        // previous order, so the nested list always shows this order's detail lines.
        OrderEcommendedOnGoingItemAdapter orderEcommendedOnGoingItemAdapter = new OrderEcommendedOnGoingItemAdapter(mContext);
        orderEcommendedOnGoingItemAdapter.setCompanyBeans(companyBean.getOrderDetailViewList());
        holder.itemOrderEcommendedProductRecyclerview.setAdapter(orderEcommendedOnGoingItemAdapter);
        // The total is printed as the bean returns it, with no rounding or number formatting,
        // after a ¥ sign.
        holder.itemOrderOnGoingTotal.setText("¥" + companyBean.getTotalPrice());

        // companyBean is final so the click handler keeps this row's bean. listener is read at
        // click time, so a listener set after binding still receives clicks, and a null listener
        // makes the tap do nothing.
        holder.itemOrderEcommendedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, companyBean);
                }
            }
        });
        // Same listener and same bean as the cancel view; only the View argument differs between
        // the two taps.
        holder.itemOrderEcommendedMakesure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, companyBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which lets the adapter be attached before any data arrives.
        return companyBeans == null ? 0 : companyBeans.size();
    }

    private OnItemClickListener listener;

    /**
     * Receives the tapped view and the order bean of its row.
     */
    public interface OnItemClickListener {
        void onClick(View view, OrderEcommendNewBean.DataBean.PageInfoBean.ListBean companyBean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemLongClickListener longClickListener;

    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them
     * directly. Making them private would break the binding.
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

        public MyHolder(View itemView) {
            super(itemView);
            // Fills every field from itemView through the matching _ViewBinding class; a missing
            // id throws here, at holder creation.
            ButterKnife.bind(this, itemView);
        }
    }
}
