/*
 * Callback receiving one view and two int positions per click.
 */
package com.norvivex.common.interfaces;

import android.view.View;

public interface IELvItemClick {
    void click(View v, int position1, int position2);
}
