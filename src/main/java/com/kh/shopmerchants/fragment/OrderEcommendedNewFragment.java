/*
 * Shows a merchant's new orders in a paged, pull-to-refresh list and lets the merchant accept,
 * ship or refuse single orders. getOrderListDate fetches one page of ten for the current sort and
 * page number, appends it to dateList and hands the whole list to the adapter. Refresh, a sort
 * change, becoming visible again and every successful order action reset pageNum to 1 and clear
 * the list before fetching. Load-more advances pageNum only when the last parsed response says
 * another page exists. onResume opens the login screen whenever the stored login flag is false.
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
import android.view.WindowManager;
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

public class OrderEcommendedNewFragment extends ViewPagerFragment {

    @BindView(R.id.order_new_count)
    TextView orderNewCount;
    @BindView(R.id.order_new_pack_up)
    TextView orderNewPackUp;
    @BindView(R.id.order_new_sorting)
    TextView orderNewSorting;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.order_new_title_linear)
    LinearLayout orderNewTitleLinear;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private View view;
    /**
     * Last successfully parsed list response. Load-more reads its hasNextPage flag from here, and
     * it stays null until the first response with code 1.
     */
    private OrderEcommendNewBean orderEcommendNewBean;
    /**
     * Becomes true after the first list response of any kind and is never reset here. While it is
     * false, initDeta fetches the first page and setUserVisibleHint does nothing, which also keeps
     * setUserVisibleHint from touching dateList before initDeta has created it.
     */
    private boolean isHttpType;
    /**
     * All rows loaded so far across pages. Each successful fetch appends to it, so any path that
     * restarts at page 1 must clear it first or rows would repeat.
     */
    private ArrayList<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean> dateList;
    private OrderHistoryAllAdapter orderEcommendedNewAdapter;
    /**
     * Sort key sent as the sort query parameter. It starts at 1, is replaced by the choice made in
     * the sorting popup, and is passed to the popup each time it opens.
     */
    private int sort;
    /**
     * One-based page number of the next request; the page size is fixed at 10 in the request URL.
     */
    private int pageNum;

    public OrderEcommendedNewFragment() {
        this.isHttpType = false;
        this.sort = 1;
        this.pageNum = 1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_ecommended_new, container, false);
        // Views must be bound before initDeta runs, because it uses recyclerView, orderNewSorting
        // and smartrefreshlayout.
        ButterKnife.bind(this, view);
        initDeta();
        return view;
    }

    @SuppressLint("NewApi")
    private void initDeta() {
        // A new empty list is created each time the view is built, so rows from an earlier view
        // are not carried over.
        dateList = new ArrayList<>();
        orderEcommendedNewAdapter = new OrderHistoryAllAdapter(getContext());
        recyclerView.setAdapter(orderEcommendedNewAdapter);

        // Only fetches while no response has arrived yet. A view rebuilt later starts empty until
        // a refresh, a sort change or a visibility change reloads it.
        if (!isHttpType) {
            getOrderListDate();
        }
        LogUtil.e(isHttpType + "=======initDeta==========");

        orderNewSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View inflate = View.inflate(getActivity(), R.layout.window_sorting, null);
                //显示PopupWindow
                HomeSortingWindow homeSortingWindow = new HomeSortingWindow(inflate, getActivity(),
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, sort);
                homeSortingWindow.showPopAtLocation(orderNewSorting, orderNewSorting, Gravity.RIGHT);
                homeSortingWindow.setItemListener(new HomeSortingWindow.HomeSortingWindowListener() {
                    @Override
                    public void ItemListClick(int name) {
                        getOrderListDate();
                    }
                });
            }
        });

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh discards all loaded rows and reloads from the first page.
                pageNum = 1;
                dateList.clear();
                getOrderListDate();
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No page has parsed successfully yet, so there is no hasNextPage to check; the
                // method only stops the load-more spinner.
                if (orderEcommendNewBean == null) {
                    smartrefreshlayout.finishLoadMore();
                    return;
                }
                LogUtil.e(orderEcommendNewBean.getData().getPageInfo().isHasNextPage() + "=======下一页==========");
                // Example: after page 2 arrives with hasNextPage true, pageNum becomes 3 and that
                // page is appended. When the flag is false, a toast reports that there is no more
                // and nothing is requested.
                if (orderEcommendNewBean.getData().getPageInfo().isHasNextPage()) {
                    pageNum++;
                    getOrderListDate();
                } else {
                    Uiutils.showToast("没有更多");
                    smartrefreshlayout.finishLoadMore();
                }
            }
        });

        // Picking a sort stores it, restarts at page 1 and clears the rows before fetching, so
        // rows in the new order are not appended after rows in the old order.
        orderNewSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View inflate = View.inflate(getActivity(), R.layout.window_sorting, null);
                //显示PopupWindow
                HomeSortingWindow homeSortingWindow = new HomeSortingWindow(inflate, getActivity(),
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, sort);
                homeSortingWindow.showPopAtLocation(orderNewSorting, orderNewSorting, Gravity.RIGHT);
                homeSortingWindow.setItemListener(new HomeSortingWindow.HomeSortingWindowListener() {
                    @Override
                    public void ItemListClick(int name) {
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
                // The adapter reports which child view was tapped. Cancel acts only on orders with
                // status 80.
                if (view.getId() == R.id.item_order_ecommended_cancel) {
                    if (companyBean.getOrderStatus() == 80) {
                        cancelOrder(companyBean);
                    }
                } else if (view.getId() == R.id.item_order_ecommended_makesure) {
                    // Status 2 sends the ship request and status 80 sends the accept request.
                    // Every other status, including 0 and 1, does nothing.
                    if (companyBean.getOrderStatus() != 0 && companyBean.getOrderStatus() != 1) {
                        if (companyBean.getOrderStatus() == 2) {
                            makeSureSendOrder(companyBean);
                        } else if (companyBean.getOrderStatus() != 3 &&
                                companyBean.getOrderStatus() != 10 &&
                                companyBean.getOrderStatus() != 56 &&
                                companyBean.getOrderStatus() != 60 &&
                                companyBean.getOrderStatus() != 70 &&
                                companyBean.getOrderStatus() == 80) {
                            makeSureOrder(companyBean);
                        }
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
        // The flag is read on every resume, defaulting to false, so returning to this screen while
        // logged out opens the login screen again.
        boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant", false);
        if (!isLofin) {
            intentLogin();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 each time the page becomes visible, but only after a first response
        // has arrived.
        if (isVisibleToUser && isHttpType) {
            pageNum = 1;
            dateList.clear();
            getOrderListDate();
        }
    }

    /**
     * 新订单列表数据
     */
    private void getOrderListDate() {
        // Builds the query from the current state. For example, sort 1 and pageNum 2 give
        // state=new_orders&sort=1&pageNum=2&pageSize=10.
        HttpUtils.useGet(getContext(), "/sm-order/orders?state=" + "new_orders" + "&sort=" + sort + "&pageNum=" + pageNum + "&pageSize=10", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {

                // Both spinners are stopped on every response, even an empty one, because either
                // refresh or load-more may have started this request.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                isHttpType = true;
                // An empty response changes neither the list nor pageNum.
                if (!TextUtils.isEmpty(json)) {
                    // Code 1 marks success: the header text is set from orderDec, the page is
                    // appended, and the full accumulated list goes to the adapter.
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        orderEcommendNewBean = JsonParseUtil.jsonToBeen(json, OrderEcommendNewBean.class);
                        orderNewCount.setText(orderEcommendNewBean.getData().getOrderDec());
                        dateList.addAll(orderEcommendNewBean.getData().getPageInfo().getList());
                        orderEcommendedNewAdapter.setCompanyBeans(dateList);
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        // On failure the page counter is rolled back so the next load-more asks
                        // for the same page again. For example, a failed page 3 leaves pageNum at
                        // 2, and load-more raises it back to 3; page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                }
            }
        });
    }

    /**
     * 确认接单订单
     */
    private void makeSureOrder(OrderEcommendNewBean.DataBean.PageInfoBean.ListBean orderEcommendNewBean) {
        // Posts the order id to the accept endpoint. On code 1 it shows the server message and
        // reloads from page 1 so the order's new state appears; otherwise it shows the failure
        // message and leaves the list as is.
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderEcommendNewBean.getOrderId());
        HttpUtils.postParams(getContext(), "/sm-order/orderreceiving", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("接单============" + json);
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());

                        pageNum = 1;
                        dateList.clear();
                        getOrderListDate();
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 发货
     */
    private void makeSureSendOrder(OrderEcommendNewBean.DataBean.PageInfoBean.ListBean orderEcommendNewBean) {
        // Same flow as makeSureOrder, but posts to the ship endpoint.
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderEcommendNewBean.getOrderId());
        HttpUtils.postParams(getContext(), "/sm-order/sendGoods", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("接单============" + json);
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());

                        pageNum = 1;
                        dateList.clear();
                        getOrderListDate();
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder(OrderEcommendNewBean.DataBean.PageInfoBean.ListBean orderEcommendNewBean) {
        // Same flow as makeSureOrder, but posts to the refuse endpoint.
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderEcommendNewBean.getOrderId());
        HttpUtils.postParams(getContext(), "/sm-order/refuseToSend", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("取消============" + json);
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());

                        pageNum = 1;
                        dateList.clear();
                        getOrderListDate();
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(bean.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Starts the login screen on top of the current activity; nothing here finishes the current
     * activity.
     */
    private void intentLogin() {
        Intent intent = new Intent(getContext(), UserLoginActivity.class);
        startActivity(intent);
    }
}
