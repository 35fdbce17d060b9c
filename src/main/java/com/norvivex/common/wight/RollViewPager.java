/*
 * Banner pager that shows an int array of drawable resources and turns to the next page every 5000
 * ms, treating its first and last positions as wrap-around edges. startPlay arms a one-shot Timer
 * task that messages autoPlayHandler, and the handler then advances the page and reposts message 1
 * to itself. Touches and drags cancel that message and repost it once the pager is released.
 * setResImageIds must come before setAadpter and startPlay, because the adapter count and the
 * timer task both read the array. stopPlay cancels the timer, clears both message kinds and lets
 * setAadpter install a fresh adapter again.
 */
package com.norvivex.common.wight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvivex.common.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class RollViewPager extends ViewPager {
    private Context context;
    private int[] resImageIds;//轮播图集合图片
    private ArrayList<ImageView> dots;//轮播圆点
    /**
     * Updated in onPageSelected, and also advanced modulo the array length by the timer task.
     */
    private int currentItem = 0;//轮播图当前位置
    private boolean isAutoPlay = false;
    private boolean isChexk = true;//轮播图是否循环

    private Timer timer = null;
    private TimerTask timerTask = null;

    /**
     * Read by the timer task. When false, the first message is never sent, so auto-play never
     * starts.
     */
    private boolean isLoop = true;//是否轮播
    /**
     * Guards setAadpter against installing a second adapter and listener; stopPlay clears it.
     */
    private boolean hasSetAdapter = false;
    private OnPagerClickCallback onPagerClickCallback;

    public RollViewPager(Context context) {
        super(context);
        this.context = context;
    }

    public RollViewPager(Context context,AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
    }

    public void setChexk(boolean isChexk){
        this.isChexk = isChexk;
    }

    /**
     * 设置适配器和广告轮播页面滚动监听器
     */
    public void setAadpter() {
        if (!hasSetAdapter) {
            hasSetAdapter = true;
            setOnPageChangeListener(new MyPageChangeListener());
            setAdapter(new ViewPagerAdapter());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Pauses auto-play while a finger is down or moving and resumes it 5000 ms after the
        // finger lifts. Returning the superclass result keeps normal swipe handling.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                autoPlayHandler.removeMessages(1);
                break;
            case MotionEvent.ACTION_UP:
                autoPlayHandler.sendEmptyMessageDelayed(1, 5000);
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setCallOnclick(OnPagerClickCallback onPagerClickCallback) {
        this.onPagerClickCallback = onPagerClickCallback;
    }

    /**
     * 设置广告轮播页面图片
     * @param resImageIds 广告轮播页面图片
     */
    public void setResImageIds(int[] resImageIds) {
        this.resImageIds = resImageIds;
    }

    /**
     * 广告轮播圆点
     */
    public void setDot(ArrayList<ImageView> dots) {
        this.dots = dots;
    }

    /**
     * 设置Viewpager的PageTransformer
     */
    public void setPageTf() {
        // The true argument reverses the drawing order of pages; the transformer below changes
        // only their height.
        setPageTransformer(true, new DepthPageTransformer2());
    }

    public void startPlay() {
        startTime();
    }

    /**
     * 开启轮播功能
     */
    private void startTime() {
        // The timer is reused across calls until stopPlay cancels it, with its task, and drops it.
        // Each call schedules a one-shot task 5000 ms later that starts the handler loop, which
        // then reschedules itself; stopPlay removes that too.
        if (timer == null) {
            timer = new Timer();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread, so the page change itself is posted to the handler.
                // With 4 images, currentItem 3 becomes 0.
                currentItem = (currentItem + 1) % resImageIds.length;
                if (isLoop) {
                    // obtainMessage leaves what at 0, which is why stopPlay also removes message
                    // 0.
                    autoPlayHandler.obtainMessage().sendToTarget();
                }
            }
        };
        timer.schedule(timerTask, 5000);
    }

    /**
     * The handler is bound to the looper of the thread that constructs the view, so handleMessage
     * runs there and not on the timer thread.
     */
    private Handler autoPlayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Steps forward one page and wraps past the end to position 1, not 0. With 5 pages,
            // position 4 gives 5, which exceeds 4, so it becomes 1.
            int current = getCurrentItem() + 1;
            if (current > getAdapter().getCount() - 1) {
                current = 1;
            }
            setCurrentItem(current);
            // Removing first leaves only one pending tick, so an extra message cannot start a
            // second 5000 ms chain.
            autoPlayHandler.removeMessages(1);
            autoPlayHandler.sendEmptyMessageDelayed(1, 5000);
        }
    };

    public void stopPlay() {
        try {
            // Reset so that a later setAadpter call installs a new adapter and listener.
            hasSetAdapter = false;
            if (timer != null) {
                timer.cancel();
                // A cancelled Timer cannot schedule again, so it is dropped and startTime creates
                // a new one.
                timer = null;
            }
            autoPlayHandler.removeMessages(0);
            autoPlayHandler.removeMessages(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Pages map one to one onto the array, so positions 0 and length - 1 are the edges the
            // listeners jump away from.
            return resImageIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = View.inflate(context, R.layout.m_rollviewpager_item, null);
            try {
                // Errors while inserting are printed and ignored; the page is still filled in and
                // returned.
                container.addView(view, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageView iv_guide = view.findViewById(R.id.iv_guide);
            iv_guide.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_guide.setImageResource(resImageIds[position]);
            // position is final, so the listener reports this page's adapter position, edge pages
            // included.
            iv_guide.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPagerClickCallback != null) {
                        onPagerClickCallback.onPagerClick(position);
                    }
                }
            });
            return view;
        }

    }
    public interface OnPagerClickCallback {
        void onPagerClick(int position);
    }


    class MyPageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            // Any non-idle state cancels the pending tick, and reaching idle restarts the 5000 ms
            // wait, so auto-play never turns a page mid-scroll.
            if (state != ViewPager.SCROLL_STATE_IDLE) {
                autoPlayHandler.removeMessages(1);
            } else {
                autoPlayHandler.removeMessages(1);
                autoPlayHandler.sendEmptyMessageDelayed(1, 5000);
            }
            // isAutoPlay is true while settling and false once the user drags.
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    if (isChexk) {//允许循环切页
                        int s = getCurrentItem() + 1;
                        // These jumps happen only when idle follows a drag with no settling phase,
                        // since settling sets isAutoPlay. The last page then snaps to 1 and page 0
                        // snaps to the last page, both without animation.
                        if (getCurrentItem() == getAdapter().getCount() - 1//当前为最后一页且不在自动滑动中
                                && !isAutoPlay) {
                            setCurrentItem(1, false);//切到第一个数据
                        } else if (s == 1 && !isAutoPlay) {
                            setCurrentItem(getAdapter().getCount() - 1, false);
                        }
                    }
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    isAutoPlay = false;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    isAutoPlay = true;
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int pos) {
            // Also updates the index that the timer task advances.
            currentItem = pos;
            if (dots != null && dots.size() > 0) {
                for (int i = 0; i < dots.size(); i++) {
                }
            }
            // With 5 pages, landing on 0 snaps to 3 and landing on 4 snaps to 1, so the pager
            // never rests on an edge position. The false argument skips the animation.
            if (pos == 0) {//如果适配器当前位置是首页
                setCurrentItem(getAdapter().getCount() - 2, false);
            } else if (pos == resImageIds.length - 1) {//如果适配器当前位置是尾页
                setCurrentItem(1, false);
            }
        }

    }

    /**
     * Shrinks neighbouring pages vertically as they move away from the centre.
     */
    class DepthPageTransformer2 implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {

            float scaleFactor = 0.9f;

            // Clamping gives pages more than one width away the same scale as a page exactly one
            // width away.
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                position = -1;
            } else if (position > 1) { // (1,+Infinity]
                // This page is way off-screen to the right.
                position = 1;
            }
            float tempScale;
            // All three branches give 1 - |position|: 1 at the centre and 0 at a full page off.
            if (position < 0) {//前一页
                tempScale = position + 1;
            } else if (position == 0) {//当前页
                tempScale = 1 - position;
            } else {//>0后一页
                tempScale = 1 - position;
            }
            // Maps that range onto 0.9 to 1.0. For example, position 0.5 gives 0.9 + 0.1 * 0.5 =
            // 0.95.
            float scaleValue = scaleFactor + (1 - scaleFactor) * tempScale;

            // Width stays unscaled; only the height shrinks.
            view.setScaleX(1);
            view.setScaleY(scaleValue);

            // Before KitKat the parent is asked to lay out again after each transform.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                view.getParent().requestLayout();
            }
        }
    }
}
