/*
 * Lists the roles an admin can be given, one text row per AdminRoleBean.DataBean. setCompanyBeans
 * replaces the list and redraws it. onBindViewHolder marks the row at selectedPosition and sends a
 * tap to the OnItemClickListener. The adapter never moves the selection itself: the caller calls
 * setSelectedPosition and then redraws.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.AdminRoleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Role rows of the role picker. The selected row (the first until another is tapped, as the
 * dialog preselects the first role) is shown in red.
 */
public class AdminRoleAdapter extends RecyclerView.Adapter<AdminRoleAdapter.MyHolder> {

    /**
     * Starts at 0, so the first role is marked before any tap.
     */
    private int selectedPosition = 0;// 选中的位置
    public Context mContext;
    private List<AdminRoleBean.DataBean> companyBeans;

    public AdminRoleAdapter(Context mContext) {
        this.mContext = mContext;
        // An empty list gives zero rows until the roles arrive.
        companyBeans = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself. Passing null leaves zero rows, because getItemCount checks
     * for it.
     */
    public void setCompanyBeans(List<AdminRoleBean.DataBean> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw, so the old and new selected rows keep their colors until the caller
     * notifies the adapter.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_admin_role, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        final AdminRoleBean.DataBean dataBean = companyBeans.get(position);
        holder.itemAdminRoleName.setText(dataBean.getShopAdminRoleName());
        // Marking the view selected lets any state-based drawable follow the same row as the text
        // color.
        holder.itemAdminRoleName.setSelected(position == selectedPosition);
        holder.itemAdminRoleName.setTextColor(ContextCompat.getColor(mContext, position == selectedPosition ? R.color.colorfb2c36 : R.color.color333333));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the bean and the position captured at bind time. The listener decides
                    // whether to move the selection.
                    listener.onClick(v, dataBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards the null list that setCompanyBeans allows.
        return companyBeans == null ? 0 : companyBeans.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_admin_role_name)
        TextView itemAdminRoleName;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, AdminRoleBean.DataBean dataBean, int position);
    }

    /**
     * Stays null until set, and taps are ignored until then.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
