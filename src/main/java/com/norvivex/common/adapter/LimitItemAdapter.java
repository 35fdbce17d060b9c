/*
 * RecyclerView adapter for a row of time tabs. Each cell shows a formatted start time and, unless
 * it is the highlighted position, a status label picked from the item's isStart code. Clicks are
 * only reported through OnLabelClickListener, and moving the highlight needs a call to
 * changePostion, which redraws just the old and new cells. Items whose start time is -1 are
 * blanked but still take a slot.
 */
package com.norvivex.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvivex.common.R;
import com.norvivex.common.been.RpFlashList;
import com.norvivex.common.utils.DateUtil;

import java.util.List;

public class LimitItemAdapter extends RecyclerView.Adapter<LimitItemAdapter.LabelHolder> {

    private List<RpFlashList.DataBean.ShopFlashViewListBean> list;
    private int last_index;
    /**
     * Highlighted position: its cell shows tvLine and skips the status label. It starts at 0, so
     * the first cell is highlighted until changePostion moves it.
     */
    private int center_index;
    private int mClickPositon;
    private boolean select;
    private Activity activity;

    public LimitItemAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does not notify the RecyclerView, so the caller must refresh after swapping lists.
     */
    public void setList(List<RpFlashList.DataBean.ShopFlashViewListBean> list) {
        this.list = list;
    }

    /**
     * Re-tapping the current highlight does nothing; moving it from 0 to 3 sets last_index to 0
     * and refreshes cells 0 and 3.
     */
    public void changePostion(int mClickPositon) {
        if (mClickPositon == center_index) {
            return;
        } else {

            last_index = center_index;
            center_index = mClickPositon;
            notifyItemChanged(last_index);
            notifyItemChanged(center_index);
        }
    }

    @Override
    public LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_tab, parent, false);
        return new LabelHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LabelHolder holder, final int position) {
        // A single space marks a missing time. A start time of -1 keeps it, and all three text
        // views then turn INVISIBLE while keeping their space.
        String s = " ";
        if (list.get(position).getStartTime() != -1) {
            s = DateUtil.stampToDate2(list.get(position).getStartTime());
        }
        if (s.equals(" ")) {
            holder.tvTime.setVisibility(View.INVISIBLE);
            holder.tvLable.setVisibility(View.INVISIBLE);
            holder.tvLine.setVisibility(View.INVISIBLE);

        } else {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvLable.setVisibility(View.VISIBLE);
            holder.tvTime.setText(s);

            if (center_index == position) {

                holder.tvLine.setVisibility(View.VISIBLE);

            } else {
                holder.tvLine.setVisibility(View.INVISIBLE);
                // isStart 1, 2 and 3 select the limit01 to limit03 strings; -1 or any other code
                // leaves the label text as it was.
                int isStart = list.get(position).getIsStart();
                if (isStart != -1) {
                    if (isStart == 1) {
                        holder.tvLable.setText(activity.getString(R.string.limit01));
                    }
                    if (isStart == 2) {
                        holder.tvLable.setText(activity.getString(R.string.limit02));
                    }
                    if (isStart == 3) {
                        holder.tvLable.setText(activity.getString(R.string.limit03));
                    }
                }

            }

        }
        // Each time cell is a fifth of the screen minus px2dp(10). On a 1080 px screen at density
        // 3 that is 216 - 3 = 213 px, with a 3 px left margin.
        int item_width = getScreenWidth(activity) / 5  - px2dp(activity, 10);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(item_width, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = px2dp(activity, 10);
        holder.tvTime.setLayoutParams(layoutParams);

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLabelClickListener != null) {
                    // Reports the position captured when this cell was bound.
                    onLabelClickListener.onClick(position);

                }
            }
        });
    }

    private OnLabelClickListener onLabelClickListener;

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setList.
        return list == null ? 0 : list.size();
    }

    public class LabelHolder extends RecyclerView.ViewHolder {

        TextView tvTime;
        LinearLayout llItem;
        TextView tvLable;
        TextView tvLine;

        public LabelHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            llItem = itemView.findViewById(R.id.ll_item);
            tvLable = itemView.findViewById(R.id.tv_lable);
            tvLine = itemView.findViewById(R.id.tv_line);

        }
    }

    public interface OnLabelClickListener {
        void onClick(int position);
    }

    /**
     * 获取屏幕的宽度px
     *
     * @param context 上下文
     * @return 屏幕宽px
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Divides by display density and rounds half up; 10 px at density 3 gives (int)(3.33 + 0.5) =
     * 3.
     */
    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Converts dp to pixels with the platform's density scaling, truncating the fraction.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }


}
