/*
 * Callback receiving a view, one position and a shopId string.
 */
package com.norvivex.common.interfaces;

import android.view.View;

public interface ILvItemChildClick {
    void childClick(View v, int position, String shopId);
}
