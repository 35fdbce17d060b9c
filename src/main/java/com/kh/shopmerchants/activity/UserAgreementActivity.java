package com.kh.shopmerchants.activity;

import android.content.Context;

/**
 * 用户协议: the agreement page, shown by AgreementActivity.
 */
public class UserAgreementActivity {

    public static void start(Context context) {
        AgreementActivity.start(context, "https://merchant.example/html/user-agreement.html", "用户协议");
    }
}
