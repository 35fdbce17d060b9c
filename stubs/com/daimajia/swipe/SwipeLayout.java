// Stands in for SwipeLayout (com.daimajia.swipe): a row whose surface (last child) slides left to show the view behind it (first child).
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The library's SwipeLayout can be dragged from any of its edges and reports opening and closing
 * to swipe listeners, but this stub handles only a leftward drag of the surface and has no
 * listeners.
 */
public class SwipeLayout extends FrameLayout {
    private final ViewDragHelper dragHelper;
    /** The surface's offset from its place: 0 closed, minus the bottom view's width open. */
    private int surfaceOffset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return isEnabled() && getChildCount() > 1 && child == getSurfaceView();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getBottomView().getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int start = getPaddingLeft();
                return Math.max(start - getBottomView().getWidth(), Math.min(start, left));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                surfaceOffset = left - getPaddingLeft();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int width = getBottomView().getWidth();
                boolean open = xvel < 0 || (xvel == 0 && -surfaceOffset > width / 2);
                dragHelper.settleCapturedViewAt(getPaddingLeft() - (open ? width : 0), releasedChild.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        });
    }

    public View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) return;
        // The view behind sits at the right edge, where the surface uncovers it.
        View behind = getBottomView();
        int end = getWidth() - getPaddingRight();
        behind.layout(end - behind.getMeasuredWidth(), behind.getTop(), end, behind.getBottom());
        getSurfaceView().offsetLeftAndRight(surfaceOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getChildCount() < 2) return false;
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getChildCount() < 2) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
