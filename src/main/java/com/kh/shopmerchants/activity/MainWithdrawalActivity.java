/*
 * Runs the withdrawal screen, fed by the HomeMineAssetsBean that start puts under the
 * "homeMineAssetsBean" extra. initView shows the balance and a payout account, preferring Alipay
 * over WeChat, and checks the typed amount before submitting. initData lets the user switch
 * account through MainWithdrawalPayWayDialog, but only when both accounts exist. accountPlatform
 * and withDrawalsMoney are shared state: the click handlers set them and setSubmitWithdrawal sends
 * them to /withdrawals/do. On result code 1 it opens WithdrawalSuccessfulActivity and finishes.
 * initData uses views bound in initView, so it has to run after initView.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.HomeMineAssetsBean;
import com.kh.shopmerchants.bean.WithdrawalBean;
import com.kh.shopmerchants.dialog.MainWithdrawalPayWayDialog;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.Uiutils;

/**
 * 提现
 */
public class MainWithdrawalActivity extends BaseActivity{

    @BindView(R.id.mine_withdrawal_balance)
    TextView mineWithdrawalBalance;                //我的余额

    @BindView(R.id.mine_withdrawal_way)
    TextView mineWithdrawalWay;                     //支付方式

    @BindView(R.id.mine_withdrawal_account)
    TextView mineWithdrawalAccount;                 //支付账户

    @BindView(R.id.mine_withdrawal_balance_input)
    EditText mineWithdrawalBalanceInput;           //输入余额

    @BindView(R.id.mine_withdrawal_balance_close)
    ImageView mineWithdrawalBalanceClose;          //输入金额删除

    @BindView(R.id.mine_withdrawal_balance_makesure)
    TextView mineWithdrawalBalanceMakesure;       //确定提现

    @BindView(R.id.mine_withdrawal_way_linear)
    LinearLayout mineWithdrawalWayLinear;         //提现方式点击

    @BindView(R.id.mine_withdrawal_icon)
    ImageView mineWithdrawalIcon;                 //提现方式图标

    @BindView(R.id.mine_withdrawal_balance_all)
    TextView mineWithdrawalBalanceAll;            //全部提现

    /**
     * Read from the intent in initView; the screen needs the activity to be launched through start
     * so the extra exists before getData is called.
     */
    private HomeMineAssetsBean getHomeMineAssetsBean;
    /**
     * Stays 1 when neither account is set, because initView only changes it inside the two account
     * branches.
     */
    private int accountPlatform = 1;                   //1支付宝 2微信
    /**
     * Raw input text captured on confirm; the server gets this string, not the parsed double.
     */
    private String withDrawalsMoney;
    @Override
    public void initView() {
            // The layout must be inflated before ButterKnife.bind, since binding looks the views
            // up in the content view.
            setContentView(R.layout.activity_main_withdrawal);
            ButterKnife.bind(this);
        getHomeMineAssetsBean = (HomeMineAssetsBean) getIntent().getSerializableExtra("homeMineAssetsBean");
        // An empty balance string is shown as "0" rather than a blank field.
        if (TextUtils.isEmpty(getHomeMineAssetsBean.getData().getBalance())){
            mineWithdrawalBalance.setText("0");
        }else {
            mineWithdrawalBalance.setText(getHomeMineAssetsBean.getData().getBalance());
        }

        // Alipay wins when both accounts are filled; WeChat is used only when Alipay is empty;
        // with neither, the layout's own texts and icon remain.
        if (!TextUtils.isEmpty(getHomeMineAssetsBean.getData().getAlipayAccount())){
            accountPlatform = 1;
            mineWithdrawalWay.setText("支付宝");
            mineWithdrawalAccount.setText(getHomeMineAssetsBean.getData().getAlipayAccount());
            mineWithdrawalIcon.setImageResource(R.mipmap.mine_alipay_icon);
        }else if (!TextUtils.isEmpty(getHomeMineAssetsBean.getData().getWechatAccount())){
            accountPlatform = 2;
            mineWithdrawalWay.setText("微信");
            mineWithdrawalAccount.setText(getHomeMineAssetsBean.getData().getWechatAccount());
            mineWithdrawalIcon.setImageResource(R.mipmap.mine_wechat_icon);
        }

        mineWithdrawalBalanceClose.setOnClickListener(new View.OnClickListener() {//删除输入余额
            @Override
            public void onClick(View v) {
                mineWithdrawalBalanceInput.setText("");
            }
        });
        mineWithdrawalBalanceAll.setOnClickListener(new View.OnClickListener() {   //全部提现
            @Override
            public void onClick(View v) {
                // Copies the raw balance string, so an empty balance leaves the input empty.
                mineWithdrawalBalanceInput.setText(getHomeMineAssetsBean.getData().getBalance());
            }
        });

        mineWithdrawalBalanceMakesure.setOnClickListener(new View.OnClickListener() {   //确定提现
            @Override
            public void onClick(View v) {
                withDrawalsMoney = mineWithdrawalBalanceInput.getText().toString();
                // Empty input shows the prompt and stops before parsing.
                if (TextUtils.isEmpty(withDrawalsMoney)){
                    Uiutils.showToast("请输入提现金额");
                    return;
                }else {
                    double getInput;
                    try {
                        // For example "12.5" parses to 12.5; "abc" throws and gets the same prompt
                        // as empty input.
                        getInput = Double.parseDouble(withDrawalsMoney);
                    } catch (NumberFormatException e) {
                        Uiutils.showToast("请输入提现金额");
                        return;
                    }
                    // An empty balance counts as 0, so any positive amount is then rejected.
                    double getBalance = 0;
                    if (!TextUtils.isEmpty(getHomeMineAssetsBean.getData().getBalance())){
                         getBalance = Double.parseDouble(getHomeMineAssetsBean.getData().getBalance());
                    }
                    // Only amounts strictly above the balance are refused: balance "100.00" with
                    // input "100" gives 100 > 100 false and is submitted.
                    if (getInput > getBalance){
                        Uiutils.showToast("提现金额不能大于余额");
                        return;
                    }
                }
                // Reached only after the empty, parse and balance checks all pass.
                setSubmitWithdrawal();
            }
        });
    }

