/*
 * Builds a row of square image tiles from a list of image URLs, loading each with Glide, and adds
 * one trailing add tile. setList stores the list and rebuilds every child, so tile size depends on
 * getWidth at that moment. Photo taps go to Click.clickMore with the tile's list index, and taps
 * on the add tile go to Click.click. The listeners read the click field when they fire, so
 * setClick must be called before any tile is tapped.
 */
package com.norvivex.common.wight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvivex.common.R;
import com.norvivex.common.utils.LogUtil;

import java.util.List;

public class PhotoView extends LinearLayout {
    private Context context;
    private List<String> list;
    private ImageView imageView;
    private LinearLayout.LayoutParams layoutParams;
    private int screenWidth;
    private Click click;

    public void setList(List<String> list, Context mContext) {
        this.list = list;
        init();
    }

    public void setClick(Click click) {
        this.click = click;
    }

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void init() {
        removeAllViews();
        // One LayoutParams object is created per rebuild and handed to every photo tile, so they
        // all share the same size and margins.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        screenWidth = this.getWidth();
        if (list != null && list.size() > 0) {
            // Runs one step past the list size. With 3 URLs this makes 4 tiles: indices 0 to 2 are
            // photos and index 3 is the add tile.
            for (int i = 0; i < list.size() + 1; i++) {
                imageView = new ImageView(context);
                imageView.setBackgroundResource(R.drawable.bg_transparent_frame);
                imageView.setId(R.id.tv_left);
                // A width of 800 gives 800 / 4 - 20 = 180 px per side. With the 10 px margins each
                // tile takes 200 px, so four fit across.
                layoutParams.height = (screenWidth / 4) - 20;
                layoutParams.width = (screenWidth / 4) - 20;
                layoutParams.setMargins(10, 0, 10, 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setPadding(3, 3, 3, 3);

                // The index is copied into a final local so the anonymous listener can capture
                // this tile's index.
                final int finalI = i;
                if (i < list.size()) {
                    LogUtil.e(list.get(i) + "**********");
                    Glide.with(context).load(list.get(i)).placeholder(R.drawable.bg_transparent_frame).error(R.drawable.bg_transparent_frame).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            click.clickMore(v, finalI);
                        }
                    });
                } else {
                    imageView.setImageResource(R.mipmap.add2);
                    // The add tile gets larger padding, so its icon sits smaller inside the frame.
                    imageView.setPadding(30, 30, 30, 30);
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            click.click(v);
                        }
                    });
                }
                this.addView(imageView);
            }
        } else {
            // This branch is reached only for a null or empty list, so count is 0 and the loop
            // makes a single fixed-size add tile.
            int count = list == null ? 0 : list.size();
            for (int i = 0; i < count + 1; i++) {
                addDefault();
            }
        }
    }

    /**
     * Adds one add tile of fixed 120 by 120 px with a 20 px left margin and 10 px right margin,
     * independent of the view's width.
     */
    private void addDefault() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageView = new ImageView(context);
        imageView.setBackgroundResource(R.drawable.bg_transparent_frame);
        imageView.setImageResource(R.mipmap.add2);
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(30, 30, 30, 30);
        layoutParams.height = 120;
        layoutParams.width = 120;
        layoutParams.setMargins(20, 0, 10, 0);
        this.addView(imageView);
        imageView.setId(R.id.tv_left);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                click.click(imageView);
            }
        });
    }

    /**
     * Callback for tile taps: click for the add tile, clickMore for a photo with its index in the
     * list.
     */
    public interface Click {
         void click(View v);
         void clickMore(View v,int position);
    }
}
