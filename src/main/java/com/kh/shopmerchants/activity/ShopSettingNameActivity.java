/*
 * Edits the shop name and posts it to the server. start passes the shop id and current name as
 * extras, and initView fills the name field from them. initData wires two links that open
 * AgreementActivity with naming-rule pages, plus the save button. Save rejects an empty name with
 * a toast; otherwise getDate sends shopId and shopName to /sm-shop/updateShopInfo and closes the
 * screen on success.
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

import com.im.immine.utils.EditTextUtils;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.kh.shopmerchants.view.PhotoView4;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;

public class ShopSettingNameActivity extends BaseActivity {
    @BindView(R.id.shop_setting_name_guize)
    TextView shopSettingNameGuize;
    @BindView(R.id.shop_setting_name_name)
    EditText shopSettingNameName;
    @BindView(R.id.photoView4)
    PhotoView4 photoView4;
    @BindView(R.id.save_submit_btn)
    TextView saveSubmitBtn;
    @BindView(R.id.shop_setting_name_guize_flash)
    TextView shopSettingNameGuizeFlash;

    /**
     * Prefilled from the "shopName" extra, then overwritten with the field text on each allowed
     * save.
     */
    private String getShopName;
    /**
     * -1 when the "shopId" extra is absent; sent as is.
     */
    private int shopId;

    public static void start(Context mContext, int shopId, String shopName) {
        Intent starter = new Intent(mContext, ShopSettingNameActivity.class);
        starter.putExtra("shopId", shopId);
        starter.putExtra("shopName", shopName);
        mContext.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_setting_name);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        shopId = intent.getIntExtra("shopId", -1);
        getShopName = intent.getStringExtra("shopName");
        shopSettingNameName.setText(getShopName);
        EditTextUtils.setEditTextInputSpace(shopSettingNameName);
    }

    @Override
    public void initData() {
        shopSettingNameGuize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both links open the same AgreementActivity with a page address and a title; only
                // the page and title differ between them.
                AgreementActivity.start(ShopSettingNameActivity.this, "https://merchant.example/html/name_rule2.html", "蜗铺命名规则");
            }
        });
        shopSettingNameGuizeFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementActivity.start(ShopSettingNameActivity.this, "https://merchant.example/html/name_rule1.html", "蜗铺闪送命名规则");
            }
        });
        saveSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //快速点击
                if (OrdinaryUtil.isClickAllowed()) {
                    getShopName = shopSettingNameName.getText().toString();
                    // This check rejects only a zero-length string; any other content is sent to
                    // the server.
                    if (TextUtils.isEmpty(getShopName)) {
                        Uiutils.showToast("请输入店铺名称");
                        return;
                    }
                    getDate(getShopName);
                }
            }
        });
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        // Unlike the notice and phone screens, tvRight is not shown here; saving goes through
        // saveSubmitBtn.
        tvTitle.setText("修改店铺名称");
    }

    private void getDate(String nameShop) {
        // Only shopId and shopName are sent, so the endpoint shared with the notice and phone
        // screens receives just the name here.
        HttpParams httpParams = new HttpParams();
        httpParams.put("shopId", shopId);
        httpParams.put("shopName", nameShop);
        HttpUtils.postParams(ShopSettingNameActivity.this, "/sm-shop/updateShopInfo", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String result) {
                // An empty response is ignored: no toast, and the screen stays open.
                if (!result.isEmpty()) {
                    int code = JsonParseUtil.jsonToBeenGetCode(result);
                    // Closes only when both the parsed code and the bean's code are 1. Other codes
                    // show a failure toast.
                    if (code == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(result, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        if (successBean.getCode() == 1) {
                            finish();
                        }
                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(result, FailureBean.class);
                        Uiutils.showToast("保存失败");
                    }
                }

            }
        });

    }
}
