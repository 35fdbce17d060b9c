/*
 * Shows the merchant's in-progress orders as a paged list and lets the merchant confirm shipment
 * of an order. initDeta builds an empty list and adapter, fetches the first page, and sets up
 * pull-to-refresh, load-more, the sort popup and item clicks. Each of these changes the shared
 * sort, pageNum and dateList, then calls getOrderListDate, which requests ten orders per page and
 * appends them to dateList. A successful ship request reloads from page one. onResume sends the
 * user to login when the stored login flag is false, and setUserVisibleHint reloads page one on
 * becoming visible, but only once some list response has arrived.
 */
package com.kh.shopmerchants.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.activity.UserLoginActivity;
import com.kh.shopmerchants.adapter.OrderHistoryAllAdapter;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.OrderEcommendNewBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.window.HomeSortingWindow;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.ViewPagerFragment;

import java.util.ArrayList;

/**
 * 进行中订单
 */
public class OrderEcommendedOnGoingFragment extends ViewPagerFragment {
    @BindView(R.id.order_new_count)
    TextView orderNewCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.order_new_sorting)
    TextView orderNewSorting;
    @BindView(R.id.order_new_pack_up)
    TextView orderNewPackUp;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Sort value sent verbatim in the query string; it starts at 1 and is replaced by whatever the
     * sort popup reports.
     */
    private int sort = 1;
    /**
     * One-based page number for the next request; load-more raises it before requesting and a
     * failed request lowers it again.
     */
    private int pageNum = 1;
    /**
     * Set true by the first list response of any kind, even empty or failed; until then
     * setUserVisibleHint does not reload. Because it outlives the view, a view rebuilt on the same
     * instance after a response skips the fetch in initDeta.
     */
    private boolean isHttpType=false;
    private View view;
    /**
     * Latest successful response; load-more reads its hasNextPage, so before the first success
     * load-more only shows the toast.
     */
    private OrderEcommendNewBean orderEcommendNewBean;
    /**
     * Items from every page fetched since the last reset; the adapter is always handed this whole
     * list, not just the newest page.
     */
    private ArrayList<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean> dateList;
    private OrderHistoryAllAdapter orderEcommendedNewAdapter;

    //=======================================生命周期===================================================================================
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_ecommended_on_going, container, false);
        // Binding must happen before initDeta, which uses the bound views right away.
        ButterKnife.bind(this, view);
        initDeta();
        return view;
    }

    @SuppressLint("NewApi")
    private void initDeta() {
        dateList = new ArrayList<>();
        orderEcommendedNewAdapter = new OrderHistoryAllAdapter(getContext());
        recyclerView.setAdapter(orderEcommendedNewAdapter);
        if (!isHttpType){
            getOrderListDate();
        }
        LogUtil.e(isHttpType+"=======initDeta==========");
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page one and clearing before the request makes the response replace
                // the list instead of being appended to old rows.
                pageNum = 1;
                dateList.clear();
                getOrderListDate();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 2 arrives with hasNextPage true, pageNum becomes 3 and page
                // 3 is requested. Otherwise no request is made, so finishLoadMore must be called
                // here to stop the indicator.
                if (orderEcommendNewBean != null && orderEcommendNewBean.getData().getPageInfo().isHasNextPage()) {
                    pageNum++;
                    getOrderListDate();
                } else {
                    Uiutils.showToast("没有更多");
                    smartrefreshlayout.finishLoadMore();
                }
            }
        });
        orderNewSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every click and is given the current sort.
                View view = View.inflate(getActivity(), R.layout.window_sorting, null);
                HomeSortingWindow homeSortingWindow = new HomeSortingWindow(view, getActivity(),
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, sort);
                homeSortingWindow.showPopAtLocation(orderNewSorting, orderNewSorting, Gravity.RIGHT);
                homeSortingWindow.setItemListener(new HomeSortingWindow.HomeSortingWindowListener() {
                    @Override
                    public void ItemListClick(int name) {
                        // A new sort invalidates the pages already loaded, so paging restarts and
                        // the list is cleared.
                        sort = name;
                        pageNum = 1;
                        dateList.clear();
                        getOrderListDate();
                    }
                });
            }
        });
        orderEcommendedNewAdapter.setOnItemClickListener(new OrderHistoryAllAdapter.OnItemClickListener() {
            @Override
             public void onClick(View view, OrderEcommendNewBean.DataBean.PageInfoBean.ListBean companyBean) {
                // Only the confirm button acts, and only for status 2, which posts a ship request;
                // the cancel button and all other statuses do nothing here.
                if (view.getId()==R.id.item_order_ecommended_cancel){
                 }else if (view.getId()==R.id.item_order_ecommended_makesure){
                    if (companyBean.getOrderStatus()==0||companyBean.getOrderStatus()==1){
                        //暂无功能
                    }else if (companyBean.getOrderStatus()==2){
                        //确定发货
                        makeSureOrder(companyBean);
                    }else if (companyBean.getOrderStatus()==3||
                            companyBean.getOrderStatus()==10||
                            companyBean.getOrderStatus()==56||
                            companyBean.getOrderStatus()==60||
                            companyBean.getOrderStatus()==70){
                        //无操作
                    } else if (companyBean.getOrderStatus()==5){
                    }
                }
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
        // The login flag defaults to false, so a missing preference also opens the login screen.
        boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant", false);
        if (!isLofin) {
            intentLogin();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            LogUtil.e(isHttpType+"=======onResume==========");
            // The first load is done by initDeta; this reload only runs after a response has set
            // isHttpType.
            if (isHttpType){
                pageNum = 1;
                dateList.clear();
                getOrderListDate();
            }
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

//=======================================接口请求=======================================================================================

    /**
     * 获取列表数据
     */
    private void getOrderListDate() {
        // Example: sort 1, page 2 gives
        // "/sm-order/orders?state=order_in_progress&sort=1&pageNum=2&pageSize=10".
        HttpUtils.useGet(getContext(),
                "/sm-order/orders?state=order_in_progress&sort=" + sort + "&pageNum=" + pageNum+ "&pageSize=10", true,
                new HttpUtils.onResultListener() {
                    @Override
                    public void onResponse(String json) {
                        // Both indicators are stopped because the request may come from refresh,
                        // load-more or neither.
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                        isHttpType=true;
                        if (!TextUtils.isEmpty(json)) {
                            // Only code 1 counts as success; any other code goes to the failure
                            // branch.
                            if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                                orderEcommendNewBean = JsonParseUtil.jsonToBeen(json, OrderEcommendNewBean.class);
                                orderNewCount.setText(orderEcommendNewBean.getData().getOrderDec());
                                if (orderEcommendNewBean.getData().getPageInfo().getList() != null) {
                                    // Appending keeps earlier pages; page-one requests already
                                    // cleared the list.
                                    dateList.addAll(orderEcommendNewBean.getData().getPageInfo().getList());
                                    orderEcommendedNewAdapter.setCompanyBeans(dateList);
                                }
                            } else {
                                FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                                // Undo the load-more step so the next attempt asks for the same
                                // page. Example: page 3 fails, so pageNum returns to 2.
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                                orderEcommendedNewAdapter.setCompanyBeans(dateList);
                                Uiutils.showToast("加载失败");
                            }
                        } else if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }
    /**
     * 确定发货
     */
    private void makeSureOrder(OrderEcommendNewBean.DataBean.PageInfoBean.ListBean orderEcommendNewBean) {
        HttpParams httpParams = new HttpParams();
        // The order id is the only form parameter of the ship request.
        httpParams.put("orderId", orderEcommendNewBean.getOrderId());
        HttpUtils.postParams(getContext(), "/sm-order/sendGoods", true, httpParams,new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        // After shipping, the whole list reloads from page one instead of editing
                        // the row in place.
                        pageNum = 1;
                        dateList.clear();
                        getOrderListDate();
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast("发货失败");
                    }
                }
            }
        });
    }

    //=======================================方法===========================================================================================
//获得设备屏幕的高度
public int getScreenHeight() {
    // Height of the hosting activity's default display; getActivity must not be null, so the
    // fragment has to be attached.
    return getActivity().getWindowManager().getDefaultDisplay().getHeight();
}

    //获得设备屏幕的宽度
    public int getScreenWidth() {
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    //=====跳转系列

    private void intentLogin() {
        // Opens the login screen; called from onResume whenever the login flag is false.
        startActivity(new Intent(getContext(), UserLoginActivity.class));
    }


}
