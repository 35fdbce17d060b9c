/*
 * Shows an order's detail lines, one row of the item_order_ecommended_on_going_item layout per
 * line, with the goods name, the count prefixed by X and the price prefixed by ¥. setCompanyBeans
 * swaps in a list and redraws, and getItemCount treats a null list as empty, so rows are bound
 * only once a list has been set.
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

public class OrderEcommendedRefundItemAdapter extends RecyclerView.Adapter<OrderEcommendedRefundItemAdapter.MyHolder> {

    public Context mContext;
    private List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> companyBeans;
    private ILvItemClick iLvItemClick;

    public OrderEcommendedRefundItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the list by reference and rebinds all rows; passing null clears the view.
     */
    public void setCompanyBeans(List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public OrderEcommendedRefundItemAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_ecommended_on_going_item, parent, false);
        return new OrderEcommendedRefundItemAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderEcommendedRefundItemAdapter.MyHolder holder, int position) {
        // The list is non-null here because a null list gives zero rows and no bind calls.
        final OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean companyBean = companyBeans.get(position);
        holder.itemOrderOnGongingItemName.setText(companyBean.getGoodsName());
        // A count of 3 shows as "X3" and a price of 12.5 as "¥12.5". The values are concatenated
        // exactly as the bean returns them.
        holder.itemOrderOnGongingItemNumber.setText("X" + companyBean.getGoodsCount());
        holder.itemOrderOnGongingItemPrice.setText("¥" + companyBean.getGoodsPrice());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return companyBeans == null ? 0 : companyBeans.size();
    }

    private OrderEcommendedRefundItemAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(View view, OrderEcommendNewBean companyBean);
    }

    public void setOnItemClickListener(OrderEcommendedRefundItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    private OrderEcommendedRefundItemAdapter.OnItemLongClickListener longClickListener;

    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    public void setOnItemLongClickListener(OrderEcommendedRefundItemAdapter.OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * The fields stay package-private so the binding class in this package can assign and clear
     * them.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_on_gonging_item_name)
        TextView itemOrderOnGongingItemName;
        @BindView(R.id.item_order_on_gonging_item_number)
        TextView itemOrderOnGongingItemNumber;
        @BindView(R.id.item_order_on_gonging_item_price)
        TextView itemOrderOnGongingItemPrice;

        public MyHolder(View itemView) {
            super(itemView);
            // Looks up all three text views in the inflated row, and throws at holder creation if
            // the layout lacks one of them.
            ButterKnife.bind(this, itemView);
        }
    }
}
