package com.kh.shopmerchants.view.wheelview;
import com.kh.shopmerchants.view.wheel.WheelView;

/**
 * Wheel scrolled listener interface. The onScrollingStarted() method is called
 * when wheel view is moving scrolled, The onScrollingFinished() method is
 * called when new Wheel position is set, wheel view is justifying, wheel view
 * finished scrolling
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    /**
     * A finish can arrive without a matching start when a position is set directly.
     */
    void onScrollingFinished(WheelView wheel);
}
