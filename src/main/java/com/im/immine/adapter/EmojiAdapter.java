/*
 * Shows one page of a shared emoji list as grid cells: a page covers pageSize entries starting at
 * curIndex * pageSize, plus one extra delete cell. getView turns each entry's code point into text
 * and shows either the emoji or the delete icon in the same recycled cell. Taps on either are
 * passed, with their page-relative position, to the ILvItemClick set through setClick.
 */
package com.im.immine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.im.immine.R;
import com.im.immine.been.EmojiEntity;
import com.norvivex.common.interfaces.ILvItemClick;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {
    /**
     * Full emoji list across all pages; this adapter reads only its own page's slice.
     */
    private List<EmojiEntity.EmojiListBean> mDatas;
    private Context context;
    //当前页数
    private int curIndex;
    //每页显示的数量
    private int pageSize;
    /**
     * Receives both emoji and delete taps; while null, taps are ignored.
     */
    private ILvItemClick click;

    public void setClick(ILvItemClick click) {
        this.click = click;
    }

    public EmojiAdapter(Context context, List<EmojiEntity.EmojiListBean> mDatas, int curIndex, int pageSize) {
        super();
        this.mDatas = mDatas;
        this.context = context;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // one extra slot per page for the delete button
        int count = 0;
        // E.g. with pageSize 20 and 45 items, page 0 gives 20 + 1 = 21 cells and page 2 gives 45 -
        // 40 + 1 = 6.
        if (mDatas.size() > ((curIndex + 1) * pageSize)) {
            count = pageSize + 1;
        } else {
            count = mDatas.size() - curIndex * pageSize + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Maps a page position to an index in the whole list.
        return mDatas.get(curIndex * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        return curIndex * pageSize + position;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv = contentView.findViewById(R.id.tv_emoji);
            viewHolder.tv_delete = contentView.findViewById(R.id.tv_delete);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }
        int pos;
        // On a full page the delete slot maps to the next page's first item, which exists. On the
        // last page that index would run past the end, so it is clamped, e.g. 45 becomes 44.
        if (mDatas.size() > ((curIndex + 1) * pageSize)) {
            pos = curIndex * pageSize + position;
        } else {
            pos = Math.min(curIndex * pageSize + position, mDatas.size() - 1);
        }
        // Converts the code point to one char, or to a surrogate pair above the basic plane.
        final String emoji = String.valueOf(Character.toChars(mDatas.get(pos).getUnicode()));
        final ViewHolder finalViewHolder = viewHolder;
        // The delete icon replaces the emoji at nonzero positions that are multiples of pageSize, or
        // multiples of the item count from this page's start. With 5 left, that is position 5.
        if (position != 0 && (position % pageSize == 0 || position % (mDatas.size() - curIndex * pageSize) == 0)) {
            viewHolder.tv_delete.setVisibility(View.VISIBLE);
            viewHolder.tv.setVisibility(View.GONE);
        } else {
            viewHolder.tv_delete.setVisibility(View.GONE);
            viewHolder.tv.setVisibility(View.VISIBLE);
        }

        viewHolder.tv.setText(emoji);

        // The EditText is made non-focusable so it serves only as a tap target.
        viewHolder.tv.setCursorVisible(false);
        viewHolder.tv.setFocusable(false);
        viewHolder.tv.setFocusableInTouchMode(false);
        // Listeners are set again on every bind so a recycled view reports its current position.
        finalViewHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalViewHolder.tv.setTag(position);
                int po = (int) finalViewHolder.tv.getTag();
                // The position passed on is relative to this page, not an index into the whole
                // list.
                if (click != null)
                    click.click(finalViewHolder.tv, po);
            }
        });
        finalViewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalViewHolder.tv_delete.setTag(position);
                int po = (int) finalViewHolder.tv_delete.getTag();
                if (click != null)
                    click.click(finalViewHolder.tv_delete, po);
            }
        });
        return contentView;
    }

    /**
     * Kept in the view's tag so reused views skip findViewById.
     */
    class ViewHolder {
        public EditText tv;
        public ImageView tv_delete;
    }
}
