/*
 * Callback receiving a view, group and child positions, and an Integer-to-String HashMap.
 */
package com.norvivex.common.interfaces;

import android.view.View;

import java.util.HashMap;

public interface ILvItemGroupClickE {
    void childGroupE(View v, int groupPosition, int childPosition, HashMap<Integer, String> groupMap);
}
