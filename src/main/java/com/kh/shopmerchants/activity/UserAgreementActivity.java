package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.kh.shopmerchants.R;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.wight.MyWebView;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, UserAgreementActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_user_agreement);
    }

    @Override
    public void initData() {
        MyWebView wb = findViewById(R.id.wb);
        wb.loadUrl("https://merchant.example/html/user-agreement.html");
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("用户协议");
    }
}
