/*
 * Lists admin records in a RecyclerView, with each row showing an id, a text field, a phone number
 * and a status label. Row taps are reported to the OnItemClickListener set through
 * setOnItemClickListener. setCompanyBeans swaps in a new list and redraws all rows.
 * onBindViewHolder reads the bean for the position and attaches a click handler that carries that
 * bean and position.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.AdminRuleListBean;
import com.norvivex.common.interfaces.ILvItemClick;

import java.util.ArrayList;
import java.util.List;

public class AdminListAdapter extends RecyclerView.Adapter<AdminListAdapter.MyHolder> {

    private ILvItemClick iLvItemClick;
    /**
     * Starts at -1 and changes only through setSelectedPosition.
     */
    private int selectedPosition = -1;// 选中的位置
    public Context mContext;
    private List<AdminRuleListBean.DataBean.PageInfoBean.ListBean> companyBeans;

    public AdminListAdapter(Context mContext) {
        this.mContext = mContext;
        companyBeans = new ArrayList<>();
    }


    public void setCompanyBeans(List<AdminRuleListBean.DataBean.PageInfoBean.ListBean> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }
    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public AdminListAdapter.MyHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_admin_list, viewGroup, false);
        return new AdminListAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdminListAdapter.MyHolder holder, final int position) {
        final AdminRuleListBean.DataBean.PageInfoBean.ListBean freightSetBean = companyBeans.get(position);
        // Appending "" makes a String, so the CharSequence overload of setText is used; passing
        // the number alone would pick setText(int) and treat the id as a string resource.
        holder.itemFreightId.setText(freightSetBean.getAdminId() + "");
        holder.itemFreightRule.setText(freightSetBean.getAdminStr1());
        holder.itemFreightAccount.setText(freightSetBean.getAdminPhone());
        // Status 0 selects the first label; any other value, such as 1 or 2, selects the second.
        if (freightSetBean.getAdminStatus() == 0) {
            holder.itemFreightShoujian.setText("\u4e0d\u542f\u7528");
        } else {
            holder.itemFreightShoujian.setText("\u542f\u7528");
        }


        // A new click handler is set on every bind, so a recycled row reports its current bean and
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read when the tap happens, so a listener set after binding still
                // applies; with none set, the tap is ignored.
                if (listener != null) {
                    listener.onClick(v, freightSetBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from setCompanyBeans shows as zero rows rather than failing.
        return companyBeans == null ? 0 : companyBeans.size();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_freight_id)
        TextView itemFreightId;
        @BindView(R.id.item_freight_rule)
        TextView itemFreightRule;
        @BindView(R.id.item_freight_account)
        TextView itemFreightAccount;
        @BindView(R.id.item_freight_yunsong_linear)
        LinearLayout itemFreightYunsongLinear;
        @BindView(R.id.item_freight_shoujian)
        TextView itemFreightShoujian;
        @BindView(R.id.item_freight_shoujian_linear)
        LinearLayout itemFreightShoujianLinear;
        @BindView(R.id.item_freight_linear)
        LinearLayout itemFreightLinear;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, AdminRuleListBean.DataBean.PageInfoBean.ListBean listBean, int position);
    }

    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemLongClickListener longClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    private void setDrawableRight(TextView attention, int id) {
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
        // width and height first.
        Drawable drawable = mContext.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        attention.setCompoundDrawables(null, null, drawable, null);
    }
}
