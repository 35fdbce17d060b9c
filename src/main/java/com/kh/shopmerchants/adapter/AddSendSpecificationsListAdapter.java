/*
 * Shows one row per SKU with its spec, price and stock, and lets the user edit the price in place.
 * setCompanyBeans points both list fields at the same list, so the watcher that onBindViewHolder
 * attaches to each price field writes edits straight into the beans that getSelectDate later
 * returns. Each bind first detaches the holder's previous watcher, then fills the views, then
 * attaches a watcher for the new position. That order keeps the text shown on screen from being
 * written back into a bean.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.CheckSputQuickAddDeliveryBean;
import com.kh.shopmerchants.bean.MessaeListBean;
import com.kh.shopmerchants.util.DecimalDigitsInputFilter;
import com.norvivex.common.interfaces.ILvItemClick;

import java.util.ArrayList;
import java.util.List;

public class AddSendSpecificationsListAdapter extends RecyclerView.Adapter<AddSendSpecificationsListAdapter.MyHolder> {

    private ILvItemClick iLvItemClick;
    /**
     * Starts at -1 and changes only through setSelectedPosition.
     */
    private int selectedPosition = -1;// 选中的位置
    public Context mContext;
    /**
     * companyBeans drives the rows; selectCompanyBeanList receives price edits and is what
     * getSelectDate returns.
     */
    private List<CheckSputQuickAddDeliveryBean.DataBean.SkusBean> companyBeans,selectCompanyBeanList;

    public AddSendSpecificationsListAdapter(Context mContext) {
        this.mContext = mContext;
        companyBeans = new ArrayList<>();
        selectCompanyBeanList = new ArrayList<>();
    }


    /**
     * Both fields get the same list object, so a price edit is visible through either; passing
     * null makes getItemCount return 0.
     */
    public void setCompanyBeans(List<CheckSputQuickAddDeliveryBean.DataBean.SkusBean> companyBeans) {
        this.companyBeans = companyBeans;
        selectCompanyBeanList = companyBeans;
        notifyDataSetChanged();
    }
    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public AddSendSpecificationsListAdapter.MyHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_flash_send_specifications, viewGroup, false);
        return new AddSendSpecificationsListAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final AddSendSpecificationsListAdapter.MyHolder holder, final int position) {
        final CheckSputQuickAddDeliveryBean.DataBean.SkusBean skusBean = companyBeans.get(position);

        // A recycled holder still carries the watcher of its previous position
        if (holder.priceWatcher != null) {
            holder.itemAddSendPrice.removeTextChangedListener(holder.priceWatcher);
        }

        // No watcher is attached at this point, so filling the price from the bean writes nothing
        // back into any bean.
        holder.itemAddSendPrice.setText(skusBean.getSkuPrice());
        holder.itemAddSendSpecifications.setText(skusBean.getSkuOwnSpec());
        holder.itemAddSendPriceInventory.setText(skusBean.getSkuStore());

        // Filters are replaced on every bind, capping the field at 8 characters on top of whatever
        // DecimalDigitsInputFilter(2) allows.
        holder.itemAddSendPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(8)});
        holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                String getPrice = editable.toString();
                // Empty text is skipped, so clearing the field keeps the last non-empty value:
                // deleting "12" one key at a time writes "1" and then leaves it there.
                if (!TextUtils.isEmpty(getPrice)) {
                    // position is the one captured at bind time; the holder's watcher is swapped
                    // on each rebind, so it stays matched to the row being shown.
                    selectCompanyBeanList.get(position).setSkuPrice(getPrice);

                }
            }
        };
        holder.itemAddSendPrice.addTextChangedListener(holder.priceWatcher);
    }


    @Override
    public int getItemCount() {
        return companyBeans == null ? 0 : companyBeans.size();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * After setCompanyBeans this is the caller's own list, now holding the edited prices; before
     * that call it is an empty list.
     */
    public List<CheckSputQuickAddDeliveryBean.DataBean.SkusBean> getSelectDate() {
        return selectCompanyBeanList;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_add_send_specifications)
        TextView itemAddSendSpecifications;
        @BindView(R.id.item_add_send_price)
        TextView itemAddSendPrice;
        @BindView(R.id.item_add_send_price_inventory)
        TextView itemAddSendPriceInventory;
        /**
         * The watcher currently on itemAddSendPrice, kept so the next bind can remove it.
         */
        TextWatcher priceWatcher;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, MessaeListBean.DataBean.ListBean listBean, int position);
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
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; empty bounds would leave it drawn at no size.
        Drawable drawable = mContext.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        attention.setCompoundDrawables(null, null, drawable, null);
    }
}
