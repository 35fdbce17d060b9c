/*
 * Lists a product's SKU entries in a RecyclerView, each row showing an image, a price, the
 * property value and the stock count. The type passed to the constructor chooses the price: 2
 * shows the mall price, any other value the quick price. setCompanyBeans replaces the list and
 * redraws all rows. Taps on a row's main area and on its delete text both reach the same
 * OnItemClickListener with that row's SkuBean, so the listener must tell them apart by the view it
 * receives.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.SkuBean;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.LogUtil;

import java.util.List;

public class CommoditySpecificationAdapter extends RecyclerView.Adapter<CommoditySpecificationAdapter.MyHolder> {


    private List<SkuBean> mCompanyBeans;
    public Context mContext;
    /**
     * Price mode fixed at construction. It is compared only against 2, and every other value falls
     * to the quick price.
     */
    private int getType;


    public CommoditySpecificationAdapter(Context mContext, int type) {
        this.mContext = mContext;
        getType = type;
    }

    /**
     * The list must be non-null, because its size is logged before the notify and a null list
     * throws there.
     */
    public void setCompanyBeans(List<SkuBean> companyBeans) {
        mCompanyBeans = companyBeans;
        LogUtil.e(mCompanyBeans.size() + "=======companyBeans=============");
        notifyDataSetChanged();
    }

    private ILvItemClick iLvItemClick;

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodit_specification, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final SkuBean dataBean = mCompanyBeans.get(position);
        LogUtil.e(dataBean.getSpuPropertyValue() + "=======dataBean=============");
        // For example, type 2 with a mall price of 10 shows "¥10", while type 1 with a quick price
        // of 8 shows "¥8". The value is concatenated as is, with no formatting.
        if (getType == 2) {
            holder.tvPrice.setText("¥" + dataBean.getMallPrice());
        } else {
            holder.tvPrice.setText("¥" + dataBean.getQuickPrice());

        }
        holder.tvSpeccification.setText(dataBean.getSpuPropertyValue());
        // The stock count follows the literal label with no separator, e.g. a store of 5 shows the
        // label followed by 5.
        holder.tvInventory.setText("库存" + dataBean.getSkuStore());
        // With an empty image path the placeholder is loaded in its place.
        if (!TextUtils.isEmpty(dataBean.getSkuMainImg())) {
            // The image path is appended to a fixed host prefix. No placeholder or error image is
            // set on this request.
            Glide.with(mContext).load("https://www.shop.example" + dataBean.getSkuMainImg()).into(holder.tvIvIcon);

        } else {
            Glide.with(mContext).load(R.mipmap.putumoren).into(holder.tvIvIcon);
        }

        // Handlers are replaced on every bind, so the captured dataBean and position always match
        // the entry the recycled row now shows.
        holder.itemHomeClassifyChildBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("=====position==========");
                LogUtil.e(position+ "=====position==========");

                if (listener != null) {
                    listener.onClick(v, dataBean);
                }
            }
        });
        // Reports to the same listener as the row tap, with the delete text as the view, so the
        // receiver can branch on that view's id.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, which keeps onBindViewHolder from reading mCompanyBeans
        // before it is set.
        return mCompanyBeans == null ? 0 : mCompanyBeans.size();
    }

    private int selectedPosition = -1;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_iv_icon)
        ImageView tvIvIcon;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_speccification)
        TextView tvSpeccification;
        @BindView(R.id.tv_inventory)
        TextView tvInventory;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.item_home_classify_child_btn)
        LinearLayout itemHomeClassifyChildBtn;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //点击监听
    public interface OnItemClickListener {
        /**
         * Called with the tapped view and its SkuBean; the row position is not passed.
         */
        void onClick(View view, SkuBean dataBean);
    }

    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    private CommoditySpecificationAdapter.OnItemClickListener listener;

    private MallClassifyLeftAdapter.OnItemLongClickListener longClickListener;

    public void setOnItemClickListener(CommoditySpecificationAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the long-click interface declared in MallClassifyLeftAdapter, not the one declared in
     * this class.
     */
    public void setOnItemLongClickListener(MallClassifyLeftAdapter.OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * setCompoundDrawables draws nothing unless bounds are set first, so the drawable is sized to
     * its minimum width and height before being placed on the right of the text.
     */
    private void setDrawableRight(TextView textView, int drawableRes) {
        Drawable drawable = mContext.getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);//画在右边
    }


}
