/*
 * Feeds a RecyclerView of orders, where each row shows the order's summary, a status label and two
 * action buttons. Each row also holds a nested RecyclerView listing the order's goods through
 * OrderEcommendedNewItemAdapter. Holders are recycled, so each holder records the layout's
 * original button text, background and colours when it is created. onBindViewHolder first restores
 * those defaults and then applies the changes for the order's status, so styling from an earlier
 * order never carries over. Taps on either button go to one OnItemClickListener along with that
 * row's order bean.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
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

import java.util.List;

public class OrderEcommendedNewAdapter extends RecyclerView.Adapter<OrderEcommendedNewAdapter.MyHolder> {
    /**
     * Orders shown, one per row. This is the caller's list reference, not a copy. It stays null
     * until setCompanyBeans is called, and getItemCount reports 0 while it is null.
     */
    private List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean> companyBeans;
    /**
     * Receives taps on both action buttons. It may be null, in which case the taps do nothing.
     */
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;
    /**
     * Used to resolve colours during binding and to build each row's nested adapter.
     */
    public Context mContext;
    private ILvItemClick iLvItemClick;

    public OrderEcommendedNewAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the whole list and redraws every row. Later changes made to the same list object
     * appear only after another notify call.
     */
    public void setCompanyBeans(List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout's params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_ecommended_new, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Called only for positions below getItemCount, so the list is non-null here. The bean is
        // final so that the click listeners below can capture it.
        final OrderEcommendNewBean.DataBean.PageInfoBean.ListBean companyBean = companyBeans.get(position);

        // Appending "" turns the count into a String, so setText displays the value as text.
        holder.itemOrderOnGoingSerialNumber.setText(companyBean.getOrderCount() + "");
        //0-待付款；1-已取消；2-待出货；3-待配送；10-待收货；56-已送达；60-交易完成；70-交易关闭；80-待接单；
        holder.itemOrderEcommendedLinear.setVisibility(View.VISIBLE);
        // Together with making the button row visible again, these lines undo every change a
        // status branch below can make. Example: a holder last bound to a status 2 order shows 出货,
        // 打印订单 and a red cancel button. When it is rebound to a status 56 order, these lines put
        // back the layout's original text and style.
        holder.itemOrderEcommendedMakesure.setText(holder.defaultMakesureText);
        holder.itemOrderEcommendedCancel.setText(holder.defaultCancelText);
        holder.itemOrderEcommendedCancel.setBackgroundDrawable(holder.defaultCancelBackground);
        holder.itemOrderEcommendedCancel.setTextColor(holder.defaultCancelTextColors);

        // The status codes follow the mapping in the comment above. A code outside the nine
        // handled here sets no status label, so the label keeps whatever text it already had.
        if (companyBean.getOrderStatus() == 0) {
            holder.itemOrderOnGoingRiderTakeFood.setText("待付款");
        } else if (companyBean.getOrderStatus() == 1) {
            holder.itemOrderOnGoingRiderTakeFood.setText("已取消");
        } else if (companyBean.getOrderStatus() == 2) {
            holder.itemOrderOnGoingRiderTakeFood.setText("待出货");
            // Only status 2 restyles the buttons. The confirm button becomes the ship action, and
            // the cancel button becomes a print action with a red background and white text.
            holder.itemOrderEcommendedMakesure.setText("出货");
            holder.itemOrderEcommendedCancel.setText("打印订单");
            holder.itemOrderEcommendedCancel.setBackgroundResource(R.drawable.bg_red_r5_realy);
            holder.itemOrderEcommendedCancel.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (companyBean.getOrderStatus() == 3) {
            holder.itemOrderOnGoingRiderTakeFood.setText("待配送");
            // Statuses 3 and 10 hide the whole button row with GONE, so it takes no space. The
            // reset at the top of the method shows it again on the next bind.
            holder.itemOrderEcommendedLinear.setVisibility(View.GONE);
        } else if (companyBean.getOrderStatus() == 10) {
            holder.itemOrderOnGoingRiderTakeFood.setText("待收货");
            holder.itemOrderEcommendedLinear.setVisibility(View.GONE);
        } else if (companyBean.getOrderStatus() == 56) {
            holder.itemOrderOnGoingRiderTakeFood.setText("已送达");
        } else if (companyBean.getOrderStatus() == 60) {
            holder.itemOrderOnGoingRiderTakeFood.setText("交易完成");
        } else if (companyBean.getOrderStatus() == 70) {
            holder.itemOrderOnGoingRiderTakeFood.setText("交易关闭");
        } else if (companyBean.getOrderStatus() == 80) {
            holder.itemOrderOnGoingRiderTakeFood.setText("待接单");
        }

        // The raw time values are concatenated with suffixes that read as delivery time and order
        // time.
        holder.itemOrderOnGoingSend.setText(companyBean.getExpectSendTime() + "送达");
        holder.itemOrderOnGoingOrderTime.setText(companyBean.getOderPaymentTime() + "下单");

        holder.itemOrderOnGoingOrderPlacer.setText(companyBean.getReceiveName());
        holder.itemOrderOnGoingOrderPhone.setText(companyBean.getReceiverPhone());
        holder.itemOrderOnGoingDistance.setText(companyBean.getDistance());
        holder.itemOrderOnGoingProductAcount.setText(companyBean.getOrderDetailDec());

        // The value 0 selects the new-customer label. Any other value, not just 1, selects the
        // returning-customer label.
        if (companyBean.getIsNewUser() == 0) {
            holder.itemOrderOnGoingNew.setText("门店新客");
        } else {
            holder.itemOrderOnGoingNew.setText("门店旧客");
        }

        // The value 0 selects the not-favourited label, and any other value selects the favourited
        // label.
        if (companyBean.getIsCollection() == 0) {
            holder.itemOrderOnGoingCollect.setText("未收藏");
        } else {
            holder.itemOrderOnGoingCollect.setText("已收藏");
        }

        // A new child adapter is built at every bind, so the nested list always shows this order's
        // detail list and never one left on a recycled holder.
        OrderEcommendedNewItemAdapter orderOnGoingAdapter = new OrderEcommendedNewItemAdapter(mContext);
        orderOnGoingAdapter.setCompanyBeans(companyBean.getOrderDetailViewList());
        holder.itemOrderEcommendedProductRecyclerview.setAdapter(orderOnGoingAdapter);

        // The total is shown with a ¥ prefix and no formatting of its own.
        holder.itemOrderOnGoingTotal.setText("¥" + companyBean.getTotalPrice());

        // Listeners are reattached at every bind so that each one captures this row's bean. The
        // listener field is read at click time, so one set after binding still receives the click.
        holder.itemOrderEcommendedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, companyBean);
                }
            }
        });

        // Uses the same callback as the cancel button. The receiver tells the two buttons apart by
        // the clicked view v.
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
        // Returning 0 for a null list keeps onBindViewHolder from being called before any data
        // arrives.
        return null == companyBeans ? 0 : companyBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Receives the clicked button and the order bound to its row.
     */
    public interface OnItemClickListener {
        void onClick(View v, OrderEcommendNewBean.DataBean.PageInfoBean.ListBean companyBean);
    }

    public interface OnItemLongClickListener {
        void onClick(int p);
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter. Its fields are filled by
     * OrderEcommendedNewAdapter$MyHolder_ViewBinding.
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
        @BindView(R.id.item_order_on_going_new)
        TextView itemOrderOnGoingNew;
        @BindView(R.id.item_order_on_going_collect)
        TextView itemOrderOnGoingCollect;
        @BindView(R.id.item_order_on_going_product_acount)
        TextView itemOrderOnGoingProductAcount;
        @BindView(R.id.item_order_ecommended_product_recyclerview)
        RecyclerView itemOrderEcommendedProductRecyclerview;
        @BindView(R.id.item_order_ecommended_cancel)
        TextView itemOrderEcommendedCancel;
        @BindView(R.id.item_order_ecommended_makesure)
        TextView itemOrderEcommendedMakesure;
        @BindView(R.id.item_order_on_going_total)
        TextView itemOrderOnGoingTotal;
        @BindView(R.id.item_order_ecommended_linear)
        LinearLayout itemOrderEcommendedLinear;
        /**
         * These four fields hold the layout's original look for the two buttons. onBindViewHolder
         * reapplies them before any status styling.
         */
        CharSequence defaultMakesureText;
        CharSequence defaultCancelText;
        Drawable defaultCancelBackground;
        ColorStateList defaultCancelTextColors;

        public MyHolder(View itemView) {
            super(itemView);
            // Binding has to come first, because the default-capturing lines below read the button
            // fields, which stay null until bind has run.
            ButterKnife.bind(this, itemView);
            defaultMakesureText = itemOrderEcommendedMakesure.getText();
            defaultCancelText = itemOrderEcommendedCancel.getText();
            // The Drawable is kept by reference, and setBackgroundDrawable puts this same object
            // back at every bind.
            defaultCancelBackground = itemOrderEcommendedCancel.getBackground();
            defaultCancelTextColors = itemOrderEcommendedCancel.getTextColors();

        }
    }
}
