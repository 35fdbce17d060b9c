/*
 * Opens a web page inside the app. start puts the address and the title into the intent as extras,
 * initData loads the address into the web view, and setChangeTitle shows the title. The web view
 * gets a plain WebViewClient before loading.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.wight.MyWebView;

/**
 * Shows the page at the given address (privacy policy, naming rules) under the given title.
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.wb)
    MyWebView wb;

    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, AgreementActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_agreement);
        // Binding must follow setContentView, since it looks up wb in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Links open in this page rather than in a browser.
        wb.setWebViewClient(new WebViewClient());
        // Reads the "url" extra that start puts in.
        wb.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        // Reads the "title" extra from start, so a caller that opens this screen another way must
        // supply both extras.
        tvTitle.setText(getIntent().getStringExtra("title"));
    }
}
