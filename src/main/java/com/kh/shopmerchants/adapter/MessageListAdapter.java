package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.MessaeListBean;
import com.kh.shopmerchants.bean.MessageListContextBean;
import com.kh.shopmerchants.view.RoundImageView;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.DateUtil;
import com.norvivex.common.utils.TextsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the chat list. Each row shows the sender's portrait, nickname, unread badge, time
 * and the text of the last message.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MyHolder> {


    private List<MessaeListBean.DataBean.ListBean> companyBeans;
    public Context mContext;
    private ILvItemClick iLvItemClick;
    private int selectedPosition = -1;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;

    public MessageListAdapter(Context context) {
        mContext = context;
        companyBeans = new ArrayList<>();
    }

    /**
     * Keeps the given list reference as is and redraws every row. Passing null yields zero rows,
     * because getItemCount checks for null.
     */
    public void setCompanyBeans(List<MessaeListBean.DataBean.ListBean> data) {
        companyBeans = data;
        notifyDataSetChanged();
    }

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list,
                parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        //绑定内容
        final MessaeListBean.DataBean.ListBean lItem = companyBeans.get(position);
        // The relative portrait path is prefixed with the server host. An empty path loads the
        // placeholder directly, so a reused row never keeps the previous row's image.
        if (!TextsUtils.isEmpty(lItem.getUserPortrait())) {
            Glide.with(mContext).load("https://www.merchant-shop.example" + lItem.getUserPortrait()).
                    placeholder(R.mipmap.putumoren)
                    .error(R.mipmap.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.itemMessageImage);
        } else {
            Glide.with(mContext).load(R.mipmap.putumoren).
                    placeholder(R.mipmap.putumoren)
                    .error(R.mipmap.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.itemMessageImage);
        }
        holder.itemMessageAccount.setText(lItem.getUserNickname());
        // The GONE branch is needed because holders are reused. Without it, a row with no unread
        // messages would keep an earlier row's badge.
        if (lItem.getUnReadCount()!= 0) {
            holder.itemMessageCount.setText(lItem.getUnReadCount()+"");
            holder.itemMessageCount.setVisibility(View.VISIBLE);
        } else {
            holder.itemMessageCount.setVisibility(View.GONE);
        }
        holder.itemMessageTime.setText(DateUtil.getChatTimeStr(mContext, lItem.getMsgSendTime()));

        Gson gson = new Gson();
        // The last message arrives as a JSON string, and only its content field is shown.
        MessageListContextBean messageListContextBean = gson.fromJson(lItem.getMsgContext(), MessageListContextBean.class);
        holder.itemMessageMessage.setText(messageListContextBean.getContent());


        // The listener is read at click time, so one set after binding still applies. The position
        // passed is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onClick(view, lItem, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return companyBeans == null ? 0 : companyBeans.size();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_message_image)
        RoundImageView itemMessageImage;
        @BindView(R.id.item_message_account)
        TextView itemMessageAccount;
        @BindView(R.id.item_message_state)
        TextView itemMessageState;
        @BindView(R.id.item_message_message)
        TextView itemMessageMessage;
        @BindView(R.id.item_message_time)
        TextView itemMessageTime;
        @BindView(R.id.item_message_count)
        TextView itemMessageCount;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, MessaeListBean.DataBean.ListBean lItem, int position);
    }

    public interface OnItemLongClickListener {
        void onClick(int ids);
    }

    /**
     * Shows the given drawable at the right end of the text view, sized to its minimum width and
     * height.
     */
    private void setDrawableRight(TextView attention, int drawable) {
        Drawable star = mContext.getResources().getDrawable(drawable);
        star.setBounds(0, 0, star.getMinimumWidth(), star.getMinimumHeight());/// 这一步必须要做,否则不会显示.
        attention.setCompoundDrawables(null, null, star, null);
    }

}
