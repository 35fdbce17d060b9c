/*
 * Signs a merchant in with an account and password on the screen reached by the "/activity/login"
 * route. initData sets up both inputs and keeps the login button disabled until the agreement box
 * is checked. Taps on the button reach onClick through the generated binding, which calls login.
 * On a success code, login stores the returned session, starts the IM socket, opens MainActivity,
 * closes this screen and registers a push alias and tags.
 */
package com.kh.shopmerchants.activity;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.im.immine.WsManager;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.FailureBean;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.utils.UserInforM;
import com.norvivex.common.wight.ClearEditText;

import java.util.HashSet;
import java.util.Set;

/**
 * 登录界面
 */
@Route(path = "/activity/login")
public class UserLoginActivity extends BaseActivity {
    @BindView(R.id.rephone)
    ClearEditText rephone;
    @BindView(R.id.recode_clear)
    ClearEditText recodeClear;
    @BindView(R.id.login_agreement_read)
    TextView loginAgreementRead;
    @BindView(R.id.login_agreement)
    TextView loginAgreement;
    @BindView(R.id.btgo)
    TextView btgo;
    @BindView(R.id.login_agreement_check)
    CheckBox loginAgreementCheck;
    /**
     * Request id passed to the push alias and tag calls; it grows by one for each successful login
     * in this activity instance.
     */
    private int sequence;

    @Override
    public void initView(){
        setContentView(R.layout.activity_user_login);
        // Must follow setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Both fields cap input at 20 characters; the second is masked as a password.
        rephone.setHint("请输入账号").setMaxLength(20);
        // 设置密码
        recodeClear.setHint(getString(R.string.login11)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setMaxLength(20);
        // The button starts disabled, so login cannot run until the checkbox listener enables it.
        btgo.setEnabled(false);
        btgo.setBackgroundResource(R.drawable.bg_gay_r5);
        btgo.setTextColor(getResources().getColor(R.color.color666666));
        loginAgreementCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the agreement enables the button with active styling; unchecking
                // disables it again with grey styling.
                if (isChecked) {
                    btgo.setEnabled(true);
                    btgo.setBackgroundResource(R.drawable.bt_select_bottom);
                    btgo.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btgo.setEnabled(false);
                    btgo.setBackgroundResource(R.drawable.bg_gary_deep_r5);
                    btgo.setTextColor(getResources().getColor(R.color.color666666));
                }
            }
        });
        loginAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementActivity.start(UserLoginActivity.this, "https://merchant.example/html/seller-apply-policy.html", "隐私协议");
            }
        });
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        // setCompoundDrawables draws nothing unless bounds are set, so the back icon is first
        // given its minimum width and height.
        Drawable drawables = getResources().getDrawable(R.mipmap.iv_back_white);
        drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
        tvLeft.setCompoundDrawables(drawables, null, null, null);
    }

    @OnClick({R.id.btgo})
    public void onClick(View view) {
        // Only the login button is routed here, by the binding's click listener.
        switch (view.getId()) {
            case R.id.btgo:
                login();
                break;
        }
    }

    private void login() {
        String phonenumber = rephone.getText().toString();
        String codenumber = recodeClear.getText().toString();

        String url = "/sellerAppLogin/phoneLogin";
        // Nothing is sent unless both fields pass the emptiness check; otherwise a toast asks the
        // user to check the data.
        if (!TextsUtils.isEmpty(phonenumber) && !TextsUtils.isEmpty(codenumber)) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("username", phonenumber);
            httpParams.put("password", codenumber);
            HttpUtils.postParams(this, url, true, httpParams, new HttpUtils.onResultListener() {
                @Override
                public void onResponse(String json) {
                    // An empty response body is ignored without any message.
                    if (!TextUtils.isEmpty(json)) {
                        int code = JsonParseUtil.jsonToBeenGetCode(json);
                        // A response code of 1 means success; any other code is parsed as a
                        // FailureBean and its message is shown.
                        if (code == 1) {
                            Relogin relogin = JsonParseUtil.jsonToBeen(json, Relogin.class);
                            UserInforM.saveUserInforMerchant(UserLoginActivity.this, relogin);
                            // The login flag and the IM token are stored in preferences under
                            // merchant-specific keys, next to the user record saved just above.
                            SPutils.setBoolean(UserLoginActivity.this , "isLoginMerchant" , true);
                            // 保存数据
                            SPutils.setString(UserLoginActivity.this , "imAppTokenMerchant" , relogin.getData().getIMToken());
                            WsManager.getInstance().connectSoket(relogin.getData().getIMToken());
                            MainActivity.start(UserLoginActivity.this);
                            finish();
                            // The alias is "admin" followed by the admin id, so id 42 gives
                            // "admin42"; the alias call and the tag call both reuse this
                            // incremented sequence value.
                            sequence++;
                            JPushInterface.setAlias(UserLoginActivity.this , sequence , String.valueOf("admin" + relogin.getData().getAdminInfo().getAdminId()));
                            Set<String> getSetTags=new HashSet<>();
                            // The single tag is the admin's getAdminInt2 value as a string.
                            getSetTags.add(String.valueOf(relogin.getData().getAdminInfo().getAdminInt2()));
                            JPushInterface.setTags(UserLoginActivity.this, sequence, getSetTags);
                        } else {
                            FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                            Uiutils.showToast(successBean.getMessage());
                        }
                    }
                }
            });
        } else {
            Uiutils.showToast("数据不完整请检查！");
        }
    }

}
