/*
 * Shows a fixed set of entries drawn from two parallel arrays, with no data to set. Each row takes
 * its label and icon from the same index. A tap reports only that index, and the caller maps it to
 * a screen.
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

import com.kh.shopmerchants.R;

/**
 * The fixed entries of the shop tab. HomeShopFragment opens a screen by position: 0 mall goods,
 * 1 quick-delivery goods, 2 freight templates.
 */
public class HomeShopClassifyItemAdapter extends RecyclerView.Adapter<HomeShopClassifyItemAdapter.MyHolder> {

    /**
     * getItemCount uses the length of this array. IMAGES is read at the same index, so both arrays
     * must keep the same length and order, or a row shows the wrong icon or indexing runs past the
     * end.
     */
    private static final String[] NAMES = {"商品管理", "闪送商品", "运费设置"};
    /**
     * Icons in the same order as NAMES. Index 1 is the icon of the second label.
     */
    private static final int[] IMAGES = {R.mipmap.home_shop_goods, R.mipmap.home_shop_flash, R.mipmap.home_shop_freight};
    public Context mContext;
    private OnItemClickListener listener;

    public HomeShopClassifyItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_shop_classify, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.itemHomeShopName.setText(NAMES[position]);
        holder.itemHomeShopImage.setImageResource(IMAGES[position]);
        // Only the inner container reacts to taps, so a tap on the rest of the item does nothing.
        holder.itemHomeClassifyChildBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the array index (0 to 2). Reordering the arrays changes
                    // which screen each entry opens.
                    listener.onClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return NAMES.length;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_shop_image)
        ImageView itemHomeShopImage;
        @BindView(R.id.item_home_shop_name)
        TextView itemHomeShopName;
        @BindView(R.id.item_home_classify_child_btn)
        LinearLayout itemHomeClassifyChildBtn;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //点击监听
    public interface OnItemClickListener {
        /**
         * Receives only the tapped view and the index, because the entries carry no bean.
         */
        void onClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
