package com.norvivex.common.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.norvivex.common.utils.LogUtil;

/**
 * 通知栏监听服务
 */
@SuppressLint("NewApi")
public class NotificationCollectorService extends NotificationListenerService {

    /**
     * New notification
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        //Here you can get all informations you want about posted notification
        Notification myNoti = sbn.getNotification();

        // getNotification may return null, so return before reading extras.
        if (myNoti == null) {
            return;// notification 为null
        }

        Bundle extras = myNoti.extras;

        // extras may be null; both lookups fall back to an empty string.
        if (extras != null) {
            String title = extras.getString(Notification.EXTRA_TITLE, "");
            String text = extras.getString(Notification.EXTRA_TEXT, "");
        }

        // Only com.norvivex.order notifications are logged. The other listed packages and any unlisted
        // package do nothing.
        switch (sbn.getPackageName()) {
            case "com.android.incallui":
                break;
            case "com.android.mms":
                break;
            case "com.tencent.mm":
                break;

            case "com.norvivex.order":
                LogUtil.e(sbn.getPackageName());
                break;

            case "com.tencent.mqq":
                break;
            case "com.tencent.tim":
                break;

        }

    }


    /**
     * Notification removed
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }

}
