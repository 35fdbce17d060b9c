/*
 * Callback receiving a view, group and child positions, and a shopId.
 */
package com.norvivex.common.interfaces;

import android.view.View;

public interface ILvItemGroupClick {
    void childGroup(View v, int groupPosition, int childPosition, String shopId);
}
