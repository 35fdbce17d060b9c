/*
 * Draws a vertical wheel of adapter strings, with the current item in a band between two lines.
 * Drags feed doScroll directly; flings start the Scroller, and computeScroll feeds its progress
 * into doScroll on each frame. doScroll keeps scrollingOffset under one item height by moving
 * currentItem each time a whole item passes. Once the finger is up and no animation runs, justify
 * animates the leftover offset to the nearest whole item, and finishScrolling then ends the cycle.
 */
package com.kh.shopmerchants.view.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Numeric wheel: shows VISIBLE_ITEMS items of its adapter with the current one in the middle
 * band. Dragging or flinging scrolls it, and it always comes to rest on a whole item. Cyclic wheels
 * wrap around from the last item to the first.
 */
public class WheelView extends View {
    /**
     * Five rows fill the height. onDraw paints one extra row on each side, so rows sliding in are
     * visible.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int JUSTIFY_DURATION = 400;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    /** Pixels the items are shifted from their resting place; positive = moved down. */
    private int scrollingOffset;
    private boolean isScrollingPerformed;
    private boolean justifying;
    /**
     * The scroller position at the last frame. computeScroll passes only the difference to
     * doScroll, so this is reset to 0 whenever a new scroller run starts.
     */
    private int lastScrollY;
    private Scroller scroller;
    private final GestureDetector gestureDetector;
    private final TextPaint itemPaint;
    private final TextPaint valuePaint;
    private final Paint linePaint;
    private final int itemHeight;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            int count = getItemsCount();
            // Pulls the current item back inside a shrunken list: item 30 becomes 27 when the
            // items drop to 28.
            if (count > 0 && currentItem >= count) {
                setCurrentItem(count - 1);
            }
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        itemPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        itemPaint.setTextSize(textSize);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        itemPaint.setColor(Color.parseColor("#999999"));
        valuePaint = new TextPaint(itemPaint);
        valuePaint.setColor(Color.parseColor("#333333"));
        valuePaint.setFakeBoldText(true);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        itemHeight = (int) (textSize * 2);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops a fling or settling animation and carries on from the current
                // offset.
                scroller.forceFinished(true);
                justifying = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous position minus the new one, so dragging down gives a
                // positive delta and moves the items down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastScrollY = 0;
                // A cyclic wheel gets a very large bound, while a plain wheel can travel at most
                // the height of all its items.
                int max = cyclic ? 0x7FFFFFF : getItemsCount() * itemHeight;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -max, max);
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        // Only a BaseWheelAdapter reports changes, so other adapters are shown as they were when
        // set.
        if (this.adapter instanceof BaseWheelAdapter) {
            ((BaseWheelAdapter) this.adapter).unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter instanceof BaseWheelAdapter) {
            ((BaseWheelAdapter) adapter).registerDataSetObserver(dataObserver);
        }
        scrollingOffset = 0;
        int count = getItemsCount();
        if (count > 0 && currentItem >= count) {
            setCurrentItem(count - 1);
        }
        requestLayout();
        invalidate();
    }

    /**
     * Moves to the item at once; out of range indexes wrap on a cyclic wheel and are ignored
     * otherwise. Changing listeners hear of a real change.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps into range: -1 on a cyclic wheel of 12 items becomes 11.
            index = ((index % count) + count) % count;
        }
        // The offset is cleared even when the index stays the same, which is why doScroll restores
        // it afterwards.
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterates over a copy, so a listener may add or remove listeners while it is being
            // notified.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    /** The current item's text, e.g. "05". */
    public String getCurrentItemValue() {
        return adapter == null ? null : adapter.getItem(currentItem);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** The interpolator of the settling animation. */
    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        scroller = new Scroller(getContext(), interpolator);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void startScrolling() {
        isScrollingPerformed = true;
    }

    private void finishScrolling() {
        justifying = false;
        isScrollingPerformed = false;
        invalidate();
    }

    /** Shifts the items by delta pixels, moving the current item once a whole item has passed. */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += delta;
        // Integer division truncates toward zero. With itemHeight 100 and currentItem 5, an offset
        // of 250 gives pos 3 with 50 left over, and -250 gives pos 7 with -50 left over.
        int passed = scrollingOffset / itemHeight;
        int pos = currentItem - passed;
        if (cyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            passed = currentItem;
            pos = 0;
        } else if (pos >= count) {
            passed = currentItem - count + 1;
            pos = count - 1;
        }
        // Computed before setCurrentItem, which zeroes scrollingOffset, and put back after it.
        int offset = scrollingOffset - passed * itemHeight;
        setCurrentItem(pos);
        scrollingOffset = offset;
        if (!cyclic && ((pos == 0 && scrollingOffset > 0) || (pos == count - 1 && scrollingOffset < 0))) {
            scrollingOffset = 0;
        }
        invalidate();
    }

    /** Settles on the nearest whole item. */
    private void justify() {
        int delta;
        // Rounds to the nearest item. With itemHeight 100, an offset of 60 animates by 40 to a
        // full item, which doScroll turns into the previous item at offset 0. An offset of 30
        // animates back by -30, and -70 animates by -30 to the next item.
        if (scrollingOffset > itemHeight / 2) {
            delta = itemHeight - scrollingOffset;
        } else if (scrollingOffset < -itemHeight / 2) {
            delta = -itemHeight - scrollingOffset;
        } else {
            delta = -scrollingOffset;
        }
        // Already aligned, as after a tap without a drag, so the scroll ends at once.
        if (delta == 0) {
            finishScrolling();
            return;
        }
        justifying = true;
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, delta, JUSTIFY_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
        }
        // After a fling this starts justify, and after the justify animation it ends the scroll.
        // Nothing settles while the view is pressed, so the finger keeps control.
        if (isScrollingPerformed && scroller.isFinished()) {
            if (justifying) {
                finishScrolling();
            } else if (!isPressed()) {
                justify();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel still consumes touches but ignores them.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking over vertical drags on the wheel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Pressed only while the finger is down or moving, which computeScroll checks before
        // settling.
        setPressed(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE);
        gestureDetector.onTouchEvent(event);
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && scroller.isFinished()) {
            // If a fling has started, the scroller is still running, and computeScroll settles the
            // wheel once it stops.
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = adapter == null ? 2 : adapter.getMaximumLength();
        // Wide enough for maxLength "0" digits: 4 digits of 20 px give 80 px plus padding. Without
        // an adapter, 2 digits are assumed.
        int width = (int) Math.ceil(itemPaint.measureText("0") * maxLength) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float center = getHeight() / 2f;
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = itemPaint.getFontMetrics();
        // This baseline shift centres the text vertically on each row's y.
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = center + i * itemHeight + scrollingOffset;
            // Highlights whichever row lies in the band. With itemHeight 100 and an offset of 60,
            // the current item sits 60 below the centre and is drawn plain, while the row above
            // sits at -40 and is drawn bold.
            boolean inBand = Math.abs(y - center) < itemHeight / 2f;
            canvas.drawText(text, getWidth() / 2f, y + baseline, inBand ? valuePaint : itemPaint);
        }
    }
}
