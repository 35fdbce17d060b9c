/*
 * Fills a TabLayout with one labelled tab per string, with an overload that also sets the normal
 * and selected text colours. Any exception is printed and logged, not thrown.
 */
package com.norvivex.common.utils;

import android.support.design.widget.TabLayout;

public class TableSetUtils {

    public static void tabSet(TabLayout tlSearch, String[] tabs) {
        try {
            for (int i = 0; i < tabs.length; i++) {
                tlSearch.addTab(tlSearch.newTab());
                // Labels are set by index from 0, so they land on the new tabs only when the
                // layout starts empty.
                tlSearch.getTabAt(i).setText(tabs[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.toString() + "---TabLayout");
        }
    }

    public static void tabSet(TabLayout tlSearch, String[] tabs, int defaultColor, int checkColor) {
        try {
            for (int i = 0; i < tabs.length; i++) {
                tlSearch.addTab(tlSearch.newTab());
                tlSearch.getTabAt(i).setText(tabs[i]);
            }
            // Colours are set after the loop, so an exception while adding tabs leaves them unset.
            tlSearch.setTabTextColors(defaultColor, checkColor);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.toString() + "---TabLayout");
        }
    }
}
