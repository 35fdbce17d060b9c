/*
 * Callback reporting which item index of a wheel was clicked.
 */
package com.kh.shopmerchants.view.wheelview;
import com.kh.shopmerchants.view.wheel.WheelView;

public interface OnWheelClickedListener {

    void onItemClicked(WheelView wheel, int itemIndex);
}
