/*
 * Callback receiving a view, a position and an Integer-to-String HashMap.
 */
package com.norvivex.common.interfaces;

import android.view.View;

import java.util.HashMap;

/**
 * 点击
 */
public interface ILvItemChildClickE {
    void childClicE(View v, int position, HashMap<Integer, String> childMap);
}
