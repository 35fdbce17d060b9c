/*
 * Screen that edits a shop's opening hours, held as a single "start-end" string. initView splits
 * the string passed by start() at its last '-' into the start and end labels and copies them into
 * startTime and endTime. Tapping either label opens a BusinessHoursDialog. Its confirmed time
 * replaces that side only when the start stays no later than the end. Confirm checks the order
 * again, joins the two times with '-', and posts the result to updateShopInfo with the shop id.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.dialog.BusinessHoursDialog;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.DateUtil;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;

/**
 * @类描述:营业时间
 */
public class BusinessHoursActivity extends BaseActivity {

    @BindView(R.id.business_hours_day)
    TextView businessHoursDay;
    @BindView(R.id.business_hours_start_time)
    TextView businessHoursStartTime;
    @BindView(R.id.business_hours_end_time)
    TextView businessHoursEndTime;
    @BindView(R.id.business_hours_makesure)
    TextView businessHoursMakesure;
    /**
     * Shop id from the intent; -1 if the extra is absent, and it is sent as it is.
     */
    private int getShopId;
    /**
     * Opening hours as "start-end"; read from the intent in initView and rebuilt from startTime
     * and endTime before saving.
     */
    private String shopBusinessTime;
    /**
     * Current start and end times; the dialogs change them only after the order check, and every
     * comparison reads them.
     */
    private String startTime;
    private String endTime;

    /**
     * Passes the shop id and its current hours string, which initView splits at the last '-'.
     */
    public static void start(Context context, int shopId, String shopTime) {
        Intent starter = new Intent(context, BusinessHoursActivity.class);
        starter.putExtra("shopId", shopId);
        starter.putExtra("shopTime", shopTime);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_business_hours);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        getShopId = intent.getIntExtra("shopId", -1);
        shopBusinessTime = intent.getStringExtra("shopTime");
        // A missing extra becomes "-", which splits into an empty start and an empty end.
        if (shopBusinessTime == null) {
            shopBusinessTime = "-";
        }
        // Split at the last '-': for "09:00-18:00" lastIndexOf gives 5, so the start label gets
        // "09:00" (indices 0 to 4) and the end label gets "18:00" (index 6 to the end).
        businessHoursStartTime.setText(shopBusinessTime.subSequence(0, shopBusinessTime.lastIndexOf("-")));
        businessHoursEndTime.setText(shopBusinessTime.subSequence(shopBusinessTime.lastIndexOf("-") + 1, shopBusinessTime.length()));
        // Read back from the labels so the fields hold exactly the text shown.
        startTime = businessHoursStartTime.getText().toString();
        endTime = businessHoursEndTime.getText().toString();
    }

    @Override
    public void initData() {
        businessHoursMakesure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save runs only when isClickAllowed returns true. Otherwise the click is
                // ignored.
                if (OrdinaryUtil.isClickAllowed()) {
                    // Both times are turned into longs by DateUtil.getStringToDateMM and
                    // subtracted. Equal times give 0 and pass; only an end earlier than the start
                    // is refused.
                    long getStarTime = DateUtil.getStringToDateMM(startTime);
                    long getEndTime = DateUtil.getStringToDateMM(endTime);
                    if (getEndTime - getStarTime < 0) {
                        Uiutils.showToast("开始时间大于结束时间");
                        return;
                    }
                    // For example, start "09:00" and end "18:00" are sent as "09:00-18:00", the
                    // same format initView splits.
                    shopBusinessTime = startTime + "-" + endTime;
                    getDate(shopBusinessTime);
                }
            }
        });

        businessHoursStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, and its listener is set after show(); a
                // confirmed time is checked against the current end before it is kept.
                BusinessHoursDialog businessHoursDialog = new BusinessHoursDialog(BusinessHoursActivity.this);
                businessHoursDialog.setShowType(BusinessHoursDialog.TIME);
                businessHoursDialog.show();
                businessHoursDialog.setOnClickListener(new BusinessHoursDialog.OnClickListener() {
                    @Override
                    public void onConfirm(String time) {
                        // The new start (and its label) is taken only when it is not after the
                        // current end.
                        long getStarTime = DateUtil.getStringToDateMM(time);
                        long getEndTime = DateUtil.getStringToDateMM(endTime);
                        if (getEndTime - getStarTime < 0) {
                            Uiutils.showToast("开始时间大于结束时间");
                            return;
                        }
                        startTime = time;
                        businessHoursStartTime.setText(startTime);
                    }
                });
            }
        });

        businessHoursEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the start picker with the roles swapped: the picked time becomes the end
                // only if it is not earlier than the current start.
                BusinessHoursDialog businessHoursDialog = new BusinessHoursDialog(BusinessHoursActivity.this);
                businessHoursDialog.setShowType(BusinessHoursDialog.TIME);
                businessHoursDialog.show();
                businessHoursDialog.setOnClickListener(new BusinessHoursDialog.OnClickListener() {
                    @Override
                    public void onConfirm(String time) {
                        // The new end (and its label) is taken only when it is not before the
                        // current start.
                        long getStarTime = DateUtil.getStringToDateMM(startTime);
                        long getEndTime = DateUtil.getStringToDateMM(time);
                        if (getEndTime - getStarTime < 0) {
                            Uiutils.showToast("开始时间大于结束时间");
                            return;
                        }
                        endTime = time;
                        businessHoursEndTime.setText(endTime);
                    }
                });
            }
        });

    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("营业时间");
    }

    /**
     * Posts the shop id and the joined hours string to updateShopInfo.
     */
    private void getDate(String shopNotice) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("shopId", getShopId, new boolean[0]);
        httpParams.put("shopBusinessTime",shopNotice,new boolean[0]);
        HttpUtils.postParams(this, "/sm-shop/updateShopInfo", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // An empty reply returns with no message. With code 1 the server's message is
                // shown and the screen closes. Any other code shows a fixed failure text instead
                // of the server's message, and the screen stays open.
                if (json.isEmpty()) {
                    return;
                }
                int code = JsonParseUtil.jsonToBeenGetCode(json);
                if (code == 1) {
                    SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                    Uiutils.showToast(successBean.getMessage());
                    if (successBean.getCode() == 1) {
                        finish();
                    }
                } else {
                    FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                    Uiutils.showToast("修改失败");
                }
            }
        });
    }


}
