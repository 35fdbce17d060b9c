/*
 * Adds one product, identified by the spuId extra, to quick delivery, with an optional discount
 * and an optional purchase limit. initView binds the views and sets the defaults. initData
 * requests the product detail and wires the listeners. The save button validates the form before
 * submitProduct posts it. The detail reply is kept in checkSputQuickAddDeliveryBean, which both
 * the save handler and submitProduct read, so nothing is sent until that reply has loaded. The
 * category comes back from FlashClassificationActivity through onActivityResult, which fills
 * mallCategoryId and the category label that save checks.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.adapter.AddFlashSendImageListAdapter;
import com.kh.shopmerchants.adapter.AddSendSpecificationsListAdapter;
import com.kh.shopmerchants.bean.CheckSputQuickAddDeliveryBean;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.util.DecimalDigitsInputFilter;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;

import java.util.ArrayList;
import java.util.List;

public class AddFlashSendActivity extends BaseActivity {

    @BindView(R.id.add_flash_product_name)
    TextView addFlashProductName;
    @BindView(R.id.add_flash_product_classify)
    TextView addFlashProductClassify;
    @BindView(R.id.add_flash_product_image_recyclerView)
    RecyclerView addFlashProductImageRecyclerView;
    @BindView(R.id.add_flash_product_image_specifications)
    RecyclerView addFlashProductImageSpecifications;
    @BindView(R.id.add_flash_product_no_discount)
    CheckBox addFlashProductNoDiscount;
    @BindView(R.id.add_flash_product_have_discount)
    CheckBox addFlashProductHaveDiscount;
    @BindView(R.id.add_flash_product_save)
    TextView AddFlashProductSave;
    @BindView(R.id.add_flash_product_discount)
    EditText addFlashProductDiscount;
    @BindView(R.id.add_flash_product_discount_number)
    EditText addFlashProductDiscountNumber;
    @BindView(R.id.add_flash_product_purchasing_cb)
    CheckBox addFlashProductPurchasingCb;
    @BindView(R.id.add_flash_product_purchasing_each)
    EditText addFlashProductPurchasingEach;
    @BindView(R.id.add_flash_product_have_discount_linear)
    LinearLayout addFlashProductHaveDiscountLinear;
    //图片适配器
    private AddFlashSendImageListAdapter addFlashSendImageListAdapter;
    /**
     * Reused list that holds the single product image from the latest detail reply; it is cleared
     * before each fill so repeated replies don't stack images.
     */
    private List<String> dateImage;
    //规格适配器
    private AddSendSpecificationsListAdapter addSendSpecificationsListAdapter;
    //传给打折的数据
    private int getSpuId;
    private String getDiscount;
    private String getDiscountPrice;
    private String getSkuPrice;
    /**
     * JSON of the adapter's selected specs, rebuilt with Gson on every save just before
     * submitting.
     */
    private String getSkus;
    /**
     * Category id returned by the category chooser and posted as customerClassifyStr; it stays
     * null until a category is picked.
     */
    private String mallCategoryId;

    //我们输入的值
    private double inputDiscount;
    private double inputDiscountNumber;
    private int inputLimitNum;
    //是否是打折还是不打折标志符
    private boolean getIsDiscount = false;
    /**
     * Product detail from the last successful GET. It is null until then, and save returns
     * silently while it is null.
     */
    private CheckSputQuickAddDeliveryBean checkSputQuickAddDeliveryBean;

    /**
     * Launch helper: the id passed here is what initView reads back, with a default of -1.
     */
    public static void start(Context context, int spuId) {
        Intent intent = new Intent(context, AddFlashSendActivity.class);
        intent.putExtra("spuId", spuId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_add_flash_send);

        ButterKnife.bind(this);
        dateImage = new ArrayList<>();
//      获取数据
        getSpuId = getIntent().getIntExtra("spuId", -1);

//      输入框设置两位小数过滤
        addFlashProductDiscount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(8)});
        // Both discount fields also get LengthFilter(8), which caps the input at eight characters,
        // e.g. "12345.67".
        addFlashProductDiscountNumber.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(8)});

        //默认不打折
        addFlashProductNoDiscount.setChecked(true);
        addFlashProductHaveDiscount.setChecked(false);
        // The hidden discount panel matches the default "no discount" state; the detail reply may
        // switch it when there is exactly one spec.
        addFlashProductHaveDiscountLinear.setVisibility(View.GONE);

