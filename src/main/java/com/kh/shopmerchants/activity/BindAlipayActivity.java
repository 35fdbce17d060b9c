/*
 * Lets the merchant bind an Alipay account. A verification code is requested for the phone number
 * stored in the logged-in admin's info, and a 120-second countdown on the button starts once the
 * send succeeds. On submit, the account, real name and code are checked for emptiness in that
 * order, then posted to the binding endpoint. The screen closes on a success code and stays open
 * with the server's message otherwise. The countdown object is created in onResume, started after
 * a successful send and cancelled in onDestroy.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.RegisGetCodeBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.util.TimeCount;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.utils.UserInforM;

public class BindAlipayActivity extends BaseActivity {

    @BindView(R.id.bind_alipay_account)
    EditText bindAlipayAccount;
    @BindView(R.id.bind_alipay_name)
    EditText bindAlipayName;
    @BindView(R.id.bind_alipay_code)
    EditText bindAlipayCode;
    @BindView(R.id.bind_alipay_get_code)
    TextView bindAlipayGetCode;
    @BindView(R.id.bind_alipay_get_makesure)
    TextView bindAlipayGetMakesure;
    /**
     * Stored merchant login info, read in initView before any listener can fire. Both requests
     * take the admin's id and phone from it.
     */
    Relogin relogin;

    private String getAccountNum;
    private String getAccountUserName;
    private String getConfirmationCode;

    private TimeCount timeCount;


    public static void start(Context context) {
        Intent starter = new Intent(context, BindAlipayActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_alipay);
        ButterKnife.bind(this);

        relogin = UserInforM.getUserInfoMerchant(this);
        //获取验证码
        bindAlipayGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initdate();
            }
        });
        //  提交一个接口
        bindAlipayGetMakesure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先判断是否输入对应的东西
                getAccountNum = bindAlipayAccount.getText().toString();
                getAccountUserName = bindAlipayName.getText().toString();
                getConfirmationCode = bindAlipayCode.getText().toString();
                // The first empty field stops the submit with its own toast, and nothing is sent.
                // Example: account filled and name empty shows the real-name prompt.
                if (TextUtils.isEmpty(getAccountNum)) {
                    Uiutils.showToast("请输入账号");
                } else if (TextUtils.isEmpty(getAccountUserName)) {
                    Uiutils.showToast("请输入真实姓名");
                } else if (TextUtils.isEmpty(getConfirmationCode)) {
                    Uiutils.showToast("请输入验证码");
                } else {
                    loadDate();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    //请求验证码
    private void initdate() {

        // The phone number comes from the stored admin info. If it is empty, only an error toast
        // is shown and no request is made.
        String phonenumber = relogin.getData().getAdminInfo().getAdminStr6();

        if (TextsUtils.isEmpty(phonenumber)) {
            Uiutils.showToast("该账户联系电话不存在/异常请联系平台管理员处理");
        } else {
            HttpUtils.useGet(this, "/tmy/sendKaptcha?phoneNumber=" +
                    phonenumber, true, new HttpUtils.onResultListener() {
                @Override
                public void onResponse(String json) {
                    if (!TextUtils.isEmpty(json)) {
                        // The countdown starts only when the server returns code 1. A failed send
                        // shows the failure message and leaves the countdown off.
                        if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                            RegisGetCodeBean regisBean = JsonParseUtil.jsonToBeen(json, RegisGetCodeBean.class);
                            startCodeCountdown();
                            Uiutils.showToast(regisBean.getMessage());
                        } else {
                            FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                            Uiutils.showToast(bean.getMessage());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("绑定支付宝账号");
    }

    /**
     * 加载数据
     */
    private void loadDate() {
        HttpParams httpParams = new HttpParams();
        // The user id comes from the stored admin info. The real name is sent as both the account
        // user name and the nickname.
        httpParams.put("userId", relogin.getData().getAdminInfo().getAdminId());
        httpParams.put("accountUserName", getAccountUserName);
        httpParams.put("accountUserNickName", getAccountUserName);
        httpParams.put("accountNum", getAccountNum);
        // accountPlatform and bingdingUserType are always sent as the fixed value "1".
        httpParams.put("accountPlatform", "1");
        httpParams.put("confirmationCode", getConfirmationCode);
        httpParams.put("bingdingUserType", "1");
        HttpUtils.postParams(this, "/sm-bingingacc/bingingaccount", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!json.isEmpty()) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        // Success closes the screen. Failure keeps the entered values so the user
                        // can correct them and resubmit.
                        finish();
                    } else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A 120000 ms countdown ticking every 1000 ms, so 120 s, runs on the get-code button. A
        // single one is made on the first resume and kept, and startCodeCountdown starts it.
        if (timeCount == null) {
            timeCount = new TimeCount(this, bindAlipayGetCode, 120000, 1000);
        }
    }

    /**
     * Does nothing if onResume has not yet created the timer.
     */
    private void startCodeCountdown() {
        if (timeCount != null) {
            timeCount.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks after the activity is destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
