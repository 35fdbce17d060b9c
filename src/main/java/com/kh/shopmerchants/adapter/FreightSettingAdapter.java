/*
 * Lists freight templates as rows showing a name and last update time. For one template type, each
 * row also shows its delivery area, first-unit count, base price and extra price. setCompanyBeans
 * swaps in the caller's list and redraws. onBindViewHolder reads the row by position and routes
 * taps on the delete text, the update text and the whole row to one OnItemClickListener, which
 * tells them apart by the View passed in. The list may be null, which getItemCount treats as zero
 * rows.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.FreightSetBean;
import com.norvivex.common.interfaces.ILvItemClick;

import java.util.ArrayList;
import java.util.List;

public class FreightSettingAdapter extends RecyclerView.Adapter<FreightSettingAdapter.MyHolder> {

    public Context mContext;
    /**
     * Starts as an empty list but is replaced by whatever setCompanyBeans receives, including
     * null. The caller's list is kept by reference, so the caller's later changes show up only
     * after a notify.
     */
    private List<FreightSetBean.DataBean.ListBean> companyBeans;
    private int selectedPosition = -1;// 选中的位置
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;
    private ILvItemClick iLvItemClick;

    public FreightSettingAdapter(Context mContext) {
        this.mContext = mContext;
        companyBeans = new ArrayList<>();
    }

    public void setCompanyBeans(List<FreightSetBean.DataBean.ListBean> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_freight_setting, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The bean and position are captured by the click listeners below. The position is the one
        // at bind time, so it can be stale after inserts or removals until the row is rebound.
        final FreightSetBean.DataBean.ListBean freightSetBean = companyBeans.get(position);
        holder.itemFreightName.setText(freightSetBean.getName());
        holder.itemFreightTime.setText(freightSetBean.getLastUpdateTime());
        // Type 0 shows all four detail groups and fills the delivery area, using 无 when it is
        // empty. Types 1 and 2 hide the same four groups. Any other type changes no visibility, so
        // a recycled holder keeps whatever the previous row set.
        if (freightSetBean.getType()==0){
            if(TextUtils.isEmpty(freightSetBean.getAreaAddressOfService())){
                holder.itemFreightYunsong.setText("无");
            }else{
                holder.itemFreightYunsong.setText(freightSetBean.getAreaAddressOfService());
            }
            holder.itemFreightYunfeiLinear.setVisibility(View.VISIBLE);
            holder.itemFreightXufeiLinear.setVisibility(View.VISIBLE);
            holder.itemFreightShoujianLinear.setVisibility(View.VISIBLE);
            holder.itemFreightYunSongLinear.setVisibility(View.VISIBLE);
        }else if(freightSetBean.getType()==1){
            holder.itemFreightYunfeiLinear.setVisibility(View.GONE);
            holder.itemFreightXufeiLinear.setVisibility(View.GONE);
            holder.itemFreightShoujianLinear.setVisibility(View.GONE);
            holder.itemFreightYunSongLinear.setVisibility(View.GONE);
        }else if(freightSetBean.getType()==2){
            holder.itemFreightYunfeiLinear.setVisibility(View.GONE);
            holder.itemFreightXufeiLinear.setVisibility(View.GONE);
            holder.itemFreightShoujianLinear.setVisibility(View.GONE);
            holder.itemFreightYunSongLinear.setVisibility(View.GONE);
        }
        // These three detail values are set for every type, even when their groups are hidden.
        holder.itemFreightShoujian.setText(freightSetBean.getStartNum()+"");
        holder.itemFreightYunfei.setText(freightSetBean.getStartPrice());
        holder.itemFreightXufei.setText(freightSetBean.getAddPrice());
        // All three click targets forward the same bean and position to listener, and a null
        // listener makes taps do nothing.
        holder.itemFreightDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, freightSetBean, position);
                }
            }
        });
        holder.itemFreightUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, freightSetBean, position);
                }
            }
        });
        holder.itemFreightLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, freightSetBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, possible after setCompanyBeans(null), counts as zero rows, so RecyclerView
        // binds nothing.
        return companyBeans == null ? 0 : companyBeans.size();
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * view is the tapped widget, which lets the receiver tell delete, update and row taps apart by
     * its id.
     */
    public interface OnItemClickListener {
        void onClick(View view, FreightSetBean.DataBean.ListBean FreightSetBean, int position);
    }

    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_freight_linear)
        LinearLayout itemFreightLinear;
        @BindView(R.id.item_freight_name)
        TextView itemFreightName;
        @BindView(R.id.item_freight_time)
        TextView itemFreightTime;
        @BindView(R.id.item_freight_yunsong)
        TextView itemFreightYunsong;
        @BindView(R.id.item_freight_shoujian)
        TextView itemFreightShoujian;
        @BindView(R.id.item_freight_yunfei)
        TextView itemFreightYunfei;
        @BindView(R.id.item_freight_xufei)
        TextView itemFreightXufei;
        @BindView(R.id.item_freight_yunfei_linear)
        LinearLayout itemFreightYunfeiLinear;
        @BindView(R.id.item_freight_xufei_linear)
        LinearLayout itemFreightXufeiLinear;
        @BindView(R.id.item_freight_shoujian_linear)
        LinearLayout itemFreightShoujianLinear;
        @BindView(R.id.item_freight_yunsong_linear)
        LinearLayout itemFreightYunSongLinear;
        @BindView(R.id.item_freight_delet)
        TextView itemFreightDelet;
        @BindView(R.id.item_freight_update)
        TextView itemFreightUpdate;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Loads a drawable resource, sizes it to its minimum width and height, and puts it at the
     * right end of the given TextView, clearing the other three sides.
     */
    private void setDrawableRight(TextView attention, int drawble) {
        Drawable drawable = mContext.getResources().getDrawable(drawble);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        attention.setCompoundDrawables(null, null, drawable, null);
    }
}
