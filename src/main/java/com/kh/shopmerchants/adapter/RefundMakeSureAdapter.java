/*
 * Lists the goods lines of an order in a refund confirmation window. setCompanyBeans stores the
 * caller's list and refreshes the view. onBindViewHolder fills each row with the image, name,
 * quantity, specification and shop name from that row's bean. The list is kept by reference, so
 * changes the caller makes to it appear after the next refresh.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.OrderEcommendNewBean;
import com.kh.shopmerchants.bean.SkuBean;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.LogUtil;

import java.util.List;

public class RefundMakeSureAdapter extends RecyclerView.Adapter<RefundMakeSureAdapter.MyHolder> {

    public Context mContext;
    /**
     * The caller's list, kept by reference. It is null until setCompanyBeans runs.
     */
    private List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> mCompanyBeans;
    private ILvItemClick iLvItemClick;
    private int selectedPosition = -1;

    public RefundMakeSureAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The argument must not be null because its size is logged before the refresh, even though
     * getItemCount itself handles null.
     */
    public void setCompanyBeans(List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> companyBeans) {
        this.mCompanyBeans = companyBeans;
        LogUtil.e(mCompanyBeans.size() + "=======companyBeans=============");
        notifyDataSetChanged();
    }

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_window_refund_makesure_layout, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean dataBean = mCompanyBeans.get(position);
        // The image path is appended to the site base URL. Glide shows the placeholder while
        // loading and when the request fails, and caches the result on disk.
        Glide.with(mContext).load("https://www.shop.example" + dataBean.getGoodsImg()).placeholder(R.mipmap.putumoren).error(R.mipmap.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.itemClassifyRightImage);
        holder.itemClassifyRightName.setText(dataBean.getGoodsName());//商品名称
        holder.itemClassifyRightInventory.setText(dataBean.getGoodsNum());//数量
        // The view whose id names the old price shows the specification here. The sale and new
        // price views are left as the layout has them.
        holder.itemClassifyRightOldPrice.setText(dataBean.getSpecification());//规格
        holder.itemClassifyRightShopName.setText(dataBean.getShopName());//所属店铺
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mCompanyBeans == null ? 0 : mCompanyBeans.size();
    }

    /**
     * ButterKnife.bind fills these fields through the generated MyHolder_ViewBinding, which throws
     * if any id is missing from item_window_refund_makesure_layout.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_classify_right_image)
        ImageView itemClassifyRightImage;
        @BindView(R.id.item_classify_right_name)
        TextView itemClassifyRightName;
        @BindView(R.id.item_classify_right_sale)
        TextView itemClassifyRightSale;
        @BindView(R.id.item_classify_right_inventory)
        TextView itemClassifyRightInventory;
        @BindView(R.id.item_classify_right_new_price)
        TextView itemClassifyRightNewPrice;
        @BindView(R.id.item_classify_right_old_price)
        TextView itemClassifyRightOldPrice;
        @BindView(R.id.item_classify_right_shop_name)
        TextView itemClassifyRightShopName;//所属店铺
        @BindView(R.id.item_home_classify_child_btn)
        LinearLayout itemHomeClassifyChildBtn;//底层布局

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only stores the index. Its initial value is -1.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View view, SkuBean mallBrandBean);
    }

    /**
     * This field is typed with MallClassifyLeftAdapter's long-click interface rather than the one
     * nested below, so callers must pass a listener of that type.
     */
    private MallClassifyLeftAdapter.OnItemLongClickListener longClickListener;

    public void setOnItemLongClickListener(MallClassifyLeftAdapter.OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    //设置TextView 右侧图片
    private void setDrawableRight(TextView attention, int ids) {
        // ids must be a drawable resource id, or getDrawable throws Resources.NotFoundException.
        Drawable drawable = mContext.getResources().getDrawable(ids);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first. Without bounds the drawable would have zero size and not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        attention.setCompoundDrawables(null, null, drawable, null);
    }
}
