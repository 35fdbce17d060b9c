/*
 * Shows a list of image paths as RecyclerView rows, one picture per row. Each picture is loaded
 * with Glide from the image host plus its path, with putumoren as placeholder and error image and
 * every variant cached on disk. setCompanyBeans swaps in a list and redraws all rows; until it is
 * called the adapter reports zero items.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kh.shopmerchants.R;

import java.util.List;

/**
 * The goods images on the add-to-quick-delivery screen, in a row. Paths are relative to the shop
 * image host.
 */
public class AddFlashSendImageListAdapter extends RecyclerView.Adapter<AddFlashSendImageListAdapter.MyHolder> {

    private List<String> companyBeans;
    public Context mContext;

    public AddFlashSendImageListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference. Later changes to that list show only after another call
     * here or another notify call.
     */
    public void setCompanyBeans(List<String> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to parent here, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_flash_send_image, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        Glide.with(mContext)
                .load("https://www.shop.example" + companyBeans.get(position))
                .placeholder(R.mipmap.putumoren)
                .error(R.mipmap.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.itemAddFlashSendImage);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data is set.
        return companyBeans == null ? 0 : companyBeans.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_add_flash_send_image)
        ImageView itemAddFlashSendImage;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills itemAddFlashSendImage through the generated MyHolder binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
