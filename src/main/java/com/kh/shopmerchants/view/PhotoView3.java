/*
 * Shows a row of image thumbnails from a list of paths, plus a trailing add tile unless the list
 * holds exactly three paths, and reports taps to a Click callback. setList stores the list and
 * rebuilds every child through init; a null or empty list shows only the add tile through
 * addDefault. A long press on a thumbnail sets isDelete and rebuilds, so each thumbnail shows its
 * delete icon. A tap on a thumbnail or on the add tile clears isDelete and rebuilds. setClick has
 * to be called before the user taps a tile.
 */
package com.kh.shopmerchants.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.kh.shopmerchants.R;
import com.norvivex.common.utils.Uiutils;

import java.util.List;

public class PhotoView3 extends LinearLayout {
    /**
     * Held by reference; the view redraws only when setList is called again.
     */
    private List<String> list;
    private Context context;
    private ImageView imageView;
    private int screenWidth;
    private Click click;
    /**
     * Read by init: when true, each inflated tile shows its delete icon. A rebuild keeps its
     * current value.
     */
    private boolean isDelete;

    public void setList(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        init();
    }

    public void setClick(Click click) {
        this.click = click;
    }

    public PhotoView3(Context context) {
        this(context, null);
    }

    public PhotoView3(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The list is still null here, so init falls through to addDefault and the view starts with
     * only the add tile.
     */
    public PhotoView3(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        removeAllViews();
        // One LayoutParams object is shared by every thumbnail in the loop; each pass sets the
        // same values, so all tiles get the same size.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        screenWidth = Uiutils.getScreenWidth(context) - Uiutils.dp2px(context,90);
        if (list != null && list.size() > 0) {
            int size;
            // Exactly three paths means no add tile; any other count adds one. Example: 2 paths
            // give 3 tiles, 3 paths give 3 tiles, 4 paths give 5 tiles.
            if (list.size()==3){
                size=list.size();
            }else {
                //处理加号布局
                size=list.size()+1;
            }
            for (int i = 0; i < size; i++) {
                // Inflated with no parent and then added with addView, so the tile's own root gets
                // this LinearLayout's default layout params.
                View inflate = LayoutInflater.from(context).inflate(R.layout.photo_album, null,false);
                addView(inflate);
                imageView = inflate.findViewById(R.id.tv_upload);
                ImageView ivdelete = inflate.findViewById(R.id.iv_delete);
                if (isDelete) {
                    ivdelete.setVisibility(View.VISIBLE);
                }
                // Example: on a 1080 px screen at density 3, 90dp is 270 px, so screenWidth is
                // 810, 810 / 4 is 202, and each tile is 162 px square.
                int width = screenWidth / 4 - 40;
                layoutParams.height = width;
                layoutParams.width = width;
                layoutParams.setMargins(10, 25, 30, 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setPadding(0, 0, 0, 0);
                // Copied into a local so each listener keeps the index of its own tile.
                int finalI = i;
                // Indexes below the list size are thumbnails; the one extra index is the add tile.
                if (i < list.size()) {
                    Glide.with(context).load(list.get(i)).into(imageView);
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击更多 大图
                            isDelete = false;
                            // The rebuild replaces the tiles, but ivdelete still refers to this
                            // tile's old icon. clickMore fires only if that icon was not visible
                            // at the tap, so in delete mode a tap just leaves delete mode.
                            setList(list, context);
                            if (ivdelete.getVisibility() != VISIBLE)
                                click.clickMore(v, finalI);
                        }
                    });
                    imageView.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            //长按 删除显示
                            isDelete = true;
                            // Rebuilds with delete icons on; returning true consumes the press, so
                            // no click follows it.
                            setList(list, context);
                            return true;
                        }
                    });
                    ivdelete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击后 删除
                            isDelete = true;
                            // The view does not remove anything itself; the callback has to change
                            // the list and call setList to redraw.
                            click.deleteClick(v, finalI);
                        }
                    });
                } else {
                    ivdelete.setVisibility(View.GONE);
                    // The add tile never shows a delete icon, even in delete mode.
                    imageView.setImageResource(R.mipmap.add2);
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The callback runs before the rebuild, so a path it adds to the same
                            // list object appears at once.
                            click.click(v);
                            isDelete = false;
                            setList(list, context);
                        }
                    });
                }
            }
        } else {
            addDefault();
        }
    }


    /**
     * Builds one add tile with no delete icon. Unlike the add tile in init, its tap only calls
     * click and does not rebuild.
     */
    private void addDefault() {
        removeAllViews();
        View inflate = LayoutInflater.from(context).inflate(R.layout.photo_album, null,false);
        addView(inflate);
        imageView = inflate.findViewById(R.id.tv_upload);
        ImageView ivdelete = inflate.findViewById(R.id.iv_delete);
        ivdelete.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        screenWidth = Uiutils.getScreenWidth(context) - Uiutils.dp2px(context,90);
        int width = screenWidth / 4-40;
        layoutParams.height=width;
        layoutParams.width=width;
        layoutParams.setMargins(10, 25, 30, 0);
        imageView.setImageResource(R.mipmap.add2);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(layoutParams);
        imageView.setPadding(0, 0, 0, 0);
        // Sets the same id the view was found by, so later lookups by that id still find this
        // image.
        imageView.setId(R.id.tv_upload);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                click.click(v);
            }
        });
    }

    public interface Click {
        void click(View v);
        void clickMore(View v,int pos);
        void deleteClick(View v,int pos);
    }
}
