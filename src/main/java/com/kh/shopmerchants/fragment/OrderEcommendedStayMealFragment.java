/*
 * Shows the merchant's pending shipment orders as a paged, pull-to-refresh list and lets the
 * merchant mark an order as shipped. getOrderListDate is the single fetch path: it requests one
 * page of ten for the current sort and pageNum, appends that page to dateList and hands the whole
 * list to the adapter. Pull-to-refresh, a new sort choice, a successful shipment and the tab
 * becoming visible again all set pageNum to 1 and clear dateList before fetching. Load-more moves
 * forward one page only when the last good response reported a next page. isHttpType stays false
 * until the first response arrives and decides which of the creation-time fetch and the visibility
 * reload runs.
 */
package com.kh.shopmerchants.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

//待出货订单
public class OrderEcommendedStayMealFragment extends ViewPagerFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and null until then, like the other bound views
     * below.
     */
    @BindView(R.id.order_new_count)
    TextView orderNewCount;
    @BindView(R.id.order_new_pack_up)
    TextView orderNewPackUp;
    @BindView(R.id.order_new_sorting)
    TextView orderNewSorting;
    @BindView(R.id.order_new_title_linear)
    LinearLayout orderNewTitleLinear;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private View view;
    private OrderHistoryAllAdapter orderHistoryAllAdapter;
    /**
     * Rows from every page loaded since the last reset; the adapter is given this same list after
     * each page arrives.
     */
    private ArrayList<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean> dateList;
    /**
     * Becomes true on the first response of any kind and is never set back to false.
     */
    private boolean isHttpType = false;
    /**
     * Last successful response; load-more reads hasNextPage from it, and it stays null until a
     * request succeeds.
     */
    private OrderEcommendNewBean orderEcommendNewBean;
    /**
     * Sort value sent in the query string, 1 until the sorting window supplies another.
     */
    private int sort = 1;
    /**
     * One-based page index; the page size is fixed at 10 in the request URL.
     */
    private int pageNum = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_ecommended_stay_meal, container, false);
        // Binding has to come before initDeta, which uses recyclerView, smartrefreshlayout and
        // orderNewSorting straight away.
        ButterKnife.bind(this, view);
        initDeta();

        return view;
    }

    @SuppressLint("NewApi")
    private void initDeta() {
        // A fresh list and a fresh adapter are made each time the view is created.
        dateList = new ArrayList<>();
        orderHistoryAllAdapter = new OrderHistoryAllAdapter(getContext());
        recyclerView.setAdapter(orderHistoryAllAdapter);

        // Once any response has come in, this creation-time fetch is skipped and loading is left
        // to the reload in setUserVisibleHint.
        if (!isHttpType) {
            getOrderListDate();
        }

        /*下拉刷新*/
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the page and emptying the list first makes the response replace the
                // rows instead of being appended after them.
                pageNum = 1;
                dateList.clear();
                getOrderListDate();
            }
        });
        /*上拉加载更多*/
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 2 arrives with hasNextPage true, pageNum becomes 3 and page
                // 3 is requested. With no successful response yet, or on the last page, no request
                // is sent, so the loading indicator must be finished here.
                if (orderEcommendNewBean != null && orderEcommendNewBean.getData().getPageInfo().isHasNextPage()) {
                    pageNum++;
                    getOrderListDate();
                } else {
                    Uiutils.showToast("没有更多");
                    smartrefreshlayout.finishLoadMore();
                }


            }
        });
        /*设置点击事件*/
        orderHistoryAllAdapter.setOnItemClickListener(new OrderHistoryAllAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, OrderEcommendNewBean.DataBean.PageInfoBean.ListBean companyBean) {
                // The cancel button currently triggers no action.
                if (view.getId() == R.id.item_order_ecommended_cancel) {//取消订单


                } else if (view.getId() == R.id.item_order_ecommended_makesure) {
                    // Only status 2 and status 80 send the shipment request; 0, 1, 3, 10, 56, 60,
                    // 70 and any code not listed do nothing.
                    if (companyBean.getOrderStatus() == 0 || companyBean.getOrderStatus() == 1) {
                        return;
                    } else if (companyBean.getOrderStatus() == 2) {
                        makeSureOrder(companyBean);
                    } else if (companyBean.getOrderStatus() == 3 || companyBean.getOrderStatus() == 10) {
                        return;
                    } else if (companyBean.getOrderStatus() == 56 || companyBean.getOrderStatus() == 60) {
                        return;
                    } else if (companyBean.getOrderStatus() == 70) {

                    } else if (companyBean.getOrderStatus() == 80) {
                        makeSureOrder(companyBean);

                    }
                }

            }
        });


        /*排序弹窗*/
        orderNewSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View views = View.inflate(getActivity(), R.layout.window_sorting, null);
                final HomeSortingWindow homeSortingWindow = new HomeSortingWindow(views, getActivity(), -2, -2, sort);
                homeSortingWindow.showPopAtLocation(orderNewSorting, orderNewSorting, 5);
                homeSortingWindow.setItemListener(new HomeSortingWindow.HomeSortingWindowListener() {
                    @Override
                    public void ItemListClick(int names) {
                        // The chosen sort replaces the current one, and the list restarts from
                        // page 1 with it.
                        sort = names;
                        pageNum = 1;
                        dateList.clear();
                        getOrderListDate();
                    }
                });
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
        // A missing key counts as not logged in because of the false default; in that case the
        // login screen is opened on every resume.
        boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant", false);
        if (!isLofin) {
            intentLogin();
            return;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The reload runs only after some response has arrived. That response can only follow
        // initDeta, so dateList already exists when it is cleared here even if this hint is
        // delivered before the view is made.
        if (isVisibleToUser) {
            LogUtil.e(isHttpType + "=======onResume==========");
            if (isHttpType) {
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


    /*获取订单数据请求*/
    private void getOrderListDate() {
        // Example: with sort 1 and pageNum 3 the path ends in "&sort=1&pageNum=3&pageSize=10".
        HttpUtils.useGet(getContext(), "/sm-order/orders?state=sending_order&sort=" + sort + "&pageNum=" + pageNum + "&pageSize=10", true, new HttpUtils.onResultListener() {

            @Override
            public void onResponse(String json) {
                // Both indicators are finished on every response, including an empty one, so
                // whichever gesture started the request stops its spinner.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                // Set before the empty check, so even an empty reply turns on the visibility
                // reload and turns off the creation-time fetch.
                isHttpType = true;
                if (TextUtils.isEmpty(json))
                    return;


                // Only a code of 1 counts as success; any other code takes the failure branch.
                if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                    orderEcommendNewBean = JsonParseUtil.jsonToBeen(json, OrderEcommendNewBean.class);
                    // The header text comes from the response's order description.
                    orderNewCount.setText(orderEcommendNewBean.getData().getOrderDec());
                    if (orderEcommendNewBean.getData().getPageInfo().getList() != null) {
                        // A null list leaves both the rows and the adapter unchanged; otherwise
                        // the new page is appended and the full list passed again.
                        dateList.addAll(orderEcommendNewBean.getData().getPageInfo().getList());
                        orderHistoryAllAdapter.setCompanyBeans(dateList);
                    }


                } else {
                    FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                    // Undoes the increment made by load-more, so the next load-more asks for the
                    // same page again. Example: page 3 fails, pageNum returns to 2 and a later
                    // load-more requests 3. The value never drops below 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    Uiutils.showToast("加载失败");

                }


            }
        });


    }

    /*----------------------确定出货--------------------------------------*/
    private void makeSureOrder(final OrderEcommendNewBean.DataBean.PageInfoBean.ListBean companyBean) {
        HttpParams httpParams = new HttpParams();
        // The server is told which order to ship by its orderId form field.
        httpParams.put("orderId", companyBean.getOrderId());

        HttpUtils.postParams(getContext(), "/sm-order/sendGoods", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("接单============" + json);
                if (TextUtils.isEmpty(json))
                    return;
                // On success the server's message is shown and the list reloads from page 1.
                if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {

                    SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                    Uiutils.showToast(successBean.getMessage());
                    // The shipped order leaves this list on the server, so the whole list
                    // reloads from page 1 and later pages line up with the server's.
                    pageNum = 1;
                    dateList.clear();
                    getOrderListDate();

                } else {
                    // On failure only a toast is shown, and the list stays as it was.
                    FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                    Uiutils.showToast("出货失败");

                }
            }
        });


    }


    /**
     * Height in pixels of the hosting activity's default display; it needs the fragment to be
     * attached, since getActivity is called without a check.
     */
    public int getScreenHeight() {
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * Width in pixels of the same display, with the same need for an attached activity.
     */
    public int getScreenWidth() {
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    private void intentLogin() {
        // Opens the login screen on top; this fragment is not closed.
        startActivity(new Intent(getContext(), UserLoginActivity.class));
    }
}
