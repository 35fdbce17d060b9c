/*
 * Logs errors under one fixed tag; String.valueOf turns a null message into "null".
 */
package com.norvivex.common.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String msg) {
        Log.e("LogUtil", String.valueOf(msg));
    }
}
