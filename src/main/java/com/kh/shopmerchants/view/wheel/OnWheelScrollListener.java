package com.kh.shopmerchants.view.wheel;

/**
 * Wheel scrolled listener interface.
 * <p>
 * The onScrollingStarted() method is called when wheel view is moving scrolled
 * <p>
 * The onScrollingFinished() method is called when
 * <li> wheel view finished scrolling
 * <li> wheel view justifying
 * <li> new Wheel position is set
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
