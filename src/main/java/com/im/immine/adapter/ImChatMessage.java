/*
 * Binds a list of conversation messages to ListView rows, turning each entry's JSON message body
 * into a MsgContextBean and filling a freshly inflated send-side or receive-side layout. The list
 * arrives through setChatMessageList, which also refreshes the view, or through
 * setChatMessageList2, which leaves refreshing to the caller. For each row, getView picks the
 * layout from the conversation type and the sender, and shows the send time when enough time
 * separates it from the previous message. It then switches on the message type to show text, an
 * image, a file, a link card or a product card. Avatars load through Glide as circles, and each
 * clickable part reports its view and row position to the single ILvItemClick given to setClick.
 */
package com.im.immine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.im.immine.R;
import com.im.immine.activity.ConversationMineActivity;
import com.im.immine.activity.UserMessageActivity;
import com.im.immine.been.MsgContextBean;
import com.im.immine.been.MsgConversationCountBean;
import com.im.immine.utils.GlideCircleTransUtils;
import com.im.immine.utils.GlideRoundCornersTransUtils;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.DateUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.SpanUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.utils.UserInfoUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * Adapter over one message list that every row reads by position; getView builds a new row and
 * ViewHolder on each call instead of reusing the recycled view.
 */
public class ImChatMessage extends BaseAdapter {
    /**
     * Kept as the caller's list reference, not a copy; stays null until a setter runs, and
     * getCount then reports zero rows.
     */
    private List<MsgConversationCountBean.DataBean.ListBean> mChatMessageList;
    /**
     * One listener shared by every clickable part of every row; while it is null, taps are
     * ignored.
     */
    private  ILvItemClick click;
    private Context context;
    /**
     * Bounds in dp, not pixels: the image listener clamps the bitmap size to these and only then
     * converts with dp2px.
     */
    private final int MAX_WIDTH=150;
    private final int MAX_HEIGHT=150;
    public ImChatMessage(Context context) {
        this.context = context;
    }
    /**
     * Replaces the data and asks the attached list to redraw at once.
     */
    public void setChatMessageList(List<MsgConversationCountBean.DataBean.ListBean> chatMessageList) {
        this.mChatMessageList = chatMessageList;
        notifyDataSetChanged();
    }
    /**
     * Replaces the data without notifying, so the list keeps showing old rows until the caller
     * triggers notifyDataSetChanged.
     */
    public void setChatMessageList2(List<MsgConversationCountBean.DataBean.ListBean> chatMessageList) {
        this.mChatMessageList = chatMessageList;
    }
    public void setClick(ILvItemClick click) {
        this.click = click;
    }
    @Override
    public int getViewTypeCount() {
        // Declares two view types to match the values 0 and 1 returned by getItemViewType.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A message whose receiver id differs from "admin" plus the stored admin id is type 0; a
        // matching receiver is type 1. getView picks its layout by its own rules and does not read
        // this value.
        if (!TextUtils.equals("admin"+ UserInfoUtil.getAdminId(context),mChatMessageList.get(position).getMsgReceiverId())) {
            return 0;
        } else {
            return 1;
        }
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView never asks getItem or getView for a row
        // before a list is set.
        return mChatMessageList == null ? 0 : mChatMessageList.size();

    }

