/*
 * Keeps two app settings, the last resource sync time and a font type, in the private "setting"
 * preferences file, behind one lazily created instance. Each typed getter reads the file only
 * while its cached field still holds -1, then returns the cached value. Each typed setter writes
 * with a synchronous commit and updates the cache only if the commit succeeds. One shared Editor
 * carries every write. The private put and get helpers work on the Editor and the file directly
 * and never touch the cached fields.
 */
package com.kh.shopmerchants.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.kh.shopmerchants.base.MyApp;

/**
 * 设置管理
 */

public final class SettingManager {

    /**
     * Built on the first getInstance call; getInstance is synchronized, so two threads racing on
     * that first call still get one shared instance.
     */
    private static SettingManager instance;
    private SharedPreferences mSharedPreferences;
    /**
     * One Editor is reused for all writes, so anything staged on it is saved by the next commit,
     * whichever method calls it.
     */
    private SharedPreferences.Editor mEditor;

    private SettingManager() {
        mSharedPreferences = MyApp.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    public static final synchronized SettingManager getInstance() {
        if (instance == null) {
            instance = new SettingManager();
        }
        return instance;
    }

    /************************资源同步设置-开始**************************/
    private static final String RES_SYNC_TIME = "RES_SYNC_TIME";
    /**
     * -1 means "not read yet". A stored or default value of -1 leaves it at -1, so the next call
     * reads the file again.
     */
    private long mResSyncTime = -1;

    /**
     * 获取上一次同步资源的时间
     */
    public final long getResSyncTime(long def) {
        // def only counts on the first read. Example: getResSyncTime(0) with no stored key caches
        // 0, and a later getResSyncTime(5) still returns 0.
        if (mResSyncTime == -1) {
            mResSyncTime = mSharedPreferences.getLong(RES_SYNC_TIME, def);
        }
        return mResSyncTime;
    }

    /**
     * 设置上一次同步资源的时间
     */
    public final boolean setResSyncTime(long time) {
        // commit writes on the calling thread and returns false on failure; the cache keeps its
        // old value then, so it never shows an unsaved time.
        boolean isSuccess = mEditor.putLong(RES_SYNC_TIME, time).commit();
        if (isSuccess) {
            mResSyncTime = time;
        }
        return isSuccess;
    }
    /************************资源同步设置-结束**************************/

    /************************字体尺寸设置-开始**************************/
    private static final String FONT_TYPE = "FONT_TYPE";
    /**
     * Same -1 sentinel rule as the sync time cache.
     */
    private int mFontType = -1;

    /**
     * 获取字体类型
     */
    public final int getFontType(int def) {
        // Example: with nothing stored, getFontType(2) caches and returns 2, and later calls
        // return 2 whatever default they pass.
        if (mFontType == -1) {
            mFontType = mSharedPreferences.getInt(FONT_TYPE, def);
        }
        return mFontType;
    }

    /**
     * 设置字体类型
     */
    public final boolean setFontType(int type) {
        // The cache changes only after a successful commit, so a failed write leaves getFontType
        // returning the previous type.
        boolean isSuccess = mEditor.putInt(FONT_TYPE, type).commit();
        if (isSuccess) {
            mFontType = type;
        }
        return isSuccess;
    }
    /************************字体尺寸设置-结束**************************/

    private SharedPreferences.Editor putBoolean(String key, boolean value){
        return mEditor.putBoolean(key, value);
    }

    /**
     * Like the other put helpers, this only stages a value on the shared Editor; nothing reaches
     * the file until commit runs.
     */
    private SharedPreferences.Editor putFloat(String key, float value){
        return mEditor.putFloat(key, value);
    }

    private SharedPreferences.Editor putInt(String key, int value){
        return mEditor.putInt(key, value);
    }

    private SharedPreferences.Editor putLong(String key, long value){
        return mEditor.putLong(key, value);
    }

    private SharedPreferences.Editor putString(String key, String value){
        return mEditor.putString(key, value);
    }

    private boolean commit(){
        return mEditor.commit();
    }

    /**
     * The get helpers read the file on each call, with no caching.
     */
    private boolean getBoolean(String key, boolean def){
        return mSharedPreferences.getBoolean(key,def);
    }

    private float getFloat(String key, float def){
        return mSharedPreferences.getFloat(key,def);
    }

    private int getInt(String key, int def){
        return mSharedPreferences.getInt(key,def);
    }

    private long getLong(String key, long def){
        return  mSharedPreferences.getLong(key,def);
    }

    private String getString(String key, String def){
        return  mSharedPreferences.getString(key,def);
    }
}
