/*
 * Shows a merchant's goods in two linked lists: categories on the left and the goods of the chosen
 * category on the right. On creation the fragment loads the categories, picks the first one and
 * loads its goods. Tapping a category reloads the right list. Tapping a goods item either toggles
 * its shelf state and then reloads the same category, or opens the edit screen. The categoryId
 * field tracks the category shown on the right, and on resume logged-out users are sent to login
 * while categories are refetched only while the activity's static isHttp flag is set.
 */
package com.kh.shopmerchants.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.activity.CommodityManagementActivity;
import com.kh.shopmerchants.activity.CommodityManagementEditActivity;
import com.kh.shopmerchants.activity.UserLoginActivity;
import com.kh.shopmerchants.adapter.CommodityManagementClassifyLeftAdapter;
import com.kh.shopmerchants.adapter.CommodityManagementClassifyRightAdapter;
import com.kh.shopmerchants.bean.CommodityManagementClassifyLeftBean;
import com.kh.shopmerchants.bean.CommodityManagementClassifyRightBean;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.Uiutils;

/**
 * 描述:商品管理------分类
 */

public class CommodityManagementClassifyFragment extends Fragment {
    private View view;
    private Unbinder unbinder;
    @BindView(R.id.classify_left_recyclerview)
    RecyclerView classifyLeftRecyclerview;
    @BindView(R.id.classify_right_recyclerview)
    RecyclerView classifyRightRecyclerview;
    /**
     * 左边适配器
     */
    private CommodityManagementClassifyLeftAdapter commodityManagementClassifyLeftAdapter;
    /**
     * 右边适配器
     */
    private CommodityManagementClassifyRightAdapter commodityManagementClassifyRightAdapter;
    /**
     * 分类id
     */
    private int categoryId;
    /**
     * 页面类型
     */
    private String getType;

    /**
     * The page type is kept in the arguments bundle under "pageType" so it survives fragment
     * recreation; initDeta reads it back and sends it as the type query parameter of the goods
     * request.
     */
    public static CommodityManagementClassifyFragment newInstance(String pageType) {
        Bundle args = new Bundle();
        args.putString("pageType", pageType);
        CommodityManagementClassifyFragment fragment = new CommodityManagementClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ResourceType")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_commodity_management_classify, container, false);
        // Views must be bound before initDeta runs, since it sets adapters on both RecyclerViews.
        unbinder = ButterKnife.bind(this, view);

        initDeta();
        return view;
    }

