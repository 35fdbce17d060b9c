/*
 * Callback receiving two views and two positions in one click call.
 */
package com.norvivex.common.interfaces;

import android.view.View;

public interface IELvItemCheckClick {
    void click(View v,View v2, int position1, int position2);
}
