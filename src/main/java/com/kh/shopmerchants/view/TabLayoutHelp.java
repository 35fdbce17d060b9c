/*
 * Uses reflection on TabLayout's private fields to make each tab exactly as wide as its label,
 * with the given left and right margins in pixels. The indicator under a tab then spans only the
 * text.
 */
package com.kh.shopmerchants.view;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * 通过反射把 TabLayout 每个标签的宽度设为其文字宽度，并加左右外边距，使下划线指示器与文字等宽
 */
public class TabLayoutHelp {

    public static void reflex(final int leftMargin, final int rightMargin, final TabLayout tabLayout) {
        // 标签在 setupWithViewPager 之后才生成，所以等布局完成后再改
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // These field names must match the support library in use. If one is absent,
                    // the exception is printed and the remaining tabs keep their size.
                    Field stripField = TabLayout.class.getDeclaredField("slidingTabIndicator");
                    stripField.setAccessible(true);
                    LinearLayout tabStrip = (LinearLayout) stripField.get(tabLayout);
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        View tabView = tabStrip.getChildAt(i);
                        Field textField = tabView.getClass().getDeclaredField("textView");
                        textField.setAccessible(true);
                        TextView textView = (TextView) textField.get(tabView);
                        // Padding is removed so that the tab's width equals the label's width.
                        tabView.setPadding(0, 0, 0, 0);
                        int width = textView.getWidth();
                        // A label that has not been laid out yet has width 0, and measuring it
                        // with unspecified specs gives its natural width.
                        if (width == 0) {
                            textView.measure(0, 0);
                            width = textView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = leftMargin;
                        params.rightMargin = rightMargin;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