    @Override
    public void initData() {

        mineWithdrawalWayLinear.setOnClickListener(new View.OnClickListener() {  //选择提现方式
            @Override
            public void onClick(View v) {
                // With only one account on file the click does nothing, as there is nothing to
                // switch to.
                if (!TextUtils.isEmpty(getHomeMineAssetsBean.getData().getAlipayAccount()) && !TextUtils.isEmpty(getHomeMineAssetsBean.getData().getWechatAccount())) {
                    // Declared final so the item listener can dismiss this same dialog after a
                    // choice.
                    final MainWithdrawalPayWayDialog mainWithdrawalPayWayDialog = new MainWithdrawalPayWayDialog(MainWithdrawalActivity.this,getHomeMineAssetsBean);
                    mainWithdrawalPayWayDialog.show();
                    mainWithdrawalPayWayDialog.setItemListener(new MainWithdrawalPayWayDialog.DetailSpecificationListener() {
                        @Override
                        public void ItemListClick(HomeMineAssetsBean getHomeMineAssetsBean,int accountPlatform1) {
                            // Values other than 1 or 2 change nothing and leave the dialog open.
                            if (accountPlatform1 == 1){
                                accountPlatform = 1;
                                mineWithdrawalWay.setText("支付宝");
                                mineWithdrawalAccount.setText(getHomeMineAssetsBean.getData().getAlipayAccount());
                                mineWithdrawalIcon.setImageResource(R.mipmap.mine_alipay_icon);
                                mainWithdrawalPayWayDialog.dismiss();
                            }else if (accountPlatform1 == 2){
                                accountPlatform = 2;
                                mineWithdrawalWay.setText("微信");
                                mineWithdrawalAccount.setText(getHomeMineAssetsBean.getData().getWechatAccount());
                                mineWithdrawalIcon.setImageResource(R.mipmap.mine_wechat_icon);
                                mainWithdrawalPayWayDialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("提现");
    }

    /**
     * 参数：
     * <p>
     * 提交申请提现
     * 	accountPlatform	1支付宝 2微信
     * 	withDrawalsMoney	提现金额
     */
    private void setSubmitWithdrawal(){
        HttpParams httpParams = new HttpParams();
        // Sent as the int 1 or 2 chosen in initView or the dialog; the amount goes as typed.
        httpParams.put("accountPlatform",accountPlatform);
        httpParams.put("withDrawalsMoney",withDrawalsMoney);
        HttpUtils.postParams(this, "/withdrawals/do", true, httpParams,  new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // An empty response is ignored without a message.
                if (!json.isEmpty()) {
                    LogUtil.e(json+"=======json=============json========");
                    // Code 1 means success; any other code is read as a failure carrying a
                    // message.
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        WithdrawalBean getHomeMineAssetsBean = JsonParseUtil.jsonToBeen(json, WithdrawalBean.class);
                        // finish after starting the result screen means back navigation skips this
                        // form.
                        WithdrawalSuccessfulActivity.start(MainWithdrawalActivity.this,getHomeMineAssetsBean);
                        finish();
                    }else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        // Shows the server's message for a refused withdrawal.
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * The extra key must match the one initView reads.
     */
    public static void start(Context context, HomeMineAssetsBean getHomeMineAssetsBean){
        Intent starter = new Intent(context, MainWithdrawalActivity.class);
        starter.putExtra("homeMineAssetsBean",getHomeMineAssetsBean);
        context.startActivity(starter);
    }
}
