/*
 * Shows the shop's own goods categories in a list, lets the merchant delete or edit each one, and,
 * when started with the int extra "state" set to 1, acts as a picker that returns the tapped
 * category to its caller. getShopClassifyList fetches the categories and appends them to
 * dataBeanArrayList, the list handed to the adapter. A delete removes one entry from that same
 * list after the server confirms it. Adding and editing happen in FlashClassificationAddActivity;
 * when the user comes back, onResume clears the list and fetches it again once isHttp is true.
 */
package com.kh.shopmerchants.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.adapter.FlashClassificationAdapter;
import com.kh.shopmerchants.bean.CommodityManagementClassifyLeftBean;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;

import java.util.ArrayList;

public class FlashClassificationActivity extends BaseActivity {
    @BindView(R.id.flash_classify_recycleview)
    RecyclerView flashClassifyRecycleview;
    @BindView(R.id.flash_classify_add_classify)
    LinearLayout flashClassifyAddClassify;
    private FlashClassificationAdapter flashClassificationAdapter;
    /**
     * Mode taken from the "state" extra, -1 when absent; 1 means picker mode, which hides the add
     * button and lets a tap return a category.
     */
    private int getSate = -1;
    /**
     * Backing list shared by the load and delete callbacks and passed to the adapter after each
     * change; initView creates it before the first load.
     */
    private ArrayList<CommodityManagementClassifyLeftBean.DataBean> dataBeanArrayList;
    /**
     * Set after a successful load or a tap on add; while it is false, onResume does not reload.
     */
    private boolean isHttp = false;


    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first matters because getShopClassifyList appends to the list rather than
        // replacing it. Without it, returning from the add or edit screen would show every
        // category twice.
        if (isHttp) {
            dataBeanArrayList.clear();
            getShopClassifyList();
        }

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_flash_classification);
        ButterKnife.bind(this);
        getSate = getIntent().getIntExtra("state", -1);
        if (getSate == 1) {
            flashClassifyAddClassify.setVisibility(View.GONE);
        }
        flashClassificationAdapter = new FlashClassificationAdapter(this, getSate);
        flashClassifyRecycleview.setAdapter(flashClassificationAdapter);
        flashClassificationAdapter.setOnItemClickListener(new FlashClassificationAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CommodityManagementClassifyLeftBean.DataBean dataBean) {
                // The adapter reports which child view was tapped, so the view id selects the
                // action.
                if (view.getId() == R.id.tv_delete) {
                    getDeletClassifyList(dataBean);
                } else if (view.getId() == R.id.item_flash_classification_edit) {
                    FlashClassificationAddActivity.start(FlashClassificationActivity.this, dataBean);

                } else if (view.getId() == R.id.item_home_classify_child_btn) {
                    // Outside picker mode this tap does nothing. In picker mode the category name
                    // and its id as a string go back with result code 97, and the screen closes.
                    if (getSate == 1) {
                        Intent intent = new Intent(FlashClassificationActivity.this, CommodityManagementEditActivity.class);
                        intent.putExtra("title", dataBean.getShopCategoryName());
                        intent.putExtra("titleId", String.valueOf(dataBean.getId()));
                        setResult(97, intent);
                        finish();
                    }

                }
            }
        });
        flashClassifyAddClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add screen only when OrdinaryUtil.isClickAllowed() returns true.
                if (OrdinaryUtil.isClickAllowed()){
                    isHttp = true;
                    // Passing null opens the add screen with empty fields, so it creates a
                    // category instead of editing one.
                    FlashClassificationAddActivity.start(FlashClassificationActivity.this, null);
                }
            }
        });
        // The list must exist before the first load, because the load's callback appends to it.
        dataBeanArrayList = new ArrayList<>();
        dataBeanArrayList.clear();
        getShopClassifyList();
    }

    @Override
    public void initData() {


    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("分类管理");
    }

    /**
     * 获取商品分类的信息
     */
    private void getShopClassifyList() {
        HttpUtils.useGet(this, "/sm-goods/queryShopAllCategoryList", false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String response) {
                // An empty response is ignored with no toast. Code 1 means success; any other code
                // shows the server's message from FailureBean.
                if (!TextUtils.isEmpty(response)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(response);
                    if (code == 1) {
                        isHttp = true;
                        CommodityManagementClassifyLeftBean classifyLeftBean = JsonParseUtil.jsonToBeen(response, CommodityManagementClassifyLeftBean.class);
                        dataBeanArrayList.addAll(classifyLeftBean.getData());
                        flashClassificationAdapter.setCompanyBeans(dataBeanArrayList);

                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(response, FailureBean.class);
                        Uiutils.showToast(failureBean.getMessage());
                    }
                }
            }
        });
    }


    /**
     * 删除分类
     */
    private void getDeletClassifyList(final CommodityManagementClassifyLeftBean.DataBean dataBean) {
        HttpParams httpParams = new HttpParams();
        // The server identifies the category to delete only by its id.
        httpParams.put("categoryId", dataBean.getId());
        HttpUtils.postParams(this, "/sm-goods/delShopOwnCategory", false, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String response) {
                if (!TextUtils.isEmpty(response)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(response);
                    if (code == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(response, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        // Removing the entry locally after success avoids a second request.
                        // ArrayList.remove(Object) drops the first element equal to dataBean, then
                        // the adapter is given the same list again.
                        dataBeanArrayList.remove(dataBean);
                        flashClassificationAdapter.setCompanyBeans(dataBeanArrayList);
                    } else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(response, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }
}
