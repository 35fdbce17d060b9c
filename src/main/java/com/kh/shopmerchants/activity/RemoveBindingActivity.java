/*
 * Shows one bound account, with its number as text and an icon chosen by platform code, and lets
 * the user unbind it. start() puts the platform code and number into the launching intent, and
 * initView reads them back under the same keys. The button registered in initData calls loadDate
 * with the stored platform code. Only the platform code is posted; the number is only displayed. A
 * success code closes the screen, and any other code only shows the server's message.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;

/**
 * 解绑账号
 */

public class RemoveBindingActivity extends BaseActivity {

    @BindView(R.id.remove_icon)
    ImageView removeIcon;
    @BindView(R.id.remove_account_textview)
    TextView removeAccountTextview;
    @BindView(R.id.remove_account_btn)
    TextView removeAccountBtn;
    private String accountNum;
    private int accountPlatform;

    /**
     * The extra keys here must match the ones initView reads, or it falls back to -1 and null.
     */
    public static void start(Context context, int accountPlatform, String accountNum) {
        Intent starter = new Intent(context, RemoveBindingActivity.class);
        starter.putExtra("accountPlatform", accountPlatform);
        starter.putExtra("accountNum", accountNum);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_remove_binding);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        accountPlatform = intent.getIntExtra("accountPlatform", -1);
        accountNum = intent.getStringExtra("accountNum");
        removeAccountTextview.setText(accountNum);
        // Platform 1 shows mine_alipay_icon; every other value, including the -1 default for a
        // missing extra, shows mine_wechat_icon.
        if (accountPlatform == 1) {
            removeIcon.setImageResource(R.mipmap.mine_alipay_icon);
        } else {
            removeIcon.setImageResource(R.mipmap.mine_wechat_icon);
        }
    }

    @Override
    public void initData() {
        removeAccountBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDate(accountPlatform);
            }
        });
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("解除绑定");
    }

    private void loadDate(int accountPlatform) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("accountPlatform", accountPlatform);
        HttpUtils.postParams(this, "/sm-bingingacc/relievebingingaccount", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String result) {
                // An empty response does nothing: no toast, and the screen stays open for another
                // try.
                if (!result.isEmpty()) {
                    int code = JsonParseUtil.jsonToBeenGetCode(result);
                    // Code 1 is treated as success: the message is shown and finish() returns to
                    // the previous screen.
                    if (code == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(result, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        finish();
                    } else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(result, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }

}
