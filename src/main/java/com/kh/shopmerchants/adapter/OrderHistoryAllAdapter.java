/*
 * Shows a merchant's order list in a RecyclerView, with one row per order bean and
 * status-dependent labels and action buttons. setCompanyBeans stores the list and asks for a full
 * redraw. getItemCount reads that list, and onCreateViewHolder inflates a row whose views the
 * holder binds through ButterKnife. onBindViewHolder fills a recycled holder from the bean at its
 * position: it picks the status text and which sections show, then attaches click handlers that
 * capture that bean. Taps on the two action buttons go to the listener set through
 * setOnItemClickListener, while phone, message and address taps are handled here by opening the
 * dialer, a chat or an address dialog.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.im.immine.StartChatSet;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.OrderEcommendNewBean;
import com.kh.shopmerchants.dialog.OrderAddressDialog;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.DateUtil;
import com.norvivex.common.utils.LogUtil;

import java.util.List;

public class OrderHistoryAllAdapter extends RecyclerView.Adapter<OrderHistoryAllAdapter.MyHolder> {

    /**
     * The list currently shown. It is null until setCompanyBeans is first called, and getItemCount
     * treats null as empty. The adapter keeps the caller's list reference, so later changes the
     * caller makes to that list appear only after another notify call.
     */
    private List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean> companyBeans;
    /**
     * Used for resources, for starting activities, and for building the nested adapter and the
     * dialogs. The dial intents are started without FLAG_ACTIVITY_NEW_TASK, so this should be an
     * Activity context.
     */
    public Context mContext;
    /**
     * Receives taps on both action buttons of every row. While it is null, those taps do nothing.
     */
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;
    private ILvItemClick iLvItemClick;
    /**
     * Created once per adapter and shared by the message button of every row.
     */
    private StartChatSet startChat;

    /**
     * Replaces the whole list and redraws every row. Passing null empties the list, because
     * getItemCount returns 0 for null.
     */
    public void setCompanyBeans(List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    public OrderHistoryAllAdapter(Context context) {
        mContext = context;
        startChat = new StartChatSet(context, "");
    }

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false, because the RecyclerView attaches the row
        // itself. Passing parent still lets the row's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_ecommended_on_going, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final OrderEcommendNewBean.DataBean.PageInfoBean.ListBean companyBean = companyBeans.get(position);
        // Appending an empty string turns the count into text. Passing a bare int to setText would
        // instead treat it as a string resource id and look that id up.
        holder.itemOrderOnGoingSerialNumber.setText(companyBean.getOrderCount() + "");

        LogUtil.e(companyBean.getOrderStatus() + "==========OrderStatus===========" + position + "============" + companyBean.getAfterSaleStatus());
        // A non-zero after-sale status takes precedence, and orderStatus is then not consulted at
        // all. The action row starts hidden and the branches that offer actions show it. Apart
        // from that, each branch sets only the views it names, so any view it leaves alone keeps
        // what the previous binding of this recycled holder set. Codes not listed here change
        // nothing else in this block.
        holder.itemOrderEcommendedLinear.setVisibility(View.GONE);
        // For example, afterSaleStatus 0 with orderStatus 80 shows the action row with the accept
        // and reject labels, while afterSaleStatus 10 shows the action row whatever orderStatus
        // holds. Each branch that makes the action row visible sets both button texts and the
        // cancel button's background and text colour. This way no button styling from an earlier
        // row shows through on a visible row.
        if (companyBean.getAfterSaleStatus() == 0) {
            if (companyBean.getOrderStatus() == 0) {
                holder.itemOrderOnGoingRiderTakeFood.setText("待付款");
                holder.itemItemOrderOnGoingMealStateTitleLinear.setVisibility(View.GONE);
            } else if (companyBean.getOrderStatus() == 1) {
                holder.itemOrderOnGoingRiderTakeFood.setText("已取消");
                holder.itemItemOrderOnGoingMealStateTitleLinear.setVisibility(View.GONE);
            } else if (companyBean.getOrderStatus() == 2) {
                // Besides code 80, code 2 is the only order-status branch that shows the action
                // row. It also hides the after-sale section and puts the receiving-order time into
                // the state title.
                holder.itemOrderOnGoingRiderTakeFood.setText("待出货");
                holder.itemOrderEcommendedMakesure.setText("出货");
                holder.itemOrderEcommendedCancel.setText("打印订单");
                holder.itemOrderEcommendedLinear.setVisibility(View.VISIBLE);
                holder.itemOrderEcommendedApplayLinear.setVisibility(View.GONE);
                holder.itemItemOrderOnGoingMealStateTitleLinear.setVisibility(View.VISIBLE);
                holder.itemOrderEcommendedCancel.setBackgroundResource(R.drawable.bg_red_r5_realy);
                holder.itemOrderEcommendedCancel.setTextColor(mContext.getResources().getColor(R.color.white));
                // stampToDate converts the bean's receiving-order timestamp for display, and the
                // format comes from DateUtil.
                holder.itemOrderOnGoingMealStateTitle.setText("接单时间 " + DateUtil.stampToDate(companyBean.getReceivingordertime()));
                holder.itemOrderOnGoingRiderReceivingTimeLinear.setVisibility(View.GONE);
            } else if (companyBean.getOrderStatus() == 3) {
                // Codes 3, 10, 56 and 60 hide the action row and the after-sale section and show
                // the state title. Only 10, 56 and 60 also show the rider section with the rider's
                // name and the receiving-time row.
                holder.itemOrderOnGoingRiderTakeFood.setText("待配送");
                holder.itemOrderEcommendedLinear.setVisibility(View.GONE);
                holder.itemOrderOnGoingMealStateTitle.setText("已备好货出库");
                holder.itemOrderEcommendedApplayLinear.setVisibility(View.GONE);
                holder.itemOrderOnGoingRiderLinear.setVisibility(View.GONE);
                holder.itemOrderOnGoingRiderReceivingTime.setText("等待骑手接单");
                holder.itemItemOrderOnGoingMealStateTitleLinear.setVisibility(View.VISIBLE);
                holder.itemOrderOnGoingRiderReceivingTime.setTextColor(mContext.getResources().getColor(R.color.color333333));
                holder.itemOrderOnGoingRiderReceivingTimeLinear.setVisibility(View.GONE);
            } else if (companyBean.getOrderStatus() == 10) {
                holder.itemOrderOnGoingRiderTakeFood.setText("待收货");
                holder.itemOrderEcommendedLinear.setVisibility(View.GONE);
                holder.itemOrderOnGoingMealStateTitle.setText("正在配送");
                holder.itemOrderEcommendedApplayLinear.setVisibility(View.GONE);
                holder.itemOrderOnGoingRiderLinear.setVisibility(View.VISIBLE);
                holder.itemItemOrderOnGoingMealStateTitleLinear.setVisibility(View.VISIBLE);
                holder.itemOrderOnGoingRiderName.setText(companyBean.getRiderName());
                holder.itemOrderOnGoingRiderReceivingTime.setText(DateUtil.stampToDate(companyBean.getReceivingordertime()) + "骑手接单");
                holder.itemOrderOnGoingRiderReceivingTime.setTextColor(mContext.getResources().getColor(R.color.color333333));
                holder.itemOrderOnGoingRiderReceivingTimeLinear.setVisibility(View.VISIBLE);
            } else if (companyBean.getOrderStatus() == 56) {
                holder.itemOrderOnGoingRiderTakeFood.setText("已送达");
                holder.itemOrderEcommendedLinear.setVisibility(View.GONE);
                holder.itemOrderOnGoingMealStateTitle.setText("好货已配送完成");
                holder.itemOrderOnGoingRiderLinear.setVisibility(View.VISIBLE);
                holder.itemItemOrderOnGoingMealStateTitleLinear.setVisibility(View.VISIBLE);
                holder.itemOrderOnGoingRiderName.setText(companyBean.getRiderName());
                holder.itemOrderEcommendedApplayLinear.setVisibility(View.GONE);
                holder.itemOrderOnGoingRiderReceivingTime.setText(DateUtil.stampToDate(companyBean.getReceivingordertime()) + "骑手接单");
                holder.itemOrderOnGoingRiderReceivingTime.setTextColor(mContext.getResources().getColor(R.color.color333333));
                holder.itemOrderOnGoingRiderReceivingTimeLinear.setVisibility(View.VISIBLE);
            } else if (companyBean.getOrderStatus() == 60) {
                holder.itemOrderOnGoingRiderTakeFood.setText("交易完成");
                holder.itemOrderEcommendedLinear.setVisibility(View.GONE);
                holder.itemOrderOnGoingMealStateTitle.setText("交易已经完成");
                holder.itemOrderOnGoingRiderLinear.setVisibility(View.VISIBLE);
                holder.itemItemOrderOnGoingMealStateTitleLinear.setVisibility(View.VISIBLE);
                holder.itemOrderOnGoingRiderName.setText(companyBean.getRiderName());
                holder.itemOrderEcommendedApplayLinear.setVisibility(View.GONE);
                holder.itemOrderOnGoingRiderReceivingTime.setText(DateUtil.stampToDate(companyBean.getReceivingordertime()) + "骑手接单");
                holder.itemOrderOnGoingRiderReceivingTime.setTextColor(mContext.getResources().getColor(R.color.color333333));
                holder.itemOrderOnGoingRiderReceivingTimeLinear.setVisibility(View.VISIBLE);
            }else if (companyBean.getOrderStatus() == 70) {
                // Like codes 0 and 1, code 70 sets only the status text and hides the state title
                // section.
                holder.itemOrderOnGoingRiderTakeFood.setText("交易关闭");
                holder.itemItemOrderOnGoingMealStateTitleLinear.setVisibility(View.GONE);
            }else if (companyBean.getOrderStatus() == 80) {
                // Styles the cancel button grey with dark text, unlike code 2 and after-sale code
                // 10, which make it red with white text. Because holders are recycled, each branch
                // that shows the button has to set its style again.
                holder.itemOrderOnGoingRiderTakeFood.setText("待接单");
                holder.itemOrderEcommendedLinear.setVisibility(View.VISIBLE);
                holder.itemOrderOnGoingMealStateTitle.setText("已备好货出库");
                holder.itemOrderEcommendedApplayLinear.setVisibility(View.GONE);
                holder.itemOrderOnGoingRiderLinear.setVisibility(View.GONE);
                holder.itemOrderOnGoingRiderReceivingTime.setText("等待接单");
                holder.itemItemOrderOnGoingMealStateTitleLinear.setVisibility(View.GONE);
                holder.itemOrderOnGoingRiderReceivingTime.setTextColor(mContext.getResources().getColor(R.color.color333333));
                holder.itemOrderEcommendedMakesure.setText("接单");
                holder.itemOrderEcommendedCancel.setText("拒绝接单");
                holder.itemOrderEcommendedCancel.setBackgroundResource(R.drawable.bg_gay_r5);
                holder.itemOrderEcommendedCancel.setTextColor(mContext.getResources().getColor(R.color.color333333));
                holder.itemOrderOnGoingRiderReceivingTimeLinear.setVisibility(View.GONE);
            }
        } else if (companyBean.getAfterSaleStatus() == 1) {
            // After-sale codes 1, 11, 20, 30, 40, 50 and 80 set only the status text. Every other
            // section keeps whatever visibility the reset above and any earlier binding of this
            // holder left it with.
            holder.itemOrderOnGoingRiderTakeFood.setText("已取消");
        } else if (companyBean.getAfterSaleStatus() == 10) {
            // Shows both the after-sale section and the action row. The section's title carries
            // the cancel reason and its body carries the bean's reason text.
            holder.itemOrderOnGoingRiderTakeFood.setText("新申请待处理");
            holder.itemOrderEcommendedApplayReasonTitle.setText("售后原因:" + companyBean.getCancelReason());
            holder.itemOrderEcommendedApplayLinear.setVisibility(View.VISIBLE);
            holder.itemOrderEcommendedApplayReason.setText(companyBean.getReason());
            holder.itemItemOrderOnGoingMealStateTitleLinear.setVisibility(View.GONE);
            holder.itemOrderEcommendedLinear.setVisibility(View.VISIBLE);
            holder.itemOrderEcommendedCancel.setBackgroundResource(R.drawable.bg_red_r5_realy);
            holder.itemOrderEcommendedCancel.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.itemOrderEcommendedCancel.setText("拒绝");
            holder.itemOrderEcommendedMakesure.setText("接收");
            holder.itemOrderOnGoingRiderReceivingTimeLinear.setVisibility(View.VISIBLE);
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
            // Codes 60 and 70 show the after-sale title with the cancel reason but do not write
            // the reason body. That view keeps whatever an earlier binding put in it.
            holder.itemOrderEcommendedApplayLinear.setVisibility(View.VISIBLE);
            holder.itemOrderEcommendedApplayReasonTitle.setText("售后原因:" + companyBean.getCancelReason());
            holder.itemOrderOnGoingRiderReceivingTimeLinear.setVisibility(View.VISIBLE);
            holder.itemItemOrderOnGoingMealStateTitleLinear.setVisibility(View.GONE);
            holder.itemOrderEcommendedLinear.setVisibility(View.GONE);
        } else if (companyBean.getAfterSaleStatus() == 70) {
            holder.itemOrderOnGoingRiderTakeFood.setText("已拒绝");
            holder.itemOrderEcommendedApplayLinear.setVisibility(View.VISIBLE);
            holder.itemOrderEcommendedApplayReasonTitle.setText("售后原因:" + companyBean.getCancelReason());
            holder.itemItemOrderOnGoingMealStateTitleLinear.setVisibility(View.GONE);
            holder.itemOrderEcommendedLinear.setVisibility(View.GONE);
            holder.itemOrderOnGoingRiderReceivingTimeLinear.setVisibility(View.VISIBLE);
        } else if (companyBean.getAfterSaleStatus() == 80) {
            holder.itemOrderOnGoingRiderTakeFood.setText("已取消");
        }
        // From here on, every order fills these views the same way whatever its status. Because
        // these writes come after the status branches, they win over any branch that touched the
        // same view.
        holder.itemOrderOnGoingSend.setText(companyBean.getExpectSendTime() + "送达");
        holder.itemOrderOnGoingOrderTime.setText(companyBean.getOderPaymentTime() + "下单");
        holder.itemOrderOnGoingOrderPlacer.setText(companyBean.getReceiveName());
        // Expects a phone string of at least 11 characters, and shows characters 7 to 10; for
        // example, "12345678901" gives "8901". A shorter or null value shows no digits.
        String receiverPhone = companyBean.getReceiverPhone();
        holder.itemOrderOnGoingOrderPhone.setText("手机尾号" + (receiverPhone != null && receiverPhone.length() >= 11 ? receiverPhone.substring(7, 11) : ""));
        holder.itemOrderOnGoingDistance.setText(companyBean.getDistance());
        holder.itemOrderOnGoingMealTime.setText("请据实上报出货情况");
        // The rider name is set again for every order, including orders whose branch hides the
        // rider section.
        holder.itemOrderOnGoingRiderName.setText(companyBean.getRiderName());
        // This unconditional write replaces any text the status branches put into this view. Only
        // the text colour those branches set survives.
        holder.itemOrderOnGoingRiderReceivingTime.setText(DateUtil.stampToDate(companyBean.getReceivingordertime()) + "骑手已接单");
        holder.itemOrderOnGoingProductAcount.setText(companyBean.getOrderDetailDec());
        // An isNewUser value of 0 hides the tag completely, and any other value shows it. The text
        // is set in both cases but is visible only for a non-zero value.
        if (companyBean.getIsNewUser() == 0) {
            holder.itemOrderOnGoingNew.setText("门店旧客");
            holder.itemOrderOnGoingNew.setVisibility(View.GONE);
        } else {
            holder.itemOrderOnGoingNew.setText("门店新客");
            holder.itemOrderOnGoingNew.setVisibility(View.VISIBLE);
        }
        // Same pattern as the new-customer tag: an isCollection value of 0 hides the collection
        // tag, and any other value shows it.
        if (companyBean.getIsCollection() == 0) {
            holder.itemOrderOnGoingCollect.setText("未收藏");
            holder.itemOrderOnGoingCollect.setVisibility(View.GONE);
        } else {
            holder.itemOrderOnGoingCollect.setText("已收藏");
            holder.itemOrderOnGoingCollect.setVisibility(View.VISIBLE);
        }
        holder.itemOrderOnGoingTotal.setText("实付:¥" + companyBean.getTotalPrice());
        // A discount equal to 0 hides the discount label. Any other value shows the label with the
        // amount appended to the prefix as it is, with no formatting applied here.
        if (companyBean.getTotalDiscount() == 0) {
            holder.itemOrderOnGoingTotalYouhui.setVisibility(View.GONE);
        } else {
            holder.itemOrderOnGoingTotalYouhui.setVisibility(View.VISIBLE);
            holder.itemOrderOnGoingTotalYouhui.setText("已优惠:¥" + companyBean.getTotalDiscount());
        }
        // Both action buttons call the same listener with the tapped view and this row's bean, so
        // the receiver has to tell them apart by the view, for example by its id. Each bind
        // replaces the old handler, which keeps a recycled button pointing at the bean now shown.
        holder.itemOrderEcommendedCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, companyBean);
                }
            }
        });
        holder.itemOrderEcommendedMakesure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, companyBean);
                }
            }
        });

        // Builds a new child adapter on each bind and gives it this order's detail list. This
        // replaces whatever the recycled row's product list showed before.
        OrderEcommendedOnGoingItemAdapter orderEcommendedOnGoingItemAdapter = new OrderEcommendedOnGoingItemAdapter(mContext);
        orderEcommendedOnGoingItemAdapter.setCompanyBeans(companyBean.getOrderDetailViewList());
        holder.itemOrderEcommendedProductRecyclerview.setAdapter(orderEcommendedOnGoingItemAdapter);

        holder.itemOrderOnGoingSendAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the bean's receiver address info. The rider location icon
                // below opens the same dialog with the same data.
                OrderAddressDialog addressDialog = new OrderAddressDialog(mContext, companyBean.getReceiveAddressInfo());
                addressDialog.show();
            }
        });
        holder.itemOrderOnGoingOrderPhoneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtil.e("==========拨打电话=============");
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is needed. The phone number is trimmed so that
                // surrounding spaces stay out of the tel: URI.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + companyBean.getReceiverPhone().trim());
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
        holder.itemOrderOnGoingOrderMessageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chat through the shared helper. It passes the buyer nickname, plus the
                // user and shop ids converted to strings, and the remaining arguments are fixed
                // values.
                startChat.chatSet("detail", "",companyBean.getBuyersNickname(), 2, String.valueOf(companyBean.getUserId()),String.valueOf(companyBean.getShopId() ));
            }
        });
        holder.itemOrderOnGoingRiderPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Same dial flow as for the receiver's phone, but it uses the rider's phone number
                // and does no trimming.
                Uri data = Uri.parse("tel:" + companyBean.getRiderPhone());
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
        holder.itemOrderOnGoingRiderLoction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OrderAddressDialog addressDialog = new OrderAddressDialog(mContext, companyBean.getReceiveAddressInfo());
                addressDialog.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be shown before any data has been
        // set.
        return companyBeans == null ? 0 : companyBeans.size();
    }


    /**
     * Only one listener is kept, so a later call replaces the earlier one. Passing null makes taps
     * on the action buttons do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Called with the tapped action button and the order bean of that button's row.
     */
    public interface OnItemClickListener {
        void onClick(View v, OrderEcommendNewBean.DataBean.PageInfoBean.ListBean contain);
    }

    public interface OnItemLongClickListener {
        void onClick(int pos);
    }


    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter. Its
     * fields are package-private so that the binding class in the same package can assign them.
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
        @BindView(R.id.item_order_on_going_rider_receiving_time_linear)
        LinearLayout itemOrderOnGoingRiderReceivingTimeLinear;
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
        @BindView(R.id.item_order_ecommended_applay_linear)
        LinearLayout itemOrderEcommendedApplayLinear;
        @BindView(R.id.item_order_ecommended_applay_reason)
        TextView itemOrderEcommendedApplayReason;
        @BindView(R.id.item_order_ecommended_applay_reason_title)
        TextView itemOrderEcommendedApplayReasonTitle;
        @BindView(R.id.item_item_order_on_going_meal_state_title_linear)
        LinearLayout itemItemOrderOnGoingMealStateTitleLinear;
        @BindView(R.id.item_order_on_going_total_youhui)
        TextView itemOrderOnGoingTotalYouhui;

        public MyHolder(View view) {
            super(view);
            // Runs the binding class, which fills every annotated field below or throws if the row
            // layout lacks one of the ids.
            ButterKnife.bind(this, view);
        }
    }
}
