/*
 * Callback receiving one selected option index and the related view.
 */
package com.norvivex.common.interfaces;

import android.view.View;

public interface IOnOptionsSelect {
    void onOptionsSelect(int options1, View v);
}
