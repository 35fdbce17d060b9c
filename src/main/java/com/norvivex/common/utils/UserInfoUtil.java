package com.norvivex.common.utils;

import android.content.Context;

import com.norvivex.common.been.Relogin;

/**
 * The chat's view of the logged-in merchant, read from what login stored through UserInforM.
 * The chat user id is "admin" + the admin id.
 */
public class UserInfoUtil {

    private static Relogin.DataBean.AdminInfoBean admin(Context context) {
        Relogin relogin = UserInforM.getUserInfoMerchant(context);
        return relogin == null || relogin.getData() == null ? null : relogin.getData().getAdminInfo();
    }

    public static String getAdminId(Context context) {
        Relogin.DataBean.AdminInfoBean admin = admin(context);
        return admin == null ? "" : String.valueOf(admin.getAdminId());
    }

    public static String getUserListId(Context context) {
        return getAdminId(context);
    }

    /**
     * The merchant's own picture, a path on the image host; null when there is none.
     */
    public static String getUserHeadimg(Context context) {
        Relogin.DataBean.AdminInfoBean admin = admin(context);
        return admin == null ? null : admin.getAdminImage();
    }
}
