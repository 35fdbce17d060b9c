// Stands in for AndroidAutoSize's LogUtils (me.jessyan.autosize.utils): error lines to the Android log.
package me.jessyan.autosize.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AutoSize";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
