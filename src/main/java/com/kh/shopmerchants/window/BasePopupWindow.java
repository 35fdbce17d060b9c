package com.kh.shopmerchants.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Base of the app's popups: focusable, closed by a touch outside or Back, shown under an anchor.
 */
public class BasePopupWindow extends PopupWindow {
    public BasePopupWindow(View contentView, Context context, int width, int height) {
        super(contentView, width, height, true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    /**
     * Shows the popup just below the anchor, lined up with the anchor's left edge (Gravity.LEFT) or
     * right edge (Gravity.RIGHT).
     */
    public void showPopAtLocation(View parent, View anchor, int gravity) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int y = location[1] + anchor.getHeight();
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
            int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
            showAtLocation(parent, Gravity.RIGHT | Gravity.TOP, screenWidth - location[0] - anchor.getWidth(), y);
        } else {
            showAtLocation(parent, Gravity.LEFT | Gravity.TOP, location[0], y);
        }
    }
}
