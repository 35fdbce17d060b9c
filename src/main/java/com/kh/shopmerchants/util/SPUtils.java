/*
 * Keeps the search history as one JSON array string in a private preferences file, newest first.
 * save reads the whole array back through read, reorders it and writes all of it again.
 */
package com.kh.shopmerchants.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史：最新的在前，不重复，最多 MAX_COUNT 条，存在 SharedPreferences 里
 */
public class SPUtils {
    private static final String FILE_NAME = "search_history";
    private static final String KEY = "history";
    private static final int MAX_COUNT = 10;
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance for the process, built on the application context so no activity is held.
     */
    public static synchronized SPUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtils(context);
        }
        return instance;
    }

    public String[] getHistoryList() {
        return read().toArray(new String[0]);
    }

    /**
     * 保存一条搜索词：空白词不保存，已有的移到最前
     */
    public void save(String keyword) {
        if (keyword == null || keyword.trim().length() == 0) {
            return;
        }
        List<String> list = read();
        // Removes an exact earlier copy, so saving "b" into [a, b, c] gives [b, a, c]. A copy that
        // differs only by spaces is kept separately.
        list.remove(keyword);
        list.add(0, keyword);
        JSONArray array = new JSONArray();
        // Only the first MAX_COUNT entries are written, so the eleventh entry and any older ones
        // drop off.
        for (int i = 0; i < list.size() && i < MAX_COUNT; i++) {
            array.put(list.get(i));
        }
        // apply writes to disk in the background, and later reads in this process already see the
        // new value.
        sp.edit().putString(KEY, array.toString()).apply();
    }

    public void cleanHistory() {
        sp.edit().remove(KEY).apply();
    }

    private List<String> read() {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(sp.getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
