/*
 * Displays a list of image addresses as pictures, loading each one with Glide into a holder's
 * image view and showing the gap view only on the first row. The adapter is its own click handler.
 * Each bound image carries its position as a tag, and onClick reads that tag back and reports it
 * to the registered listener.
 */
package com.kh.shopmerchants.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kh.shopmerchants.R;

import java.util.List;

public class LookLogisticsImgAdapter extends RecyclerView.Adapter<LookLogisticsImgAdapter.MyHolder> implements View.OnClickListener {

    public Context mContext;
    /**
     * Null until setCompanyBeans is called. getItemCount treats null or empty as zero rows, so
     * nothing is bound before then.
     */
    private List<String> companyBeans;
    private OnItemClickListener mOnItemClickListener;

    public LookLogisticsImgAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setCompanyBeans(List<String> companyBeans) {
        this.companyBeans = companyBeans;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the inflater does not apply layout params from
        // the root element of the item layout.
        View view = View.inflate(mContext, R.layout.item_looklogisticsimg, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        Glide.with(mContext)
                .load(companyBeans.get(position))
                .placeholder(R.mipmap.putumoren)
                .error(R.mipmap.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mimageView);
        // Both branches set visibility explicitly, so a recycled holder from row 0 does not carry
        // the visible gap into later rows.
        if (position == 0) {
            holder.tv_gap.setVisibility(View.VISIBLE);
        } else {
            holder.tv_gap.setVisibility(View.GONE);
        }
        // onClick casts this tag back to Integer, so every view given this listener must carry an
        // integer tag.
        holder.mimageView.setTag(position);
        holder.mimageView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        if (companyBeans != null && companyBeans.size() > 0) {
            return companyBeans.size();
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        if (mOnItemClickListener != null)
            switch (v.getId()) {
                case R.id.iv_picture:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
                    break;
            }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);

    }


    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView mimageView;
        TextView tv_gap;

        public MyHolder(View itemView) {
            super(itemView);
            mimageView = itemView.findViewById(R.id.iv_picture);
            tv_gap = itemView.findViewById(R.id.tv_gap);
        }
    }
}
