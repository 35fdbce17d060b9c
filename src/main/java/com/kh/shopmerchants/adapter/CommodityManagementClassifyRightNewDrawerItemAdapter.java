/*
 * Feeds a RecyclerView with subcategory entries, each drawn as a row with a title and an image
 * loaded through Glide. setCompanyBeans swaps the whole list and redraws every row.
 * onBindViewHolder reads the entry at the row's position and attaches a click handler. A tap on
 * the row's button goes to the OnItemClickListener set through setOnItemClickListener, together
 * with the entry and its position. Until a list is set, the adapter reports zero rows.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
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
import com.kh.shopmerchants.bean.CommosityMallClassifyBean;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.TextsUtils;

import java.util.List;

public class CommodityManagementClassifyRightNewDrawerItemAdapter extends RecyclerView.Adapter<CommodityManagementClassifyRightNewDrawerItemAdapter.MyHolder> {


    /**
     * Rows are drawn from this list. It is stored by reference, so edits the caller makes to it
     * show only after the next notify.
     */
    private List<CommosityMallClassifyBean.DataBean.WpBean.SubCategoryBeanX.SubCategoryBean> companyBeans;
    public Context mContext;

    private ILvItemClick iLvItemClick;

    /**
     * The context is later used as the Glide request scope for every image load in
     * onBindViewHolder.
     */
    public CommodityManagementClassifyRightNewDrawerItemAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void setCompanyBeans(List<CommosityMallClassifyBean.DataBean.WpBean.SubCategoryBeanX.SubCategoryBean> companyBeans) {
        this.companyBeans = companyBeans;
        // No finer change notice is given, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setLvItemClick(ILvItemClick iLvItemClick) {
        this.iLvItemClick = iLvItemClick;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself and
        // the parent is only used for layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodit_management_classify_right_drawer_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // position is always below getItemCount, which is non-zero only when companyBeans is set,
        // so the list is non-null here.
        final CommosityMallClassifyBean.DataBean.WpBean.SubCategoryBeanX.SubCategoryBean dataBean = companyBeans.get(position);
        holder.rightDrawerItemName.setText(dataBean.getTitle());
        // An empty image path loads the default mipmap resource directly. Otherwise the path is
        // appended to a fixed host prefix. In both cases the same resource stands in while loading
        // and on error, and DiskCacheStrategy.ALL keeps both source and resized versions on disk.
        if (TextsUtils.isEmpty(dataBean.getCategoryImg())) {
            Glide.with(mContext).load(Integer.valueOf(R.mipmap.putumoren)).placeholder(R.mipmap.putumoren).error(R.mipmap.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.rightDrawerItemImage);
        } else {
            Glide.with(mContext).load("https://www.shop.example" + dataBean.getCategoryImg()).placeholder(R.mipmap.putumoren).error(R.mipmap.putumoren).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.rightDrawerItemImage);
        }
        // The handler is replaced on every bind, so a recycled row reports the entry and position
        // it now shows. The listener field is read at click time, so a listener set after binding
        // still receives taps.
        holder.itemHomeClassifyChildBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v, dataBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so nothing is drawn and onBindViewHolder is never reached
        // before setCompanyBeans.
        return companyBeans == null ? 0 : companyBeans.size();
    }

    private int selectedPosition = 0;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.right_drawer_item_image)
        ImageView rightDrawerItemImage;
        @BindView(R.id.right_drawer_item_name)
        TextView rightDrawerItemName;
        @BindView(R.id.item_home_classify_child_btn)
        LinearLayout itemHomeClassifyChildBtn;

        /**
         * ButterKnife.bind fills the three annotated fields from itemView through the matching
         * view binding class.
         */
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //点击监听
    public interface OnItemClickListener {
        /**
         * Receives the tapped button, the entry shown in that row, and the position captured when
         * the row was last bound.
         */
        void onClick(View view, CommosityMallClassifyBean.DataBean.WpBean.SubCategoryBeanX.SubCategoryBean subCategoryBeanXES, int position);
    }

    public interface OnItemLongClickListener {
        void onClick(int position);
    }

    private OnItemClickListener listener;

    private OnItemLongClickListener longClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}