    @Override
    public Object getItem(int position) {
        return mChatMessageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever messages are inserted or removed
        // ahead of a row.
        return position;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        // The row's message body is a JSON string; a new Gson parses it into a MsgContextBean on
        // every bind, and all later text, image, file and product fields come from that bean.
        final MsgConversationCountBean.DataBean.ListBean mChatMessage = mChatMessageList.get(i);
        Gson gson = new Gson();

        MsgContextBean msgContextBean = gson.fromJson(mChatMessage.getMsgContext(), MsgContextBean.class);

        String content = "";
        if (mChatMessage!=null)
        {
            // Text content is read here for the type 1 branch, but every message type reads it.
            content = msgContextBean.getContent();
        }
        final ViewHolder holder;

        // A fresh holder per call; the tag set on the view below stores it with the view, but
        // nothing reads it back.
        holder = new ViewHolder();
        LogUtil.e("admin"+UserInfoUtil.getAdminId(context)+"---"+mChatMessageList.get(i).getMsgSenderId()+"****");
        // In type 1, the sender "admin" plus the admin id gets the send layout. In type
        // 2, a sender found in ConversationMineActivity's admin list does. Only the send layout
        // looks up the resend, link and send-link views, so those holder fields stay null in
        // receive rows.
        if (mChatMessageList.get(i).getMsgConversationType() == 1) {
            if (TextUtils.equals("admin"+ UserInfoUtil.getAdminId(context),mChatMessageList.get(i).getMsgSenderId())) {
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_send_text, viewGroup, false);
                holder.jmui_fail_resend_ib = view.findViewById(R.id.jmui_fail_resend_ib);
                holder.rl_link = view.findViewById(R.id.rl_link);
                holder.tv_product_name = view.findViewById(R.id.tv_product_name);
                holder.tv_recved_name = view.findViewById(R.id.tv_recived_name);
                holder.tv_link_price = view.findViewById(R.id.tv_link_price);
                holder.tv_send_link = view.findViewById(R.id.tv_send_link);
                holder.iv_link = view.findViewById(R.id.iv_link);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_receive_text, viewGroup, false);
            }
            holder.tv_price = view.findViewById(R.id.tv_price);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_recved_name = view.findViewById(R.id.tv_recived_name);
            holder.iv_img = view.findViewById(R.id.iv_img);
            holder.rl_link_detial = view.findViewById(R.id.rl_link_detial);
            holder.iv_left = view.findViewById(R.id.iv_left);
            holder.rl_file = view.findViewById(R.id.rl_file);
            holder.tv_file_name = view.findViewById(R.id.tv_file_name);
            holder.tv_num = view.findViewById(R.id.tv_num);
            holder.tv_content = view.findViewById(R.id.tv_content);
            holder.tv_sendtime = view.findViewById(R.id.tv_sendtime);
            holder.headLeft = view.findViewById(R.id.jmui_avatar_iv);
            holder.llbg = view.findViewById(R.id.ll_item_bg);
            view.setTag(holder);
        } else if(mChatMessageList.get(i).getMsgConversationType() == 2){
            // Type 2 rows read the admin list held in a static field of ConversationMineActivity,
            // so that list must be loaded before such rows are bound.
            if (ConversationMineActivity.getListAdmineBean.getData().getList().contains(mChatMessageList.get(i).getMsgSenderId())){
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_send_text, viewGroup, false);
                holder.jmui_fail_resend_ib = view.findViewById(R.id.jmui_fail_resend_ib);
                holder.rl_link = view.findViewById(R.id.rl_link);
                holder.tv_product_name = view.findViewById(R.id.tv_product_name);
                holder.tv_recved_name = view.findViewById(R.id.tv_recived_name);
                holder.tv_link_price = view.findViewById(R.id.tv_link_price);
                holder.tv_send_link = view.findViewById(R.id.tv_send_link);
                holder.iv_link = view.findViewById(R.id.iv_link);
            }else {
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_receive_text, viewGroup, false);
            }
            holder.tv_price = view.findViewById(R.id.tv_price);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_recved_name = view.findViewById(R.id.tv_recived_name);
            holder.iv_img = view.findViewById(R.id.iv_img);
            holder.rl_link_detial = view.findViewById(R.id.rl_link_detial);
            holder.iv_left = view.findViewById(R.id.iv_left);
            holder.rl_file = view.findViewById(R.id.rl_file);
            holder.tv_file_name = view.findViewById(R.id.tv_file_name);
            holder.tv_num = view.findViewById(R.id.tv_num);
            holder.tv_content = view.findViewById(R.id.tv_content);
            holder.tv_sendtime = view.findViewById(R.id.tv_sendtime);
            holder.headLeft = view.findViewById(R.id.jmui_avatar_iv);
            holder.llbg = view.findViewById(R.id.ll_item_bg);
            view.setTag(holder);
        }


        // Both layouts contain the name view, so every row shows the sender nickname taken from
        // the parsed body.
        holder.tv_recved_name.setVisibility(View.VISIBLE);
                      LogUtil.e(msgContextBean.getSenderUserNickname()+"============senderUserNickname========");
                holder.tv_recved_name.setText(msgContextBean.getSenderUserNickname());
            // Send times are epoch milliseconds, compared with the previous entry in list order,
            // not with the previous visible time label.
            Long time = mChatMessageList.get(i).getMsgSendTime();
            // show the send time only when more than two minutes passed since the previous message
            if (i>0) {
                Long previousTime = mChatMessageList.get(i - 1).getMsgSendTime();
                // Example: a previous time of 1,000,000 and a current time of 1,150,000 give a gap
                // of 150,000 ms, which is over 120,000, so the label shows. A gap of exactly
                // 120,000 hides it, because the test is strictly greater.
                if (time - previousTime > 1 * 120 * 1000) {
                    String sendTime = DateUtil.stampToDate("" + mChatMessageList.get(i).getMsgSendTime());
                    holder.tv_sendtime.setVisibility(View.VISIBLE);
                    holder.tv_sendtime.setText(sendTime);
                } else {
                    holder.tv_sendtime.setVisibility(View.GONE);
                }
            }else {
                // The first row has no predecessor, so it always shows its send time.
                String sendTime = DateUtil.stampToDate(""+mChatMessageList.get(i).getMsgSendTime());
                holder.tv_sendtime.setVisibility(View.VISIBLE);
                holder.tv_sendtime.setText(sendTime);
            }


                // Each case sets the visibility of every content view itself, because the layouts
                // start with their own defaults. A message type outside 1 to 5 keeps those
                // defaults and shows no content.
                switch (mChatMessageList.get(i).getMsgType()) {
                    //文字类型
                    case 1:
                        holder.tv_content.setVisibility(View.VISIBLE);
                        holder.iv_left.setVisibility(View.GONE);
                        holder.rl_file.setVisibility(View.GONE);
                        holder.headLeft.setVisibility(View.VISIBLE);
                        // Link views are looked up only for the send layout, so they are null in
                        // receive rows and need this check.
                        if (holder.rl_link != null) {
                            holder.rl_link.setVisibility(View.GONE);
                        }


                        holder.tv_content.setText(content);
                        if (holder.rl_link_detial != null) {
                            holder.rl_link_detial.setVisibility(View.GONE);
                        }
                        break;
                    //图片类型
                    case 2:
                        holder.tv_content.setVisibility(View.GONE);
                        holder.iv_left.setVisibility(View.VISIBLE);
                        holder.rl_file.setVisibility(View.GONE);
                        if (holder.rl_link != null) {
                            holder.rl_link.setVisibility(View.GONE);
                        }

                        holder.headLeft.setVisibility(View.VISIBLE);
                        if (holder.rl_link_detial != null) {
                            holder.rl_link_detial.setVisibility(View.GONE);
                        }
        // The URI is turned into a String so the load matches the RequestListener<String, Bitmap>
        // model type.
        Glide.with(context).load(""+msgContextBean.getImageUri())
                        .asBitmap().placeholder(R.drawable.putumoren)
                        .error(R.drawable.putumoren)
                        .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存策略
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false lets Glide go on to show the error drawable.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                // Example: a 300x200 bitmap is wider than 150, so it becomes 150
                                // by 150*200/300 = 100 and fits. A 100x400 bitmap is not too wide,
                                // but its height of 400 exceeds 150, so the width becomes
                                // 150*100/400 = 37 by integer division and the height becomes 150.
                                int w = resource.getWidth();
                                int h = resource.getHeight();
                                int imageW =w;
                                int imageH = h;
                                LogUtil.e(w+"--"+h);
                                // scale down to fit within MAX_WIDTH x MAX_HEIGHT dp, keeping the aspect ratio
                                if (w>MAX_WIDTH)
                                {
                                    imageW = MAX_WIDTH;
                                    imageH = MAX_WIDTH*h/w;
                                }
                                // The height check runs on the already scaled height, so an image
                                // that is both wide and tall is reduced in two steps and ends
                                // inside both bounds.
                                if (imageH>MAX_HEIGHT)
                                {
                                    imageW = MAX_HEIGHT*imageW/imageH;
                                    imageH = MAX_HEIGHT;
                                }
                                // Only now are the dp sizes converted to pixels for the screen
                                // density; the new LayoutParams replace whatever size the layout
                                // gave the image view.
                                int imageWPx = Uiutils.dp2px(context,imageW);
                                int imageHPx = Uiutils.dp2px(context,imageH);
                                LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(imageWPx, imageHPx);
                                holder.iv_left.setLayoutParams(para);
                                // Returning false lets Glide still place the bitmap into the view
                                // after this resize.
                                return false;
                            }
                        }).into(holder.iv_left);
                        break;
                    //文件类型
                    case 3:
                        holder.tv_content.setVisibility(View.GONE);
                        holder.iv_left.setVisibility(View.GONE);
                        holder.rl_file.setVisibility(View.VISIBLE);
                        if (holder.rl_link != null) {
                            holder.rl_link.setVisibility(View.GONE);
                        }
                        holder.headLeft.setVisibility(View.VISIBLE);
                        if (holder.rl_link_detial != null) {
                            holder.rl_link_detial.setVisibility(View.GONE);
                        }
                        holder.tv_file_name.setText(msgContextBean.getName());
                        // The size is rounded half-up to two decimals and printed with a kb
                        // suffix. For example, 3.14159 shows as 3.14kb, and a whole number such as
                        // 3 shows as 3.0kb because the value stays a double.
                        double num = msgContextBean.getSize();
                        BigDecimal b = new BigDecimal(num);
                        double sizeKb = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        holder.tv_num.setText(sizeKb + "kb");
                        break;
                    //link类型
                    case 4:
                        holder.tv_content.setVisibility(View.GONE);
                        holder.iv_left.setVisibility(View.GONE);
                        holder.rl_file.setVisibility(View.GONE);
                        // Link cards hide the avatar, unlike all other message types.
                        holder.headLeft.setVisibility(View.GONE);
                        holder.rl_link_detial.setVisibility(View.GONE);
                        if (holder.rl_link != null) {
                            holder.rl_link.setVisibility(View.VISIBLE);
                            // Title, price and thumbnail views exist only in the send layout, so a
                            // link message in a receive row shows no card.
                            holder.tv_product_name.setText(msgContextBean.getSkuTitle());
                            holder.tv_link_price.setText("" + msgContextBean.getSkuVipPrice());
                            Glide.with(context).load(msgContextBean.getSkuMainImages())
                                    .placeholder(R.drawable.putumoren)
                                    .error(R.drawable.putumoren)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存策略
                                    .into(holder.iv_link);
                        }
                        break;
                    //product类型
                    case 5:
                        holder.tv_content.setVisibility(View.GONE);
                        holder.iv_left.setVisibility(View.GONE);
                        holder.rl_file.setVisibility(View.GONE);
                        holder.headLeft.setVisibility(View.VISIBLE);
                        if (holder.rl_link != null) {
                            holder.rl_link.setVisibility(View.GONE);
                        }
                        // Product cards use views looked up in both layouts, so they can appear on
                        // either side.
                        holder.rl_link_detial.setVisibility(View.VISIBLE);
                        holder.tv_name.setText(msgContextBean.getSkuTitle());
                        // The currency string is prefixed to the price and drawn at 0.8 of the
                        // text size, leaving the number at full size.
                        SpanUtil.create()
                                .addSection(context.getString(R.string.money_code) + msgContextBean.getSkuVipPrice())
                                .setRelSize(context.getString(R.string.money_code), 0.8f)
                                .showIn(holder.tv_price);

                        // The product image gets 15 dp rounding on its top-left and top-right
                        // corners only, applied by two transforms in sequence.
                        Glide.with(context).load(msgContextBean.getSkuMainImages())
                                .bitmapTransform(new GlideRoundCornersTransUtils(context, Uiutils.dp2px(context, 15), GlideRoundCornersTransUtils.CornerType.LEFT_TOP), new GlideRoundCornersTransUtils(context, Uiutils.dp2px(context, 15), GlideRoundCornersTransUtils.CornerType.RIGHT_TOP))
                                .placeholder(R.drawable.putumoren)
                                .error(R.drawable.putumoren)
                                .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存策略
                                .into(holder.iv_img);
                        break;
                }

                // The avatar test compares the receiver with "admin" plus the user list id, not
                // the admin id used above. When they differ, the row shows the current user's own
                // avatar and wires the resend and send-link buttons; otherwise it shows the
                // sender's portrait from the message body.
                if (!TextUtils.equals("admin"+ UserInfoUtil.getUserListId(context),mChatMessageList.get(i).getMsgReceiverId())) {
                    // With no stored head image path, the bundled contact icon is shown; otherwise
                    // the stored path is appended to a fixed base URL.
                    if (TextsUtils.isEmpty(UserInfoUtil.getUserHeadimg(context))) {
                        Glide.with(context).load(R.drawable.contact_head_icon)
                                .transform(new GlideCircleTransUtils(context))
                                .placeholder(R.drawable.contact_head_icon)
                                .error(R.drawable.contact_head_icon)
                                .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存策略
                                .into(holder.headLeft);
                    } else {
                        Glide.with(context).load("https://www.shop.example" + UserInfoUtil.getUserHeadimg(context))
                                .transform(new GlideCircleTransUtils(context))
                                .placeholder(R.drawable.contact_head_icon)
                                .error(R.drawable.contact_head_icon)
                                .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存策略
                                .into(holder.headLeft);
                    }
                    // Tapping this avatar opens UserMessageActivity, whatever row it is in.
                    holder.headLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UserMessageActivity.start(context);
                        }
                    });
                    LogUtil.e(mChatMessageList.get(i).getIsCode()+"========getIsCode=========");

                    // An isCode of 0 shows the resend button and any other value hides it; receive
                    // rows have no such button.
                    if (mChatMessageList.get(i).getIsCode()==0){
                        if (holder.jmui_fail_resend_ib!=null){
                            holder.jmui_fail_resend_ib.setVisibility(View.VISIBLE);
                        }
                    }else {
                        if (holder.jmui_fail_resend_ib!=null) {
                            holder.jmui_fail_resend_ib.setVisibility(View.GONE);
                        }
                    }

                    if (holder.jmui_fail_resend_ib!=null) {
                        holder.jmui_fail_resend_ib.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tag is set from the captured row index and read straight
                                // back, so the reported position is always that index.
                                holder.jmui_fail_resend_ib.setTag(i);
                                int position = (int) holder.jmui_fail_resend_ib.getTag();
                                if (click != null) {
                                    click.click(holder.jmui_fail_resend_ib, position);
                                }

                            }
                        });
                    }
                    // The send-link button exists only in send rows; it reports its own view so
                    // the listener can tell it from the other parts.
                    if (holder.tv_send_link != null){
                        holder.tv_send_link.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                holder.tv_send_link.setTag(i);
                                int position = (int) holder.tv_send_link.getTag();
                                if (click != null) {
                                    click.click(holder.tv_send_link, position);
                                }

                            }
                        });
                    }

                } else {

                    // Here the avatar comes from the portrait in the message body, falling back to
                    // the contact icon when that field is empty.
                    if (TextsUtils.isEmpty(msgContextBean.getSenderUserPortrait())) {
                        Glide.with(context).load(R.drawable.contact_head_icon)
                                .transform(new GlideCircleTransUtils(context))
                                .placeholder(R.drawable.contact_head_icon)
                                .error(R.drawable.contact_head_icon)
                                .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存策略
                                .into(holder.headLeft);
                    } else {
                        Glide.with(context).load("https://www.shop.example" + msgContextBean.getSenderUserPortrait())
                                .transform(new GlideCircleTransUtils(context))
                                .placeholder(R.drawable.contact_head_icon)
                                .error(R.drawable.contact_head_icon)
                                .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存策略
                                .into(holder.headLeft);
                    }

                }



        // A tap on the row background passes the row index directly, without the tag step used by
        // the other parts.
        if (holder.llbg!=null){
            holder.llbg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {

                        click.click(holder.llbg, i);

                    }
                }
            });
        }


        // The image view exists in both layouts; taps report it even when it is hidden for
        // non-image messages, though a hidden view gets no taps.
        if (holder.iv_left!=null){
        holder.iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.iv_left.setTag(i);
                int position = (int) holder.iv_left.getTag();
                if (click != null) {
                    click.click(holder.iv_left, position);
                }
            }
        });
    }


        // File taps report the file block itself, so the listener can tell them from image or
        // product taps in the same row.
        if (holder.rl_file!=null) {
            holder.rl_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.rl_file.setTag(i);
                    int position = (int) holder.rl_file.getTag();
                    if (click != null) {
                        click.click(holder.rl_file, position);
                    }
                }
            });
        }
            // Product-card taps report the card view and this row's index.
            if (holder.rl_link_detial!=null) {
                holder.rl_link_detial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.rl_link_detial.setTag(i);
                        int position = (int) holder.rl_link_detial.getTag();
                        if (click != null) {
                            click.click(holder.rl_link_detial, position);
                        }
                    }
                });
            }

        // The returned view is the one inflated above for conversation types 1 and 2, or the
        // incoming view otherwise.
        return view;
    }

    /**
     * Holds the views of one inflated row. Fields not present in the chosen layout are never
     * looked up and stay null, which is why several of them are null-checked before use.
     */
    class ViewHolder {
        private TextView tv_name;
        private TextView tv_price;
        private TextView tv_content;
        private TextView tv_recved_name;
        private TextView tv_send_link;
        private TextView tv_file_name;
        private TextView tv_product_name;
        private TextView tv_link_price;
        private TextView tv_num;
        private ImageView iv_right;
        private ImageView jmui_fail_resend_ib;
        private ImageView iv_left;
        private ImageView iv_link;
        private ImageView iv_img;
        private ImageView headLeft;

        private TextView tv_sendtime;
        private LinearLayout llbg;
        private RelativeLayout rl_link;
        private RelativeLayout rl_link_detial;
        private RelativeLayout rl_file;

        private TextView tv_display_name;
        private TextView tv_isRead;
    }

}
