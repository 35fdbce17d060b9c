package com.norvivex.common.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.norvivex.common.been.Relogin;

/**
 * Keeps the login answer of the merchant, as JSON in its own preferences file.
 */
public class UserInforM {
    private static final String KEY = "userInforMerchant";

    /**
     * null when nobody has logged in on this device.
     */
    public static Relogin getUserInfoMerchant(Context context) {
        String json = context.getSharedPreferences(KEY, 0).getString(KEY, null);
        return json == null ? null : new Gson().fromJson(json, Relogin.class);
    }

    public static void saveUserInforMerchant(Context context, Relogin relogin) {
        context.getSharedPreferences(KEY, 0).edit().putString(KEY, new Gson().toJson(relogin)).commit();
    }
}
