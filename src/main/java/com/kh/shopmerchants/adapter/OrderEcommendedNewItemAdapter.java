/*
 * Lists one order's goods inside an order row built by OrderEcommendedNewAdapter. That adapter
 * creates a new instance at every bind and passes it the order's detail list. Each row shows a
 * goods name, a quantity prefixed with X and a price prefixed with ¥. Binding only sets text and
 * attaches no click handlers. When the list is null there are no rows.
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

public class OrderEcommendedNewItemAdapter extends RecyclerView.Adapter<OrderEcommendedNewItemAdapter.MyHolder> {
    /**
     * Goods lines of a single order, held by reference. It may be null, which getItemCount treats
     * as empty.
     */
    private List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> companyBeans;
    private OnItemClickListener listener;
    private OnItemLongClickListener longClickListener;
    public Context mContext;
    private ILvItemClick iLvItemClick;

    public OrderEcommendedNewItemAdapter(Context context) {
        mContext = context;
    }

    public void setCompanyBeans(List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> companyBeans) {
        this.companyBeans = companyBeans;
        // The call is harmless before the adapter is attached to a RecyclerView, which is how the
        // parent adapter uses it.
        notifyDataSetChanged();
    }

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_ecommended_new_item, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The position is always below getItemCount, so the list is non-null here.
        final OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean companyBean = companyBeans.get(position);

        holder.itemOrderOnGongingItemName.setText(companyBean.getGoodsName());
        // Example: a goods count of 3 is displayed as X3, and a price of 12.5 is displayed as
        // ¥12.5.
        holder.itemOrderOnGongingItemNumber.setText("X" + companyBean.getGoodsCount());
        holder.itemOrderOnGongingItemPrice.setText("¥" + companyBean.getGoodsPrice());
    }

    @Override
    public int getItemCount() {
        return null == companyBeans ? 0 : companyBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnItemClickListener {
        /**
         * The callback takes an order bean from the parent list, not a goods line.
         */
        void onClick(View v, OrderEcommendNewBean.DataBean.PageInfoBean.ListBean companyBean);
    }

    public interface OnItemLongClickListener {
        void onClick(int p);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_on_gonging_item_name)
        TextView itemOrderOnGongingItemName;
        @BindView(R.id.item_order_on_gonging_item_number)
        TextView itemOrderOnGongingItemNumber;
        @BindView(R.id.item_order_on_gonging_item_price)
        TextView itemOrderOnGongingItemPrice;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the three TextViews through
            // OrderEcommendedNewItemAdapter$MyHolder_ViewBinding, before any bind reads them.
            ButterKnife.bind(this, itemView);

        }
    }
}
