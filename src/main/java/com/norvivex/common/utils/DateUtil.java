package com.norvivex.common.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** A time in milliseconds given as text, formatted; "" when it is not a number. */
    private static String formatText(String pattern, String millis) {
        try {
            return format(pattern, Long.parseLong(millis.trim()));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" of a time in milliseconds given as text; "" when it is not a number.
     */
    public static String stampToDate(String millis) {
        return formatText("yyyy-MM-dd HH:mm:ss", millis);
    }

    /**
     * "HH:mm", the start of a flash-sale slot.
     */
    public static String stampToDate2(long millis) {
        return format("HH:mm", millis);
    }

    /**
     * "MM-dd HH:mm" of a time in milliseconds given as text; "" when it is not a number.
     */
    public static String stampToDateDay(String millis) {
        return formatText("MM-dd HH:mm", millis);
    }

    /**
     * "HH:mm" as milliseconds of that time of day, so two times compare; -1 when unreadable.
     */
    public static long getStringToDateMM(String time) {
        try {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | RuntimeException e) {
            return -1;
        }
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getSystemDateYMD() {
        return format("yyyy-MM-dd", System.currentTimeMillis());
    }

    /**
     * A chat list time: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd" this year, else
     * "yyyy-MM-dd".
     */
    public static String getChatTimeStr(Context context, long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + format("HH:mm", millis);
        }
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return format("yyyy-MM-dd", millis);
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return format("HH:mm", millis);
        }
        return days == 1 ? "昨天 " + format("HH:mm", millis) : format("MM-dd", millis);
    }
}
