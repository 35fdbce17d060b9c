/*
 * Shows the goods lines of one order in a RecyclerView: each row gets the goods name, the count
 * with an "X" prefix, the price with a "¥" prefix and a discount label shown only when the
 * discount is non-zero. setCompanyBeans supplies the list and redraws; until then the adapter
 * reports no rows. Rows are inflated from the item layout, and each holder fills its view fields
 * by id when it is created. The listener setters only store what they are given.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.OrderEcommendNewBean;
import com.norvivex.common.interfaces.ILvItemClick;

import java.util.List;

public class OrderEcommendedOnGoingItemAdapter extends RecyclerView.Adapter<OrderEcommendedOnGoingItemAdapter.MyHolder> {
    public Context mContext;
    /**
     * Holds the caller's list by reference; null until setCompanyBeans is called.
     */
    private List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> companyBeans;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;
    private ILvItemClick iLvItemClick;

    public OrderEcommendedOnGoingItemAdapter(Context mContext) {
        this.mContext = mContext;
    }
    public void setCompanyBeans(List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> companyBeans) {
        this.companyBeans = companyBeans;
        // Redraws every row, since the new list may differ in size and content.
        notifyDataSetChanged();
    }
    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params are kept.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_ecommended_on_going_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // position always falls within 0 to size-1, because getItemCount reports this same list's
        // size.
        final OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean companyBean = companyBeans.get(position);
        holder.itemOrderOnGongingItemName.setText(companyBean.getGoodsName());
        // A count of 3 shows as "X3"; the price is appended the same way after "¥".
        holder.itemOrderOnGongingItemNumber.setText("X"+companyBean.getGoodsCount());
        holder.itemOrderOnGongingItemPrice.setText("¥"+companyBean.getGoodsPrice());
        // The discount label is only shown for discounted goods
        if (companyBean.getDiscount() == 0.00){
            holder.itemOrderOnGongingItemZhe.setVisibility(View.GONE);
        }else{
            // Recycled holders may come from rows that hid the label, so it must be made visible
            // again here; GONE in the other branch also removes its space.
            holder.itemOrderOnGongingItemZhe.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero while no list has been set, so the view stays empty instead of failing.
        return companyBeans == null ? 0  : companyBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, OrderEcommendNewBean companyBean);
    }

    public interface OnItemLongClickListener {
        void onClick(int index);
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_order_on_gonging_item_name)
        TextView itemOrderOnGongingItemName;
        @BindView(R.id.item_order_on_gonging_item_number)
        TextView itemOrderOnGongingItemNumber;
        @BindView(R.id.item_order_on_gonging_item_price)
        TextView itemOrderOnGongingItemPrice;
        @BindView(R.id.item_order_on_gonging_item_zhe)
        TextView itemOrderOnGongingItemZhe;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView, so they can be used as soon as the
            // holder is returned.
            ButterKnife.bind(this, itemView);
        }
    }
}