//      产品图
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        addFlashProductImageRecyclerView.setLayoutManager(manager);
        addFlashSendImageListAdapter = new AddFlashSendImageListAdapter(AddFlashSendActivity.this);
        addFlashProductImageRecyclerView.setAdapter(addFlashSendImageListAdapter);
        //      产品规格
        addSendSpecificationsListAdapter = new AddSendSpecificationsListAdapter(AddFlashSendActivity.this);
        addFlashProductImageSpecifications.setAdapter(addSendSpecificationsListAdapter);

        // Opens the category chooser with state 1; its result is handled in onActivityResult under
        // request code 0x63.
        addFlashProductClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("state", 1);
                intent.setClass(AddFlashSendActivity.this, FlashClassificationActivity.class);
                startActivityForResult(intent, 0x63);
            }
        });

    }

    @Override
    public void initData() {

        // This is called before the checkbox listeners below are registered. The setChecked calls
        // made by the reply change getIsDiscount only if those listeners are already in place.
        getProductDetail(getSpuId);

        // The two boxes act as a radio pair: checking or unchecking one sets the other to the
        // opposite. CompoundButton calls a listener only when the checked state actually changes,
        // so the nested setChecked calls fire the partner listener once and then settle. Trace:
        // tapping "have discount" on sets getIsDiscount to true and unchecks "no discount". That
        // box's listener runs with b false, repeats the same state and stops.
        addFlashProductNoDiscount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    getIsDiscount = false;
                    addFlashProductNoDiscount.setChecked(true);
                    addFlashProductHaveDiscount.setChecked(false);
                    addFlashProductHaveDiscountLinear.setVisibility(View.GONE);
                } else {
                    getIsDiscount = true;
                    addFlashProductNoDiscount.setChecked(false);
                    addFlashProductHaveDiscount.setChecked(true);
                    addFlashProductHaveDiscountLinear.setVisibility(View.VISIBLE);
                }
            }
        });

        // Mirror of the listener above, giving the same result for each state.
        addFlashProductHaveDiscount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    getIsDiscount = true;
                    addFlashProductNoDiscount.setChecked(false);
                    addFlashProductHaveDiscount.setChecked(true);
                    addFlashProductHaveDiscountLinear.setVisibility(View.VISIBLE);
                } else {
                    getIsDiscount = false;
                    addFlashProductNoDiscount.setChecked(true);
                    addFlashProductHaveDiscount.setChecked(false);
                    addFlashProductHaveDiscountLinear.setVisibility(View.GONE);
                }
            }
        });

        // Validation runs in this order: category, loaded detail, spec prices, then the discount
        // and limit fields. The first failure shows a toast and nothing is sent.
        AddFlashProductSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Everything below runs only when isClickAllowed() returns true.
                if (OrdinaryUtil.isClickAllowed()) {

                    // A category must be chosen first; the label is filled only by
                    // onActivityResult.
                    if (TextUtils.isEmpty(addFlashProductClassify.getText().toString())) {
                        Uiutils.showToast("请选择商品分类");
                        return;
                    }

                    // The detail has not loaded, or the request failed, so there are no specs to
                    // check or submit.
                    if (checkSputQuickAddDeliveryBean == null) {
                        return;
                    }
                    // j becomes 1 if any spec price is the text "0.00". The comparison is on the
                    // string, so for example "0" or "0.0" would not match.
                    int j = 0;
                    for (int i = 0; i < checkSputQuickAddDeliveryBean.getData().getSkus().size(); i++) {
                        if (checkSputQuickAddDeliveryBean.getData().getSkus().get(i).getSkuPrice().equals("0.00")) {
                            j = 1;
                        }
                    }
                    if (j == 1) {
                        Uiutils.showToast("请输入规格价格");

                    } else {
                        // No discount: the discount and the count are sent as 0, whatever the
                        // hidden fields contain.
                        if (addFlashProductNoDiscount.isChecked()) {

                            Gson gson = new Gson();
                            getSkus = gson.toJson(addSendSpecificationsListAdapter.getSelectDate());
                            inputDiscount = 0;
                            inputDiscountNumber = 0;
                            if (addFlashProductPurchasingCb.isChecked()) {
                                if (TextUtils.isEmpty(addFlashProductPurchasingEach.getText().toString())) {
                                    Uiutils.showToast("请输入限购数量");
                                    return;
                                }
                                // The limit text must parse as an int, e.g. "3" gives
                                // inputLimitNum 3.
                                inputLimitNum = Integer.parseInt(addFlashProductPurchasingEach.getText().toString());
                            } else {
                                inputLimitNum = 0;
                            }
                            submitProduct(getSpuId);

                        } else {
                            Gson gson = new Gson();
                            getSkus = gson.toJson(addSendSpecificationsListAdapter.getSelectDate());
                            // Both discount fields are required when discounting; empty text stops
                            // the save with a toast.
                            if (TextUtils.isEmpty(addFlashProductDiscount.getText().toString())) {
                                Uiutils.showToast("请输入折扣");
                                return;
                            }
                            if (TextUtils.isEmpty(addFlashProductDiscountNumber.getText().toString())) {
                                Uiutils.showToast("请输入折扣参与总数量");
                                return;
                            }
                            // Parsed as doubles, e.g. "8.5" gives 8.5. Text that is not a number,
                            // such as ".", is caught and reported with the discount prompt.
                            try {
                                inputDiscount = Double.parseDouble(addFlashProductDiscount.getText().toString());
                                inputDiscountNumber = Double.parseDouble(addFlashProductDiscountNumber.getText().toString());
                            } catch (NumberFormatException e) {
                                Uiutils.showToast("请输入折扣");
                                return;
                            }

                            // Same limit handling as in the no-discount branch.
                            if (addFlashProductPurchasingCb.isChecked()) {
                                if (TextUtils.isEmpty(addFlashProductPurchasingEach.getText().toString())) {
                                    Uiutils.showToast("请输入限购数量");
                                    return;
                                }
                                inputLimitNum = Integer.parseInt(addFlashProductPurchasingEach.getText().toString());
                            } else {
                                inputLimitNum = 0;
                            }

                            submitProduct(getSpuId);
                        }
                    }


                }
            }
        });

        // The limit field stays disabled until the limit box is checked, and save reads its text
        // only while the box is checked.
        addFlashProductPurchasingCb.setFocusable(false);
        addFlashProductPurchasingEach.setEnabled(false);
        addFlashProductPurchasingCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    addFlashProductPurchasingEach.setEnabled(true);
                } else {
                    addFlashProductPurchasingEach.setEnabled(false);
                }
            }
        });


    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("加至闪送");
    }

    /**
     * Loads the product for the given spuId, then fills the image, the name and the spec list, and
     * sets the discount choice from the spec count. A reply whose code is not 1 shows the server
     * message. An empty reply is ignored and leaves the previous bean in place.
     */
    private void getProductDetail(int spuId) {
        HttpUtils.useGet(this, "/sm-goods/getsputoaddquickdelivery?spuId=" + spuId, false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Clears a static flag on CommodityManagementActivity on every reply, whether
                // empty or not.
                CommodityManagementActivity.isHttp = false;
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {

                        checkSputQuickAddDeliveryBean = JsonParseUtil.jsonToBeen(json, CheckSputQuickAddDeliveryBean.class);
                        dateImage.clear();
                        dateImage.add(checkSputQuickAddDeliveryBean.getData().getSpuImg());
                        addFlashSendImageListAdapter.setCompanyBeans(dateImage);
                        addFlashProductName.setText(checkSputQuickAddDeliveryBean.getData().getSpuTitle());
                        addSendSpecificationsListAdapter.setCompanyBeans(checkSputQuickAddDeliveryBean.getData().getSkus());

                        //规格是1个就打折，大于1个就不打折
                        if (checkSputQuickAddDeliveryBean.getData().getSkus().size() == 1) {
                            addFlashProductHaveDiscount.setChecked(true);
                            addFlashProductNoDiscount.setChecked(false);

                            addFlashProductHaveDiscount.setEnabled(true);
                            addFlashProductNoDiscount.setEnabled(true);
                            addFlashProductHaveDiscountLinear.setVisibility(View.VISIBLE);


                        } else if (checkSputQuickAddDeliveryBean.getData().getSkus().size() > 1) {

                            addFlashProductHaveDiscount.setChecked(false);
                            addFlashProductNoDiscount.setChecked(true);

                            addFlashProductHaveDiscount.setEnabled(false);
                            addFlashProductNoDiscount.setEnabled(false);
                            addFlashProductHaveDiscountLinear.setVisibility(View.GONE);

                        }

                    } else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Posts the values gathered by the save handler, which has already checked
     * checkSputQuickAddDeliveryBean for null. On code 1 it shows the message and closes the
     * screen; otherwise it shows the failure message and the screen stays open.
     */
    private void submitProduct(int spuId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", checkSputQuickAddDeliveryBean.getData().getId());
        httpParams.put("spuId", spuId);
        httpParams.put("isDiscount", getIsDiscount);
        httpParams.put("discount", inputDiscount);
        httpParams.put("discountNum", inputDiscountNumber);
        httpParams.put("limitNum", inputLimitNum);
        // Set only by onActivityResult when a category is picked.
        httpParams.put("customerClassifyStr", mallCategoryId);
        httpParams.put("skus", getSkus);
        HttpUtils.postParams(AddFlashSendActivity.this, "/sm-goods/addsputoquickdelivery", false, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {

                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        finish();

                    } else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 0x61 from the category chooser is accepted. Any other result, or a null
        // intent, leaves the category unchanged.
        if (requestCode == 0x63 && resultCode == 0x61) {
            if (null != data) {
                String getTitle = data.getStringExtra("title");
                mallCategoryId = data.getStringExtra("titleId");
                addFlashProductClassify.setText(getTitle);
            }
        }
    }
}