    @SuppressLint("NewApi")
    private void initDeta() {
        // getArguments() is null if the fragment was built without newInstance, and this call
        // would then throw.
        getType = getArguments().getString("pageType");
        //获取分类点击列表
        getShopClassifyList();
        //设置左边的adapter
        commodityManagementClassifyLeftAdapter = new CommodityManagementClassifyLeftAdapter(getContext());
        // The category request above is answered later through its callback, which fills the
        // adapters assigned here and below.
        classifyLeftRecyclerview.setAdapter(commodityManagementClassifyLeftAdapter);
        //设置右边的adapter
        commodityManagementClassifyRightAdapter = new CommodityManagementClassifyRightAdapter(getContext());
        classifyRightRecyclerview.setAdapter(commodityManagementClassifyRightAdapter);
        /**
         * 左边分类monitor
         */
        commodityManagementClassifyLeftAdapter.setOnItemClickListener((view, dataBean, position) -> {
            // Marks the tapped row as selected and redraws the whole list so the previous
            // highlight is cleared.
            commodityManagementClassifyLeftAdapter.setSelectedPosition(position);
            commodityManagementClassifyLeftAdapter.notifyDataSetChanged();
            // Kept in the field so that a later shelf toggle reloads this same category.
            categoryId = dataBean.getId();
            getShopClassifyRightList(categoryId);
        });
        /**
         * 右边分类monitor
         */
        commodityManagementClassifyRightAdapter.setOnItemClickListener((view, dataBean) -> {
            // The shelf button toggles the sale state; a tap anywhere else on the item opens the
            // edit screen.
            if (view.getId() == R.id.item_classify_right_shelves) {
                // A saleable value of 1 means on sale, so state "2" is requested to take it off;
                // any other value, e.g. 0, requests state "1" to put it on.
                if (dataBean.getSpuQuickdeliverySaleable() == 1) {//出库(下架)
                    makeUpdateDown(dataBean, "2");
                } else {//入库(上架)
                    makeUpdateDown(dataBean, "1");
                }
            } else {
                // Opens the editor for this goods item by its spuId.
                CommodityManagementEditActivity.start(getActivity(), dataBean.getSpuId(), 1);
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state is read from shared preferences and counts as logged out when the key is
        // missing.
        boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant",
                false);
        if (!isLofin) {
            intentLogin();
        } else {
            // The category list is refetched only while this static flag is set; the category
            // response clears it, so later resumes skip the reload until it is set again.
            if (CommodityManagementActivity.isHttp){
                getShopClassifyList();
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment is shown again, the status bar is made fully transparent with
            // no view offset.
            StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    //----------------------------------网络请求----------------------------------
    /**
     * 网络获取分类点击列表
     */
    private void getShopClassifyList() {
        HttpUtils.useGet(getContext(), "/sm-goods/queryShopAllCategoryList", false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Cleared on every response, including empty or failed ones, so onResume does not
                // request again.
                CommodityManagementActivity.isHttp = false;
                if (!TextUtils.isEmpty(json)) {
                    //如果没有错误进行解析
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        // A code of 1 marks success, and the body is then parsed into the category
                        // list.
                        CommodityManagementClassifyLeftBean commodityManagementClassifyLeftBean = JsonParseUtil.jsonToBeen(json, CommodityManagementClassifyLeftBean.class);
                        commodityManagementClassifyLeftAdapter.setCompanyBeans(commodityManagementClassifyLeftBean.getData());
                        //获取右边数据
                        if (commodityManagementClassifyLeftBean.getData() != null && !commodityManagementClassifyLeftBean.getData().isEmpty()) {
                            // After each load the first category is chosen and its goods fetched,
                            // e.g. categories with ids 7 and 9 load the goods of 7. With no
                            // categories the right list keeps whatever it showed before.
                            categoryId = commodityManagementClassifyLeftBean.getData().get(0).getId();
                            getShopClassifyRightList(categoryId);
                        }

                    } else {
                        //如果有错误显示错误信息
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        // Any other code is parsed as a failure and only its message is shown; an
                        // empty response is ignored.
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 获取分类下的商品列表
     */
    private void getShopClassifyRightList(int categoryId) {
        // The query is built by concatenation, e.g. category 5 gives "...&categoryId=5"; the
        // parameter shadows the categoryId field.
        HttpUtils.useGet(getContext(), "/sm-goods/queryGoodsList?type=" + getType + "&categoryId=" + categoryId, false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!TextUtils.isEmpty(json)) {
                    //如果没有错误进行解析
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        CommodityManagementClassifyRightBean commodityManagementClassifyRightBean = JsonParseUtil.jsonToBeen(json, CommodityManagementClassifyRightBean.class);
                        // Replaces the right list with the goods of the requested category.
                        commodityManagementClassifyRightAdapter.setCompanyBeans(commodityManagementClassifyRightBean.getData());
                    } else {
                        //如果有错误显示错误信息
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 上架下架
     *
     * @param dataBean 商品
     * @param getState 目标状态
     */
    private void makeUpdateDown(CommodityManagementClassifyRightBean.DataBean dataBean, String getState) {
        // Sends the goods id and the target state as form parameters.
        HttpParams httpParams = new HttpParams();
        httpParams.put("spuId", dataBean.getSpuId());
        httpParams.put("state", getState);
        HttpUtils.postParams(getContext(), "/sm-goods/switchsaleorunsale", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("接单============" + json);
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        // On success the category held in the field is reloaded so the item shows
                        // its new state.
                        getShopClassifyRightList(categoryId);
                    } else {
                        //如果有错误显示错误信息
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(failureBean.getMessage());
                    }

                }
            }
        });
    }

    //----------------------------------公共方法----------------------------------
    public int getScreenHeight() {
        // Needs the fragment attached to an activity; returns the default display height in
        // pixels.
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    @SuppressLint("ResourceAsColor")
    public int getScreenWidth() {
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound RecyclerView fields, and nulling the unbinder keeps a later
        // pass from unbinding twice, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        view = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void intentLogin() {
        // Starts the login screen on top without finishing this one.
        startActivity(new Intent(getContext(),
                UserLoginActivity.class));
    }
}
