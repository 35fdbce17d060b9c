/*
 * Shows the result of a withdrawal, taken from a WithdrawalBean passed in the launching Intent.
 * start puts the bean under the "withdrawalBean" extra. initView reads it back after binding the
 * views, and initData fills the account label, account and amount from its data.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.WithdrawalBean;
import com.norvivex.common.base.BaseActivity;

public class WithdrawalSuccessfulActivity extends BaseActivity {

    @BindView(R.id.withdrawal_results_icon)
    ImageView withdrawalResultsIcon;
    @BindView(R.id.withdrawal_results_textview)
    TextView withdrawalResultsTextview;
    @BindView(R.id.withdrawal_results_to_account)
    TextView withdrawalResultsToAccount;
    @BindView(R.id.withdrawal_results_account_title)
    TextView withdrawalResultsAccountTitle;
    @BindView(R.id.withdrawal_results_account)
    TextView withdrawalResultsAccount;
    @BindView(R.id.withdrawal_results_amount_title)
    TextView withdrawalResultsAmountTitle;
    @BindView(R.id.withdrawal_results_amount)
    TextView withdrawalResultsAmount;
    private WithdrawalBean withdrawalBean;

    /**
     * The bean goes through putExtra as a Serializable, the same form that getSerializableExtra
     * reads back in initView.
     */
    public static void start(Context context, WithdrawalBean withdrawalBean) {
        Intent starter = new Intent(context, WithdrawalSuccessfulActivity.class);
        starter.putExtra("withdrawalBean", withdrawalBean);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_withdrawal_successful);
        ButterKnife.bind(this);
        // The key must match the one written by start; initData needs this bean, so the activity
        // should be opened through start.
        withdrawalBean = (WithdrawalBean) getIntent().getSerializableExtra("withdrawalBean");
    }

    @Override
    public void initData() {
        // Platform code 1 selects the first account label; any other value, including 0, selects
        // the second.
        if (withdrawalBean.getData().getAccountPlatform() == 1) {
            withdrawalResultsAccountTitle.setText("支付宝账号");
        } else {
            withdrawalResultsAccountTitle.setText("微信账号");
        }
        withdrawalResultsAccount.setText(withdrawalBean.getData().getAccount());
        // Concatenation with an empty string passes the amount's text form to setText.
        withdrawalResultsAmount.setText(withdrawalBean.getData().getWithDrawalsMoney() + "");
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("提现");
    }
}
