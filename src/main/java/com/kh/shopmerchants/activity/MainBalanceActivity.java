/*
 * Shows the merchant's balance and whether each of two payout accounts is bound, and routes taps
 * to the withdrawal, bind or unbind screens. getAssetsDate fetches the account info when the view
 * is created. Once any response has arrived, it fetches again on each resume, so changes made on
 * the bind screens show up on return. The two check boxes only display state: their checked value,
 * set from the response, decides whether a row tap unbinds or binds and whether withdrawal is
 * allowed.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.HomeMineAssetsBean;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;

public class MainBalanceActivity extends BaseActivity {
    /**
     * Launches this screen from any context with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainBalanceActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.mine_balance_tixian)
    TextView mineBalanceTixian;
    @BindView(R.id.mine_balance_total)
    TextView mineBalanceTotal;
    @BindView(R.id.mine_balance_alipay)
    CheckBox mineBalanceAlipay;
    @BindView(R.id.mine_balance_alipay_name)
    TextView mineBalanceAlipayName;
    @BindView(R.id.mine_balance_alipay_linear)
    LinearLayout mineBalanceAlipayLinear;
    @BindView(R.id.mine_balance_wechat)
    CheckBox mineBalanceWechat;
    @BindView(R.id.mine_balance_wechat_name)
    TextView mineBalanceWechatName;
    @BindView(R.id.mine_balance_wechat_linear)
    LinearLayout mineBalanceWechatLinear;
    @BindView(R.id.mine_balance_radiogroup)
    LinearLayout mineBalanceRadiogroup;
    /**
     * Last parsed account info. It is null until a code-1 response arrives, and it is passed whole
     * to the withdrawal screen.
     */
    private HomeMineAssetsBean getHomeMineAssetsBean;
    /**
     * Becomes true on the first response, even an empty one, so onResume does not repeat the
     * request initView is already making.
     */
    private boolean isHttp = false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_main_balance);
        ButterKnife.bind(this);
        getAssetsDate();
    }

    @Override
    public void initData() {
        // Disabled so the user cannot toggle the boxes; only getAssetsDate changes their checked
        // state.
        mineBalanceAlipay.setFocusable(false);
        mineBalanceWechat.setFocusable(false);
        mineBalanceAlipay.setEnabled(false);
        mineBalanceWechat.setEnabled(false);
        mineBalanceTixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Withdrawal needs at least one bound account; otherwise a toast asks the user to
                // bind one first.
                if (!mineBalanceAlipay.isChecked() && !mineBalanceWechat.isChecked()) {
                    Uiutils.showToast("请先绑定账号");
                } else {
                    MainWithdrawalActivity.start(MainBalanceActivity.this,getHomeMineAssetsBean);
                }
            }
        });
        mineBalanceAlipayLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mineBalanceAlipay.isChecked()) {
                    // A bound row opens unbinding with type 1 and this account. The other row uses
                    // type 2 with its own account, and an unbound row opens the matching bind
                    // screen.
                    RemoveBindingActivity.start(MainBalanceActivity.this, 1, getHomeMineAssetsBean.getData().getAlipayAccount());
                } else {
                    BindAlipayActivity.start(MainBalanceActivity.this);
                }
            }
        });
        mineBalanceWechatLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mineBalanceWechat.isChecked()) {
                    RemoveBindingActivity.start(MainBalanceActivity.this, 2, getHomeMineAssetsBean.getData().getWechatAccount());
                } else {
                    BindWeChatyActivity.start(MainBalanceActivity.this);
                }
            }
        });
    }

    @Override
    public void addData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isHttp) {
            getAssetsDate();
        }
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("我的资产");
    }

    private void getAssetsDate() {
        HttpUtils.useGet(this, "/sm-bingingacc/querymoneyaccountinfo", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                isHttp = true;
                // An empty body is ignored and leaves the views unchanged.
                if (!json.isEmpty()) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        getHomeMineAssetsBean = JsonParseUtil.jsonToBeen(json, HomeMineAssetsBean.class);
                        // An empty balance is shown as "0".
                        if (TextUtils.isEmpty(getHomeMineAssetsBean.getData().getBalance())) {
                            mineBalanceTotal.setText("0");
                        } else {
                            mineBalanceTotal.setText(getHomeMineAssetsBean.getData().getBalance());
                        }
                        // An account counts as bound only when both its account and its name are
                        // non-empty. The row then shows the account; otherwise it shows a prompt
                        // to bind.
                        if (TextUtils.isEmpty(getHomeMineAssetsBean.getData().getAlipayAccount()) || TextUtils.isEmpty(getHomeMineAssetsBean.getData().getAlipayName())) {
                            mineBalanceAlipay.setChecked(false);
                            mineBalanceAlipayName.setText("绑定支付宝账号");
                        } else {
                            mineBalanceAlipay.setChecked(true);
                            mineBalanceAlipayName.setText(getHomeMineAssetsBean.getData().getAlipayAccount());
                        }
                        if (TextUtils.isEmpty(getHomeMineAssetsBean.getData().getWechatAccount()) || TextUtils.isEmpty(getHomeMineAssetsBean.getData().getWechatName())) {
                            mineBalanceWechat.setChecked(false);
                            mineBalanceWechatName.setText("绑定微信账号");
                        } else {
                            mineBalanceWechat.setChecked(true);
                            mineBalanceWechatName.setText(getHomeMineAssetsBean.getData().getWechatAccount());
                        }
                    } else {
                        // For any code other than 1, the server's message is shown as a toast.
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Requests the withdrawal view and, on code 1, replaces getHomeMineAssetsBean without updating
     * any view; other codes show the server message.
     */
    private void setSubmitWithdrawal() {
        HttpUtils.useGet(this, "/withdrawals/view", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!json.isEmpty()) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        getHomeMineAssetsBean = JsonParseUtil.jsonToBeen(json, HomeMineAssetsBean.class);

                    } else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }
}
