/*
 * Screen that collects an account number, a real name and a verification code, and posts them to
 * the bingingaccount endpoint for the signed-in merchant. The stored login in relogin supplies the
 * phone number the code is sent to and the userId sent with the binding. Tapping the get-code view
 * requests a code and, on success, starts the TimeCount built in onResume. Tapping confirm checks
 * the three inputs and posts them. A successful bind closes the screen, while any other reply code
 * shows the server's message and keeps the screen open.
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

public class BindWeChatyActivity extends BaseActivity {
    @BindView(R.id.bind_wechat_account)
    EditText bindWechatAccount;
    @BindView(R.id.bind_wechat_name)
    EditText bindWechatName;
    @BindView(R.id.bind_wechat_code)
    EditText bindWechatCode;
    @BindView(R.id.bind_wechat_get_code)
    TextView bindWechatGetCode;
    @BindView(R.id.bind_wechat_get_makesure)
    TextView bindWechatGetMakesure;
    /**
     * Stored merchant login, loaded in initView; its admin info gives both the phone number for
     * the code request and the userId for the binding, so both requests read it.
     */
    Relogin relogin;
    /**
     * Raw text of the three inputs, captured on each confirm tap just before the empty checks and
     * then read by loadDate; nothing is trimmed, so whitespace-only input passes the checks.
     */
    private String getAccountNum;
    private String getAccountUserName;
    private String getConfirmationCode;
    /**
     * Countdown attached to the get-code view; it stays null until the first onResume and is
     * cancelled in onDestroy.
     */
    private TimeCount timeCount;

    /**
     * Opens the screen with no extras; everything it needs comes from the stored login.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, BindWeChatyActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_we_chaty);
        // The bound view fields stay null until this call, so it has to come after setContentView
        // and before any of them is used.
        ButterKnife.bind(this);
        relogin = UserInforM.getUserInfoMerchant(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A TimeCount is built on the first resume with the get-code view, a 120000 ms span and
        // a 1000 ms step, which is 120 s in 1 s steps.
        if (timeCount == null) {
            timeCount = new TimeCount(this, bindWechatGetCode, 120000, 1000);
        }
    }

    @Override
    public void initData() {

        // Each tap sends a fresh code request; this listener does not itself block repeated taps.
        bindWechatGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initdate();
            }
        });

        bindWechatGetMakesure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are checked in the order account, name, code; the first empty one shows
                // its own prompt and returns, so a tap shows at most one prompt and posts nothing.
                getAccountNum = bindWechatAccount.getText().toString();
                getAccountUserName = bindWechatName.getText().toString();
                getConfirmationCode = bindWechatCode.getText().toString();
                if (TextUtils.isEmpty(getAccountNum)) {
                    Uiutils.showToast("请输入账号");
                    return;
                } else if (TextUtils.isEmpty(getAccountUserName)) {
                    Uiutils.showToast("请输入真实姓名");
                    return;
                } else if (TextUtils.isEmpty(getConfirmationCode)) {
                    Uiutils.showToast("请输入验证码");
                    return;
                }
                loadDate();
            }
        });

    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("绑定微信账号");
    }


    /**
     * Requests a verification code for the phone number held in the login's getAdminStr6 value. If
     * that value is empty, no request is made and a prompt is shown instead. The number is
     * appended to the query string as it is.
     */
    private void initdate() {
        String phonenumber = relogin.getData().getAdminInfo().getAdminStr6();
        if (TextsUtils.isEmpty(phonenumber)) {
            Uiutils.showToast("该账户联系电话不存在/异常请联系平台管理员处理");
            return;
        }
        HttpUtils.useGet(this, "/tmy/sendKaptcha?phoneNumber=" + phonenumber, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // An empty reply is ignored silently. A code of 1 starts the countdown and then
                // shows the server's message; any other code shows the message parsed as a
                // FailureBean.
                if (!TextUtils.isEmpty(json)) {
                    int i = JsonParseUtil.jsonToBeenGetCode(json);
                    if (i == 1) {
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

    /**
     * Posts the binding: the real-name input is sent as both accountUserName and
     * accountUserNickName, and accountPlatform and bingdingUserType are fixed values. Each empty
     * boolean array leaves the library's optional flag at its default.
     */
    private void loadDate() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", relogin.getData().getAdminInfo().getAdminId(), new boolean[0]);
        httpParams.put("accountUserName", getAccountUserName, new boolean[0]);
        httpParams.put("accountUserNickName", getAccountUserName, new boolean[0]);
        httpParams.put("accountNum", getAccountNum, new boolean[0]);
        httpParams.put("accountPlatform", "2", new boolean[0]);
        httpParams.put("confirmationCode", getConfirmationCode, new boolean[0]);
        httpParams.put("bingdingUserType", "1", new boolean[0]);
        HttpUtils.postParams(this, "/sm-bingingacc/bingingaccount", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // An empty reply returns with no message. Code 1 shows the success message and
                // closes the screen; any other code shows the failure message and leaves the
                // inputs filled so the user can retry.
                if (json.isEmpty()) {
                    return;
                }
                int i = JsonParseUtil.jsonToBeenGetCode(json);
                if (i == 1) {
                    SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                    Uiutils.showToast(successBean.getMessage());
                    finish();
                } else {
                    FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                    Uiutils.showToast(successBean.getMessage());
                }

            }
        });
    }


    /**
     * Does nothing while timeCount is still null, that is, before the first onResume.
     */
    private void startCodeCountdown() {
        //验证码
        if (timeCount != null) {
            timeCount.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown with the screen; the null check covers a screen destroyed
        // before its first resume.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
