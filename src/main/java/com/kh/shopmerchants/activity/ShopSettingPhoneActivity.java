/*
 * Edits the shop phone number and posts it to the server. start passes the shop id and current
 * number as extras, and initView shows the number in the input. The tvRight confirm handler sends
 * whatever the input holds through getDate to /sm-shop/updateShopInfo as shopPhone. The screen
 * closes when the response reports success.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;

public class ShopSettingPhoneActivity extends BaseActivity {

    @BindView(R.id.shop_settiing_phone)
    EditText shopSettiingPhone;
    /**
     * -1 when the "shopId" extra is absent; sent unchanged.
     */
    private int getShopId;
    private String phone;

    public static void start(Context mContext, int shopId, String s) {
        Intent starter = new Intent(mContext, ShopSettingPhoneActivity.class);
        starter.putExtra("shopId", shopId);
        starter.putExtra("phone", s);
        mContext.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_setting_phone);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        getShopId = intent.getIntExtra("shopId", -1);
        phone = intent.getStringExtra("phone");
        // A missing "phone" extra gives null here.
        shopSettiingPhone.setText(phone);


    }

    @Override
    public void initData() {
        // tvRight is not declared in this class; setChangeTitle shows it with the confirm label.
        // Clicks pass only when OrdinaryUtil.isClickAllowed returns true.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //快速点击
                if (OrdinaryUtil.isClickAllowed()) {
                    // No format or empty check: an empty field is posted as an empty shopPhone.
                    phone = shopSettiingPhone.getText().toString();
                    getDate(phone);
                }
            }
        });
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("编辑电话");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");
    }

    private void getDate(String s) {
        HttpParams params = new HttpParams();
        // Only shopId and shopPhone are sent, so no other shop field is part of this request.
        params.put("shopId", getShopId);
        params.put("shopPhone", s);
        HttpUtils.postParams(ShopSettingPhoneActivity.this, "/sm-shop/updateShopInfo", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String result) {
                // An empty response is ignored.
                if (!result.isEmpty()) {
                    int code = JsonParseUtil.jsonToBeenGetCode(result);
                    // Closes only when both codes are 1. Any other code leaves the screen open
                    // and shows the server message.
                    if (code == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(result, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        if (successBean.getCode() == 1) {
                            finish();
                        }
                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(result, FailureBean.class);
                        // Shows the message from the failure body, where the name screen shows a
                        // fixed text.
                        Uiutils.showToast(failureBean.getMessage());
                    }
                }

            }
        });
    }
}
