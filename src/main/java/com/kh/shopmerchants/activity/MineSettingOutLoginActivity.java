/*
 * Shows an account-settings screen with a single logout button that calls the server and, on
 * success, tears down the local session. A tap that OrdinaryUtil allows calls getDate, which sends
 * a GET to the logout endpoint. On success, the response callback checks the result code, rewrites
 * the stored login flags and tokens, stops the WsManager connection, opens the login screen unless
 * it is already in front, and closes this activity. A failure code only shows a toast, and an
 * empty response is ignored.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.im.immine.WsManager;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.OutBean;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.utils.UserInforM;

public class MineSettingOutLoginActivity extends BaseActivity {
    @BindView(R.id.mine_setting_out_login)
    TextView mineSettingOutLogin;

    /**
     * Plain launcher: the screen needs no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MineSettingOutLoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_setting_out_login);
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        mineSettingOutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logout request is sent only when OrdinaryUtil.isClickAllowed() returns true;
                // that check decides which taps are ignored.
                if (OrdinaryUtil.isClickAllowed()) {
                    getDate();
                }

            }
        });
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        // Sets the header to "Account settings".
        tvTitle.setText("账号设置");
    }

    private void getDate() {

        HttpUtils.useGet(MineSettingOutLoginActivity.this, "/sellerAppLogin/logout.do", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // An empty body ends the callback with no feedback to the user, and a null body
                // would throw here.
                if (!json.isEmpty()) {
                    LogUtil.e(json + "========json==========json========");
                    int code = JsonParseUtil.jsonToBeenGetCode(json);
                    // Both the top-level code and the parsed bean's code must be 1. If the first
                    // is 1 and the second is not, nothing happens and no message is shown.
                    if (code == 1) {
                        OutBean bean = JsonParseUtil.jsonToBeen(json, OutBean.class);
                        if (bean.getCode() == 1) {
                            // Marks the merchant as logged out and blanks the stored messaging
                            // token, so the next launch asks for a login.
                            SPutils.setBoolean(MineSettingOutLoginActivity.this, "isUpdataMerchant", true);
                            SPutils.setBoolean(MineSettingOutLoginActivity.this, "isLoginMerchant", false);
                            SPutils.setString(MineSettingOutLoginActivity.this, "imAppTokenMerchant", "");

                            // The saved user record is rewritten rather than deleted: its two
                            // tokens are overwritten and the record is saved back, leaving the
                            // other user data in place.
                            Relogin userInfo = UserInforM.getUserInfoMerchant(MineSettingOutLoginActivity.this);
                            if (userInfo != null) {
                                Relogin.DataBean userBean = userInfo.getData();
                                if (userBean != null) {
                                    userBean.setWpsatk("null");
                                    userBean.setIMToken("");

                                }
                                UserInforM.saveUserInforMerchant(MineSettingOutLoginActivity.this, userInfo);
                            }

                            // The heartbeat is stopped before the socket is closed, so none is
                            // left scheduled on a connection that is being torn down.
                            WsManager.getInstance().cancelHeartbeat();
                            WsManager.getInstance().disconnect();


                            // Skipped when UserLoginActivity is already in the foreground, which
                            // avoids stacking a second login screen.
                            if (!Uiutils.isActivityForeground(MineSettingOutLoginActivity.this, "UserLoginActivity")) {
                                startActivity(new Intent(MineSettingOutLoginActivity.this, UserLoginActivity.class));
                            }
                            finish();
                        }
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        // Shown for any code other than 1. The text reads "Logout failed".
                        Toast.makeText(MineSettingOutLoginActivity.this, "退出登录失败", Toast.LENGTH_SHORT).show();

                    }
                }

            }
        });


    }
}
