/*
 * Shows a row of image thumbnails from a list of paths, plus a trailing add tile unless the list
 * holds exactly nine paths, and reports taps to a Click callback. setList stores the list and
 * rebuilds every child through init; a null or empty list shows only the add tile through
 * addDefault, sized at a third of the width rather than a quarter. Every thumbnail shows its
 * delete icon, and paths without an "http" start are loaded under a fixed host prefix. The
 * callback can be set through setClick or the public field and has to be in place before the user
 * taps a tile.
 */
package com.kh.shopmerchants.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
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

public class PhotoView5 extends LinearLayout {
    private List<String> list;
    private Context context;
    private ImageView imageView;
    private int screenWidth;
    /**
     * Public, so callers can assign it directly as well as through setClick; the handlers read it
     * when a tap happens.
     */
    public Click click;

    public void setList(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        init();
    }

    public void setClick(Click click) {
        this.click = click;
    }

    public PhotoView5(Context context) {
        this(context, null);
    }

    public PhotoView5(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PhotoView5(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The list is still null here, so init shows only the add tile until setList supplies
        // paths.
        init();
    }

    private void init() {
        removeAllViews();
        // One LayoutParams object is shared by every thumbnail, so all tiles get the same size.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        screenWidth = Uiutils.getScreenWidth(context) - Uiutils.dp2px(context,20);
        if (list != null && list.size() > 0) {
            int size;
            // Nine paths means no add tile; any other count adds one. Example: 8 paths give 9
            // tiles, 9 paths give 9, 10 paths give 11.
            if (list.size()==9){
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
                // Made visible on every tile first; the add tile branch below hides it again.
                ivdelete.setVisibility(View.VISIBLE);
                // Example: a 1080 px screen at density 3 gives 1020 px after the 20dp margin, so
                // each tile is 1020 / 4 - 40 = 215 px square.
                int width = screenWidth / 4 - 40;
                layoutParams.height = width;
                layoutParams.width = width;
                layoutParams.setMargins(10, 25, 30, 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setPadding(0, 0, 0, 0);
                // Copied into a local so each listener keeps the index of its own tile.
                int finalI = i;
                if (i < list.size()) {
                    // Logs each path at error level under the tag devtag.
                    Log.e("devtag",list.get(i)+"=============list.get(i)");
                    // A path that does not start with "http" is loaded with the fixed host prefix.
                    // Otherwise it is loaded as given.
                    if(!list.get(i).startsWith("http")){
                        // Example: "/a.jpg" is loaded from the host followed by "/a.jpg"; the path
                        // is joined as it is, with no slash added.
                        Glide.with(context).load("https://www.img-host.example"+list.get(i)).into(imageView);
                    }else {
                        Glide.with(context).load(list.get(i)).into(imageView);
                    }

                        //点击更多 大图
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the tile's index and does not rebuild the view.
                            click.clickMore(v, finalI);

                        }
                    });
                        //长按 删除显示
                    imageView.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Nothing changes before the rebuild, so the tiles are redrawn as they
                            // were; returning true consumes the press.
                            setList(list, context);
                            return true;
                        }
                    });
                        //点击后 删除
                    ivdelete.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The view does not remove anything itself; the callback has to change
                            // the list and call setList to redraw.
                            click.deleteClick(v, finalI);
                        }
                    });
                } else {
                    ivdelete.setVisibility(View.GONE);
                    imageView.setImageResource(R.mipmap.addorder_addp);
                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            click.click(v);
                            // The callback runs before the rebuild, so a path it adds to the same
                            // list object shows up at once.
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
     * Builds one add tile with no delete icon; its tap only calls click and does not rebuild.
     */
    private void addDefault() {
        removeAllViews();
        View inflate = LayoutInflater.from(context).inflate(R.layout.photo_album, null,false);
        addView(inflate);
        imageView = inflate.findViewById(R.id.tv_upload);
        ImageView ivdelete = inflate.findViewById(R.id.iv_delete);
        ivdelete.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        screenWidth = Uiutils.getScreenWidth(context) - Uiutils.dp2px(context,20);
        // Divides by 3, not 4 as in init, so the lone add tile is larger. Example: 1020 / 3 - 40 =
        // 300 px, against 215 px in the list.
        int width = screenWidth / 3-40;
        layoutParams.height=width;
        layoutParams.width=width;
        layoutParams.setMargins(10, 25, 30, 0);
        imageView.setImageResource(R.mipmap.addorder_addp);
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
