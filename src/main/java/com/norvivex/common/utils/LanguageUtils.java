/*
 * Builds a Context whose resources use a locale picked from a stored preference, meant for
 * wrapping an activity's base context. attachBaseContext applies that locale only on API 24 and
 * up, and updateResources maps the stored value to Chinese or English.
 */
package com.norvivex.common.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LanguageUtils {

    /**
     * Below API 24 the context is returned unchanged, so the device locale stays in effect.
     */
    public static Context attachBaseContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = updateResources(context);
        }
        return context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Context updateResources(Context context) {
        Resources res = context.getResources();
        Configuration configuration = res.getConfiguration();
        // A missing value reads as "0", so Chinese is the default; any other stored string, for
        // example "1", selects English.
        String mLanguage = SPutils.getString(context, "LAUGAGE", "0");
        if ("0".equals(mLanguage)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                configuration.setLocale(Locale.CHINA);
            } else {
                configuration.locale = Locale.CHINA;
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                configuration.setLocale(Locale.ENGLISH);
            } else {
                configuration.locale = Locale.ENGLISH;
            }
        }
        return context.createConfigurationContext(configuration);
    }

}
