/*
 * Static helpers for screens: a global guard against double taps, dp-to-pixel conversion,
 * splitting comma-joined strings, and a filter that strips spaces typed into an EditText.
 */
package com.kh.shopmerchants.util;

import android.content.Context;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 常用工具：防重复点击、dp 换算、逗号串拆分、禁止输入空格
 */
public class OrdinaryUtil {
    /** 两次点击的最短间隔 (ms) */
    private static final int MIN_DELAY_TIME = 500;
    /**
     * Starting one interval in the past lets the very first click through.
     */
    private static long lastClickTime = -MIN_DELAY_TIME;

    /**
     * @return true 表示这次点击不是快速重复点击，可以执行
     */
    public static boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        boolean allowed = now - lastClickTime >= MIN_DELAY_TIME;
        // The time is stored even when the click is refused, and every caller shares it, so any
        // tap within 500 ms of any earlier tap is refused.
        lastClickTime = now;
        return allowed;
    }

    public static int dip2px(Context context, int dpValue) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which is
        // cast to 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 把逗号连接的字符串（如上传图片返回的 "/a.jpg,/b.jpg"）拆成列表，空项跳过，null 得到空列表
     */
    public static ArrayList<String> stringToArrayList(String str) {
        ArrayList<String> list = new ArrayList<>();
        if (str != null) {
            for (String s : str.split(",")) {
                // Parts are trimmed and blank ones dropped, so " /a.jpg, ,/b.jpg" yields two
                // paths.
                if (s.trim().length() > 0) {
                    list.add(s.trim());
                }
            }
        }
        return list;
    }

    public static List<String> stringToList(String str) {
        return stringToArrayList(str);
    }

    /**
     * 禁止输入空格：输入里的空格先被去掉，再交给原有的过滤器
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter noSpace = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String s = source.subSequence(start, end).toString();
                return s.contains(" ") ? s.replace(" ", "") : null;
            }
        };
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(editText.getFilters()));
        // The space filter goes first, so the later filters get the text with spaces already
        // removed. Input without spaces passes through unchanged, since the filter returns null.
        filters.add(0, noSpace);
        editText.setFilters(filters.toArray(new InputFilter[0]));
    }
}
