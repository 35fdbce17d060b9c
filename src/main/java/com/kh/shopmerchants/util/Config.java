/*
 * Reads the default display's width and height once, when the class is first loaded, and offers a
 * shortcut for inflating a layout resource into a parent.
 */
package com.kh.shopmerchants.util;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.kh.shopmerchants.base.MyApp;

public class Config {
    public static final int SCREEN_WIDTH;
    public static final int SCREEN_HEIGHT;

    static {
        // The static block runs on the first use of any member, so the application instance must
        // already exist by then.
        Display display = ((WindowManager)MyApp.getInstance()
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        SCREEN_WIDTH = display.getWidth();
        SCREEN_HEIGHT = display.getHeight();
    }

    /**
     * When root is not null, LayoutInflater attaches the new view to root and returns root, not
     * the inflated view.
     */
    public static View inflate(Context context, int resource, ViewGroup root) {
        return LayoutInflater.from(context).inflate(resource, root);
    }

    /**
     * 数据库文件夹路径
     */
    public static final String DATABASE_PATH = "/database/";
}
