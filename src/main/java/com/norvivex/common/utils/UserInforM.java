package com.norvivex.common.utils;

import android.content.Context;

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
        String json = SPutils.getString(context, KEY, null);
        return json == null ? null : GsonUtil.gsonToBean(json, Relogin.class);
    }

    public static void saveUserInforMerchant(Context context, Relogin relogin) {
        SPutils.setString(context, KEY, GsonUtil.gsonString(relogin));
    }
}
