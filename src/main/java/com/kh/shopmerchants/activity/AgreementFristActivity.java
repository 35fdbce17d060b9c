/*
 * Shows the privacy policy in a WebView loaded from a fixed URL. initData clears the view's cache
 * and history, turns on DOM and database storage, loads the page, and installs a client that opens
 * http and https links inside the same view. payment fetches a policy record from the server and
 * logs its URL or shows the server's error message. loadWeb is a second WebView setup that loads a
 * given URL with JavaScript enabled and registers WebAppInterface under the name "android".
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.AgreementBean;
import com.kh.shopmerchants.bean.FailureBean;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.Uiutils;

public class AgreementFristActivity extends BaseActivity {

    @BindView(R.id.wb)
    WebView wb;
    private String getTitle;

    public static void start(Context context) {
        Intent starter = new Intent(context, AgreementFristActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_agreement_frist);
        ButterKnife.bind(this);
        getTitle = getIntent().getStringExtra("title");
        tvTitle.setText("隐私协议");
    }

    @Override
    public void initData() {
        // The true argument also deletes disk-cached files, and clearing history means Back cannot
        // return to a page from an earlier visit.
        wb.clearCache(true);
        wb.clearHistory();

        wb.requestFocus();
        WebSettings webSettings = wb.getSettings();
        webSettings.setDatabaseEnabled(true);

        // Both the app-cache path and the database path point to one webcache folder under the
        // app's cache directory.
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath() + "/webcache";
        webSettings.setAppCachePath(appCachePath);
        webSettings.setDatabasePath(appCachePath);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);

        wb.loadUrl("https://www.merchant.example/html/seller-apply-policy.html");
        wb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Links with an http or https scheme are loaded into this view, and returning true
                // tells the WebView the load was handled here. Any other scheme returns false, so
                // the WebView's default handling applies to it.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    wb.stopLoading();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

        });

    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("隐私协议");
    }

    /**
     * GETs the policy record. The code is checked twice, on the raw JSON and on the parsed bean,
     * and only when both equal 1 is the URL logged. Any other code is parsed as a failure and its
     * message shown as a toast. An empty response does nothing.
     */
    public void payment() {
        HttpUtils.useGet(this, "/privacy/policy", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        AgreementBean aboutUsDetailBean = JsonParseUtil.jsonToBeen(json, AgreementBean.class);
                        if (aboutUsDetailBean.getCode() == 1) {
                            LogUtil.e(aboutUsDetailBean.getUrl() + "=======aboutUsDetailBean.getUrl()=========");
                        }
                    } else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Replaces the client with one that loads every requested URL, of any scheme, in this view,
     * then loads urlH5 and applies the settings below.
     */
    private void loadWeb(String urlH5) {
        String urlpinjie = urlH5;
        wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        wb.loadUrl(urlpinjie);
        wb.canGoBack();
        wb.canGoForward();
        wb.setHorizontalScrollBarEnabled(false);//水平不显示
        //设置webview类型
        WebSettings webSettings = wb.getSettings();
        webSettings.setJavaScriptEnabled(true);  //  支持js
        // Together with overview mode, a wide viewport makes the page lay out at its full width
        // and then zoom out to fit the screen.
        webSettings.setUseWideViewPort(true);  //  将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);  //  图片自适应屏幕
        webSettings.setSupportZoom(false);  //  设置缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        //  设置出现缩放工具 是否使用WebSettings.setDisplayZoomControls(false);隐藏原生的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //  支持内容重新布局
        //  设置排版引擎
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);  //  设置允许访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //  支持通过JS打开新窗口
        wb.addJavascriptInterface(new WebAppInterface(this), "android");
        webSettings.setLoadsImagesAutomatically(true);  //  支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//  设置编码格式
        webSettings.setAppCacheEnabled(false);
        wb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // setMixedContentMode exists only from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    public class WebAppInterface {

        Context mContext;
        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void login() {

        }


        @JavascriptInterface
        public void shopid(String shopid) {
        }

        @JavascriptInterface
        public void kefuid(String kefuid) {

        }

        @JavascriptInterface
        public String token(String tokens) {

            return tokens;
        }
    }
}
