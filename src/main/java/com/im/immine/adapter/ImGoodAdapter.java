/*
 * Shows product cells for ImGoodActivity, reusing views through a ViewHolder. Glide loads each
 * product image, and a per-position flag shows the selection mark. Clicks from four child views go
 * to one ILvItemClick together with the cell's position, and the caller tells them apart by view
 * id.
 */
package com.im.immine.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.im.immine.R;
import com.im.immine.been.RpImGood;
import com.norvivex.common.base.BasAdapter;
import com.norvivex.common.interfaces.ILvItemClick;


/**
 * The goods grid of ImGoodActivity. The send and look buttons and the cell itself (image fl, text
 * ll) report their clicks with the position; changeSelected marks or unmarks a cell.
 */
public class ImGoodAdapter extends BasAdapter<RpImGood.DataBean.ListBean> {
    private Context context;
    private ILvItemClick lvItemClick;
    /**
     * Keyed by position, not by product; an absent key reads as false, meaning not selected.
     */
    private SparseBooleanArray selected = new SparseBooleanArray();

    public ImGoodAdapter(Context context) {
        this.context = context;
    }

    public void setLvItemClick(ILvItemClick lvItemClick) {
        this.lvItemClick = lvItemClick;
    }

    public void changeSelected(int position) {
        // Toggles: the first call on position 3 stores true, and the next stores false.
        selected.put(position, !selected.get(position));
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated only when none is recycled; otherwise the holder saved in the tag is
        // reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_im_good, parent, false);
            holder = new ViewHolder();
            holder.ivGood = view.findViewById(R.id.iv_good);
            holder.ivSelect = view.findViewById(R.id.iv_select);
            holder.tvTitle = view.findViewById(R.id.tv_good_title);
            holder.tvPrice = view.findViewById(R.id.tv_good_price);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RpImGood.DataBean.ListBean listBean = getItem(position);
        // The same drawable stands in while loading and on failure, and the full disk cache keeps
        // both source and resized images.
        Glide.with(context).load(listBean.getSkuMainImages())
                .placeholder(R.drawable.putumoren)
                .error(R.drawable.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivGood);
        holder.tvTitle.setText(listBean.getSkuTitle());
        holder.tvPrice.setText(context.getString(R.string.money_code) + listBean.getSkuVipPrice());
        // Because the mark follows the position, reordering the data leaves the mark on whichever
        // product now sits there.
        holder.ivSelect.setVisibility(selected.get(position) ? View.VISIBLE : View.GONE);
        // Rebuilt on each bind so that a recycled view reports its current position.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until setLvItemClick has been called.
                if (lvItemClick != null) {
                    lvItemClick.click(v, position);
                }
            }
        };
        for (int id : new int[]{R.id.tv_im_send, R.id.tv_im_look, R.id.fl, R.id.ll}) {
            view.findViewById(id).setOnClickListener(listener);
        }
        return view;
    }

    class ViewHolder {
        private ImageView ivGood;
        private ImageView ivSelect;
        private TextView tvTitle;
        private TextView tvPrice;
    }
}
