/*
 * Callback receiving the clicked view and a single int position.
 */
package com.norvivex.common.interfaces;

import android.view.View;

public interface ILvItemClick {
    void click(View v, int position);
}
