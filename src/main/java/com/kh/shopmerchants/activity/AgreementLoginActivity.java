/*
 * Shows a fixed agreement page inside the app. It reuses the activity_agreement layout, loads a
 * built-in address and sets a fixed title.
 */
package com.kh.shopmerchants.activity;

import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.wight.MyWebView;

/**
 * Shows the agreement a merchant accepts on the login screen.
 */
public class AgreementLoginActivity extends BaseActivity {

    @BindView(R.id.wb)
    MyWebView wb;

    @Override
    public void initView() {
        // Same layout as AgreementActivity, so the web view is bound from R.id.wb.
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Without a WebViewClient, the web view hands links to an outside browser.
        wb.setWebViewClient(new WebViewClient());
        wb.loadUrl("https://merchant.example/html/seller-apply-policy.html");
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("隐私协议");
    }
}
