/*
 * Shows a paged list of canceled history orders for the date held in OrderHistoryFragment.getDate.
 * Each reload (first creation, pull-to-refresh, a new sort, being unhidden, or resuming after the
 * first unhide) sets pageNum to 1 and clears dateList before calling getOrderListDate. Load-more
 * raises pageNum instead, so the response is appended. getOrderListDate sends a GET with sort,
 * pageNum, a page size of 10 and the date. On code 1 it adds the page to dateList and gives the
 * whole list to the adapter; on other codes it steps pageNum back. The parent fragment also writes
 * pageNum and dateList and calls getOrderListDate itself, which is why those members are public.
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

import com.jaeger.library.StatusBarUtil;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.activity.UserLoginActivity;
import com.kh.shopmerchants.adapter.OrderHistoryAllAdapter;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.OrderEcommendNewBean;
import com.kh.shopmerchants.window.HomeSortingWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.ViewPagerFragment;

import java.util.ArrayList;

/**
 * 历史订单模块
 */
public class OrderHistoryCancelFragment extends ViewPagerFragment {


    /**
     * ButterKnife.bind in onCreateView fills this field; each successful response writes
     * getOrderDec into it.
     */
    @BindView(R.id.order_new_count)
    TextView orderNewCount;
    @BindView(R.id.order_new_pack_up)
    TextView orderNewPackUp;
    @BindView(R.id.order_new_sorting)
    TextView orderNewSorting;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    private View view;
    private OrderHistoryAllAdapter orderHistoryAllAdapter;
    /**
     * Holds the rows of all pages loaded so far. It is public so OrderHistoryFragment can clear it
     * when the date changes, and every page-1 reload clears it first so rows are not shown twice.
     */
    public ArrayList<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean> dateList;
    /**
     * Holds the last successful response, whose hasNextPage flag load-more reads; while it is
     * null, load-more only shows the no-more toast.
     */
    private OrderEcommendNewBean orderEcommendNewBean;//订单
    /**
     * Sent as the sort query parameter, set from the value the sorting window returns, and passed
     * back into the window each time it opens.
     */
    private int sort = 0;//筛选
    /**
     * One-based page index; after two successful load-mores it is 3, so the next request asks for
     * pageNum=3.
     */
    public int pageNum = 1;//起始页
    /**
     * Stays false until the first unhide in onHiddenChanged, so onResume does no reload before
     * that.
     */
    private boolean isHttpType = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_history_cancel, container, false);
        // Binding must run before initDeta, which uses every bound view.
        ButterKnife.bind(this, view);
        initDeta();
        return view;
    }

    @SuppressLint("NewApi")
    private void initDeta() {

        // The list must exist before the first request, because the callback adds to it.
        dateList = new ArrayList<>();

        orderHistoryAllAdapter = new OrderHistoryAllAdapter(getContext());
        recyclerView.setAdapter(orderHistoryAllAdapter);

        // The parent sets getDate in its onCreateView before it creates this fragment, so the
        // first load already has a date.
        getOrderListDate(OrderHistoryFragment.getDate);

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                dateList.clear();
                getOrderListDate(OrderHistoryFragment.getDate);
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Another page is requested only when the last response reported hasNextPage.
                if (orderEcommendNewBean != null && orderEcommendNewBean.getData().getPageInfo().isHasNextPage()) {
                    // The page is raised before the request; a response with a code other than 1
                    // lowers it again.
                    pageNum++;
                    getOrderListDate(OrderHistoryFragment.getDate);
                } else {
                    Uiutils.showToast("没有更多");
                    // No request is sent on this path, so the load-more spinner has to be stopped
                    // here.
                    smartrefreshlayout.finishLoadMore();
                }
            }
        });

        orderHistoryAllAdapter.setOnItemClickListener(new OrderHistoryAllAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, OrderEcommendNewBean.DataBean.PageInfoBean.ListBean orderEcommendNewBean) {
                switch (view.getId()) {
                    case R.id.item_order_ecommended_cancel:

                        break;

                }
            }
        });

        orderNewSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = View.inflate(getActivity(), R.layout.window_sorting, null);
                HomeSortingWindow homeSortingWindow = new HomeSortingWindow(view, getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, sort);
                homeSortingWindow.showPopAtLocation(orderNewSorting, orderNewSorting, Gravity.RIGHT);
                homeSortingWindow.setItemListener(new HomeSortingWindow.HomeSortingWindowListener() {
                    @Override
                    public void ItemListClick(int name) {
                        // A new sort starts again from page 1 with an empty list, so rows in the
                        // old order are not mixed with the new ones.
                        sort = name;
                        pageNum = 1;
                        dateList.clear();
                        getOrderListDate(OrderHistoryFragment.getDate);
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
        // Reloads only while visible and after the first unhide; if the stored merchant login flag
        // is false, it opens the login screen instead of reloading.
        if (!isHidden()) {
            if (isHttpType) {
                boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant", false);
                if (!isLofin) {
                    intentLogin();
                } else {
                    pageNum = 1;
                    dateList.clear();
                    getOrderListDate(OrderHistoryFragment.getDate);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
            // The flag is set just before the check, so every unhide reloads page 1, and from then
            // on onResume can reload too.
            isHttpType = true;

            if (isHttpType) {
                pageNum = 1;
                dateList.clear();
                getOrderListDate(OrderHistoryFragment.getDate);
            }

        }
    }

    public void getOrderListDate(String dateStr) {
        // With sort 0 on the second page, the query reads
        // state=history_order_cancel&sort=0&pageNum=2&pageSize=10&dateStr= followed by the chosen
        // date.
        HttpUtils.useGet(getContext(), "/sm-order/orders?state=history_order_cancel&sort=" + sort + "&pageNum=" + pageNum + "&pageSize=10&dateStr=" + dateStr, true, new HttpUtils.onResultListener() {

            @Override
            public void onResponse(String json) {
                // Both spinners are stopped on every response, whichever one started the request.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();

                // An empty body changes nothing: rows, count text and pageNum stay as they were.
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        orderEcommendNewBean = JsonParseUtil.jsonToBeen(json, OrderEcommendNewBean.class);

                        orderNewCount.setText(orderEcommendNewBean.getData().getOrderDec());


                        // Pages are added to the running list and the full list goes to the
                        // adapter; two pages of 10 rows give 20 rows.
                        dateList.addAll(orderEcommendNewBean.getData().getPageInfo().getList());
                        orderHistoryAllAdapter.setCompanyBeans(dateList);

                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        // Stepping back lets the next load-more ask for the same page again; page
                        // 1 is never lowered below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }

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


    /**
     * Returns the default display height in pixels; it needs the fragment attached, because
     * getActivity is used directly.
     */
    public int getScreenHeight() {
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }


    /**
     * 获取屏幕的宽度
     */
    public int getScreenWidth() {
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Starts the login screen on top; this fragment stays in place beneath it.
     */
    private void intentLogin() {
        startActivity(new Intent(getContext(), UserLoginActivity.class));
    }

}
