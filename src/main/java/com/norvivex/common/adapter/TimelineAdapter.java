/*
 * List adapter that renders a vertical timeline of TimeLine entries. getView inflates or reuses a
 * row and caches its child views in a ViewHodler. addData then fills that holder from the entry at
 * the position. Entries whose state is set get dark text and their first image as the dot, others
 * grey text and the second image. tvLine2 is hidden on the first row and tvLine on the last.
 */
package com.norvivex.common.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivex.common.R;
import com.norvivex.common.base.BasAdapter;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.TextsUtils;

import java.util.List;

public class TimelineAdapter extends BasAdapter<TimeLine> {

    /**
     * Set by getView before addData runs, so addData always writes into the holder of the row
     * being returned.
     */
    private ViewHodler hodler = null;
    private ILvItemClick lvItemClick;
    private int height;

    public void setLvItemClick(ILvItemClick lvItemClick) {
        this.lvItemClick = lvItemClick;
    }

    public void setHeight(int height) {
        this.height = height;
        notifyDataSetChanged();
    }

    private Context context;

    public TimelineAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so layout params declared on the row's root element are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_time_line, null);
            hodler = new ViewHodler();
            hodler.ivDot = convertView.findViewById(R.id.iv_dot);
            hodler.ivDotEnd = convertView.findViewById(R.id.iv_dot_end);
            hodler.tvLine = convertView.findViewById(R.id.tv_line);
            hodler.tvLine2 = convertView.findViewById(R.id.tv_line2);
            hodler.tvTitle2 = convertView.findViewById(R.id.tv_title2);
            hodler.tvContent2 = convertView.findViewById(R.id.tv_content2);
            hodler.tvTime = convertView.findViewById(R.id.tv_time);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // Any exception while filling the row is printed and logged, and the row is still
        // returned, possibly half filled.
        try {
            addData(position);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.toString() + context.getString(R.string.try_error));
        }


        return convertView;
    }

    private void addData(int position) {
        List<TimeLine> data = getData();
        TimeLine timeLine = data.get(position);
        // Type 1 entries hide the title when it is empty; every other type always shows it.
        if (timeLine.getType() == 1) {
            if (TextsUtils.isEmpty(timeLine.getTitle())) {
                hodler.tvTitle2.setVisibility(View.GONE);
            } else {
                hodler.tvTitle2.setVisibility(View.VISIBLE);
            }
        } else {
            hodler.tvTitle2.setVisibility(View.VISIBLE);
        }
        hodler.tvTitle2.setText(timeLine.getTitle());
        hodler.tvContent2.setText(timeLine.getSubTitle());
        // INVISIBLE keeps the empty time's space in the layout.
        if (TextsUtils.isEmpty(timeLine.getTime())) {
            hodler.tvTime.setVisibility(View.INVISIBLE);
        } else {
            hodler.tvTime.setText(timeLine.getTime());
            hodler.tvTime.setVisibility(View.VISIBLE);
        }

        String s = TextsUtils.orDefault(timeLine.getSubTitle(),"快递公司");
        int length = s.length();
        // Subtitles over 10 characters take ceil(length / 19) + 1 leading characters, so 11 to 19
        // give 2 and 25 gives 3. Shorter ones take at most 2.
        if (length > 10) {
            double i = Math.ceil(length / 19.0);
            hodler.tvLine.setText(s.substring(0, (int) i + 1));
        } else {
            hodler.tvLine.setText(s.substring(0, Math.min(2, length)));
        }
        // The state flag picks between the entry's two images for the dot and between dark and
        // grey text.
        if (timeLine.isState()) {
            hodler.ivDot.setBackgroundResource(timeLine.getImg1());
            hodler.tvTitle2.setTextColor(ContextCompat.getColor(context, R.color.color333333));
            hodler.tvContent2.setTextColor(ContextCompat.getColor(context, R.color.color333333));
            hodler.tvTime.setTextColor(ContextCompat.getColor(context, R.color.color333333));

        } else {
            hodler.ivDot.setBackgroundResource(timeLine.getImg2());
            hodler.tvTitle2.setTextColor(ContextCompat.getColor(context, R.color.color999999));
            hodler.tvContent2.setTextColor(ContextCompat.getColor(context, R.color.color999999));
            hodler.tvTime.setTextColor(ContextCompat.getColor(context, R.color.color999999));
        }
        // The first row never shows tvLine2, and the last row drops tvLine from the layout
        // entirely.
        if (position == 0) {
            hodler.tvLine2.setVisibility(View.INVISIBLE);
        } else {
            hodler.tvLine2.setVisibility(View.VISIBLE);
        }
        if (position == data.size() - 1) {
            hodler.tvLine.setVisibility(View.GONE);
        } else {
            hodler.tvLine.setVisibility(View.VISIBLE);

        }
    }

    static class ViewHodler {
        ImageView ivDot;
        ImageView ivDotEnd;
        TextView tvTitle2;
        TextView tvContent2;
        TextView tvLine2;
        TextView tvLine;
        TextView tvTime;
    }

}
