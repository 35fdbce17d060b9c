package com.norvivex.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.TypedValue;
import android.widget.Toast;

import com.lzy.okgo.OkGo;

import java.util.List;

public class Uiutils {
    /**
     * Shows a short toast with the application context, so it can be called from anywhere.
     */
    public static void showToast(String msg) {
        Toast.makeText(OkGo.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Whether the top activity of this app's task is the one with that simple class name.
     */
    public static boolean isActivityForeground(Activity activity, String className) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        return top != null && top.getClassName().endsWith("." + className);
    }
}
