/*
 * Lets the merchant edit the shop notice and posts it to the server. start passes the shop id and
 * current notice as extras; initView reads them, fills the input and shows the character count.
 * initData attaches the length guard on the input and the confirm handler on tvRight. Confirm
 * re-checks the 60-character limit, then getDate sends shopId and shopNotice to
 * /sm-shop/updateShopInfo and closes the screen on success.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class ShopSettingAnnouncementActivity extends BaseActivity {
    @BindView(R.id.input_ad)
    EditText inputAd;
    @BindView(R.id.input_add_number)
    TextView inputAddNumber;
    /**
     * Added to the text length for the counter; nothing here changes it, so the counter is the
     * length alone.
     */
    private int num = 0;
    /**
     * Limit used on input and on confirm. The "/60" suffix and the toast text are literals and do
     * not follow this value.
     */
    public int mMaxNum = 60;
    /**
     * -1 when the "shopId" extra is absent; sent unchanged with the update.
     */
    private int getShopId;
    private String notice;


    public static void start(Context mContext, int shopId, String shopNotice) {
        Intent starter = new Intent(mContext, ShopSettingAnnouncementActivity.class);
        starter.putExtra("shopId", shopId);
        starter.putExtra("notice", shopNotice);
        mContext.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_setting_announcement);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        getShopId = intent.getIntExtra("shopId", -1);
        notice = intent.getStringExtra("notice");
        // A missing extra becomes an empty string so length() below cannot throw; a 12-character
        // notice shows 12/60.
        if (notice == null) {
            notice = "";
        }
        inputAd.setText(notice);
        inputAddNumber.setText(notice.toString().length() + "/60");
    }

    @Override
    public void initData() {
        // tvRight is not declared in this class; setChangeTitle shows it with the confirm label.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //快速点击
                if (OrdinaryUtil.isClickAllowed()) {
                    notice = inputAd.getText().toString();
                    if (notice.length() > mMaxNum) {
                        Uiutils.showToast("最多输入60字");
                        return;
                    }
                    getDate(notice);

                }
            }
        });
        inputAd.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;//实时记录输入的内容
            }

            @Override
            public void afterTextChanged(Editable s) {
                // number equals the length since num stays 0: 45 characters give 45/60.
                int number = num + s.length();
                inputAddNumber.setText(number + "/60");
                selectionStart = inputAd.getSelectionStart();
                selectionEnd = inputAd.getSelectionEnd();
                // wordNum holds the text from onTextChanged, which runs before this method for the
                // same edit.
                if (!TextUtils.isEmpty(wordNum)) {
                    // With a collapsed caret, start-1..end is the last typed character: typing a
                    // 61st character at the end deletes range 60..61.
                    if (wordNum.length() > mMaxNum) {
                        //删除多余输入的字（不会显示出来）
                        s.delete(selectionStart - 1, selectionEnd);
                        // The end offset is kept before setText so the caret can be restored to
                        // it.
                        int tempSelection = selectionEnd;
                        inputAd.setText(s);
                        inputAd.setSelection(tempSelection);//恢复光标位置
                    }

                }
            }
        });
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("编辑公告");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");
    }

    private void getDate(String s) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("shopId", getShopId);
        httpParams.put("shopNotice", s);
        HttpUtils.postParams(ShopSettingAnnouncementActivity.this, "/sm-shop/updateShopInfo", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String result) {
                // An empty response does nothing. Code 1 shows the server message, and the screen
                // closes only if the SuccessBean code is also 1; other codes leave it open without
                // a toast.
                if (!result.isEmpty()) {
                    int code = JsonParseUtil.jsonToBeenGetCode(result);
                    if (code == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(result, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        if (successBean.getCode() == 1) {
                            finish();
                        }
                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(result, FailureBean.class);
                    }
                }

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
