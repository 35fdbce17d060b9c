/*
 * Shows a merchant's full order history as a paged list for one date string and lets the merchant
 * act on single orders. Every list load goes through getOrderListDate, which requests one page of
 * ten using the current sort and pageNum, appends the rows to dateList and passes that list to the
 * adapter. Pull-to-refresh, a sort change, resuming, becoming visible and each successful order
 * action first reset pageNum to 1 and clear dateList, so the list is rebuilt from page one. Item
 * button clicks are routed by after-sale status and view id to POST requests; a successful
 * response either reloads the list or removes the one row.
 */
package com.kh.shopmerchants.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.activity.UserLoginActivity;
import com.kh.shopmerchants.adapter.OrderHistoryAllAdapter;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.OrderEcommendNewBean;
import com.kh.shopmerchants.bean.RefundIdBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.dialog.RefundCancelDialog;
import com.kh.shopmerchants.dialog.RefundMakeSureDialog;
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
import java.util.Calendar;
import java.util.List;

public class OrderHistoryAllFragment extends ViewPagerFragment {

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
    @BindView(R.id.order_history_date)
    TextView orderHistoryDate;
    private View view;

    /**
     * Holds every loaded page in request order and is handed to the adapter after each change; any
     * code that clears it must start a new load, or the adapter is left without rows.
     */
    public ArrayList<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean> dateList;
    private OrderHistoryAllAdapter orderHistoryAllAdapter;
    /**
     * Last successful page response; onLoadMore reads its hasNextPage flag, so until the first
     * load succeeds it is null and load-more is refused.
     */
    private OrderEcommendNewBean orderEcommendNewBean;

    /**
     * Value sent as the sort query parameter; starts at 1 and is then whatever the sorting popup
     * last reported.
     */
    private int sort = 1;
    /**
     * 1-based index of the page to request next; it is raised before a load-more request and
     * lowered again when that request returns a code other than 1.
     */
    public int pageNum = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_history_all, container, false);
        ButterKnife.bind(this, view);

        // Must run after ButterKnife.bind, because it dereferences recyclerView,
        // smartrefreshlayout and the other bound views at once.
        initDeta();

        return view;
    }

    @SuppressLint("NewApi")
    private void initDeta() {
        // Created before the first request and before any listener is set, since every listener
        // clears or appends to it.
        dateList = new ArrayList<>();
        orderHistoryAllAdapter = new OrderHistoryAllAdapter(getContext());
        recyclerView.setAdapter(orderHistoryAllAdapter);

        // First load: page 1 with sort 1, for the date string held statically by
        // OrderHistoryFragment.
        getOrderListDate(OrderHistoryFragment.getDate);

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Back to page 1 with an emptied list, so the refreshed page replaces the old rows
                // instead of being appended after them.
                pageNum = 1;
                dateList.clear();
                getOrderListDate(OrderHistoryFragment.getDate);
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks for another page only when the last response reported one; otherwise no
                // request is sent, so the load-more spinner has to be closed here by hand.
                if (orderEcommendNewBean != null && orderEcommendNewBean.getData().getPageInfo().isHasNextPage()) {
                    // Raised before the request: after page 1 with hasNextPage true, the request
                    // goes out with pageNum 2 and its rows are appended after the first ten.
                    pageNum++;
                    getOrderListDate(OrderHistoryFragment.getDate);
                } else {
                    Uiutils.showToast("没有更多");
                    smartrefreshlayout.finishLoadMore();
                }
            }
        });

        //点击切换排序方式
        orderNewSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each click and is given the current sort value.
                View view = View.inflate(getActivity(), R.layout.window_sorting, null);
                HomeSortingWindow homeSortingWindow = new HomeSortingWindow(view, getActivity(),
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, sort);
                homeSortingWindow.showPopAtLocation(orderNewSorting, orderNewSorting, Gravity.RIGHT);

                homeSortingWindow.setItemListener(new HomeSortingWindow.HomeSortingWindowListener() {
                    @Override
                    public void ItemListClick(int name) {
                        // The reported value becomes the sort parameter, and the list is reloaded
                        // from page 1 so that it is not a mix of old and new order.
                        sort = name;
                        pageNum = 1;
                        dateList.clear();
                        getOrderListDate(OrderHistoryFragment.getDate);
                    }
                });
            }
        });

        orderHistoryAllAdapter.setOnItemClickListener(new OrderHistoryAllAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, OrderEcommendNewBean.DataBean.PageInfoBean.ListBean orderEcommendNewBean) {
                // After-sale status 0 sends both buttons to actions on the order itself, status 10
                // sends them to refund dialogs; any other after-sale status makes a click do
                // nothing.
                if (orderEcommendNewBean.getAfterSaleStatus() == 0) {
                    if (view.getId() == R.id.item_order_ecommended_cancel) {
                        // The cancel button posts the order id to the refuse-to-send endpoint.
                        cancelOrder(orderEcommendNewBean);
                    } else if (view.getId() == R.id.item_order_ecommended_makesure) {
                        // only statuses 2 and 80 trigger an action
                        if (orderEcommendNewBean.getOrderStatus() == 0) {
                        } else if (orderEcommendNewBean.getOrderStatus() == 1) {
                        } else if (orderEcommendNewBean.getOrderStatus() == 2) {
                            makeSureSendOrder(orderEcommendNewBean);
                        } else if (orderEcommendNewBean.getOrderStatus() == 3) {
                        } else if (orderEcommendNewBean.getOrderStatus() == 10) {
                        } else if (orderEcommendNewBean.getOrderStatus() == 56) {
                        } else if (orderEcommendNewBean.getOrderStatus() == 60) {
                        } else if (orderEcommendNewBean.getOrderStatus() == 70) {
                        } else if (orderEcommendNewBean.getOrderStatus() == 80) {
                            makeSureOrder(orderEcommendNewBean);
                        }
                    }
                } else if (orderEcommendNewBean.getAfterSaleStatus() == 10) {
                    if (view.getId() == R.id.item_order_ecommended_cancel) {

                        // The dialog is given the order's detail rows; the listener set below
                        // receives the rows chosen and the text entered.
                        RefundCancelDialog refundCancelDialog = new RefundCancelDialog(getContext(), orderEcommendNewBean.getOrderDetailViewList());
                        refundCancelDialog.show();

                        refundCancelDialog.setItemListener(new RefundCancelDialog.DetailSpecificationListener() {
                            @Override
                            public void ItemListClick(String mGetDefult, List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> getDefult) {
                                refundCancelDialog.dismiss();
                                // Joins the chosen detail ids with commas and no leading
                                // separator: ids 5, 8 and 9 give "5,8,9", one id gives "5", and no
                                // choice gives an empty string.
                                StringBuffer stringBuffer = new StringBuffer();
                                for (int i = 0; i < getDefult.size(); i++) {
                                    if (i == 0) {
                                        stringBuffer.append("");
                                    } else {
                                        stringBuffer.append(",");
                                    }
                                    stringBuffer.append(getDefult.get(i).getOrderDetailId());
                                }

                                // Sends the joined ids together with the refusal text from the
                                // dialog; the row passed in is the one removed locally if the
                                // request succeeds.
                                cancelRefundOrder(stringBuffer.toString(), mGetDefult, orderEcommendNewBean);
                            }
                        });

                    } else if (view.getId() == R.id.item_order_ecommended_makesure) {
                        // Declared final because the anonymous listener below dismisses it.
                        final RefundMakeSureDialog refundMakeSureDialog = new RefundMakeSureDialog(getContext(), orderEcommendNewBean.getOrderDetailViewList());
                        refundMakeSureDialog.show();

                        refundMakeSureDialog.setItemListener(new RefundMakeSureDialog.DetailSpecificationListener() {
                            @Override
                            public void ItemListClick(List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> mGetDefult) {
                                refundMakeSureDialog.dismiss();
                                // One RefundIdBean per chosen detail, carrying its goods price and
                                // detail id in the order the dialog returned them.
                                ArrayList<RefundIdBean> dateLait = new ArrayList<>();

                                for (int i = 0; i < mGetDefult.size(); i++) {
                                    RefundIdBean refundIdBean = new RefundIdBean();
                                    refundIdBean.setBuyerPrice(mGetDefult.get(i).getGoodsPrice());
                                    refundIdBean.setDetailId(mGetDefult.get(i).getOrderDetailId());
                                    dateLait.add(refundIdBean);
                                }

                                Gson gson = new Gson();
                                // Gson turns the list into one JSON array string, with one object
                                // per chosen detail; that string is the only request parameter of
                                // the confirm call.
                                String getJsonString = gson.toJson(dateLait);

                                agreeRefundOrder(getJsonString, orderEcommendNewBean);
                            }
                        });

                    }
                }
            }
        });

        orderHistoryDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Stays false until the fragment is first shown through onHiddenChanged, so onResume does not
     * repeat the load that initDeta already started.
     */
    private boolean isHttpType = false;
    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the fragment is visible and has been shown before.
        if (!isHidden()&& isHttpType){
            // Reads the login flag from shared preferences, with false as the default; when it is
            // not set, the login screen opens and no list request is sent.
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible it sets a translucent status bar, turns on
        // reloading in onResume and rebuilds the list from page 1.
        if (!hidden) {
            StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
            isHttpType=true;
            if (isHttpType){
                pageNum = 1;
                dateList.clear();
                getOrderListDate(OrderHistoryFragment.getDate);
            }
        }
    }

    /**
     * Builds the GET path from fixed state and page size plus the current sort and pageNum; for
     * example sort 2 and page 3 give "...sort=2&pageNum=3&pageSize=10&dateStr=" followed by
     * dateStr. The request runs asynchronously and only the callback changes the list.
     */
    public void getOrderListDate(final String dateStr) {
        HttpUtils.useGet(getContext(), "/sm-order/orders?state=history_order_all&sort=" + sort + "&pageNum=" + pageNum + "&pageSize=10&dateStr=" + dateStr, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {

                // Both spinners are stopped on every response, whichever gesture started the
                // request, and even when json is empty.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();

                if (!TextUtils.isEmpty(json)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(json);
                    // Code 1 means success: the header text comes from the response and its page
                    // of rows is appended to the list.
                    if (code == 1) {
                        orderEcommendNewBean = JsonParseUtil.jsonToBeen(json, OrderEcommendNewBean.class);
                        orderNewCount.setText(orderEcommendNewBean.getData().getOrderDec());

                        // Appends rather than replaces; load-more depends on this, while the other
                        // callers clear dateList before they call.
                        dateList.addAll(orderEcommendNewBean.getData().getPageInfo().getList());
                        orderHistoryAllAdapter.setCompanyBeans(dateList);

                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        // Moves the page index back so the next load-more asks for the same page
                        // again; e.g. a failed page 3 leaves pageNum at 2, and the next load-more
                        // requests 3. It never goes below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                }
            }
        });
    }


    //接单
    private void makeSureOrder(final OrderEcommendNewBean.DataBean.PageInfoBean.ListBean orderEcommendNewBean) {
        // Posts the order id to the order-receiving endpoint. On success it shows the server
        // message and reloads from page 1, because the order's state on the server has changed; on
        // failure it shows the server message and leaves the list as it is.
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderEcommendNewBean.getOrderId());
        HttpUtils.postParams(getContext(), "/sm-order/orderreceiving", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("接单============" + json);
                if (!TextUtils.isEmpty(json)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(json);
                    if (code == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        pageNum = 1;
                        dateList.clear();
                        getOrderListDate(OrderHistoryFragment.getDate);
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(bean.getMessage());
                    }
                }
            }
        });
    }

    //已发货
    private void makeSureSendOrder(final OrderEcommendNewBean.DataBean.PageInfoBean.ListBean orderEcommendNewBean) {
        // Same flow as makeSureOrder, but it posts to the send-goods endpoint; it is reached for
        // order status 2 only.
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderEcommendNewBean.getOrderId());
        HttpUtils.postParams(getContext(), "/sm-order/sendGoods", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("接单============" + json);
                if (!TextUtils.isEmpty(json)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(json);
                    if (code == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        pageNum = 1;
                        dateList.clear();
                        getOrderListDate(OrderHistoryFragment.getDate);
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(bean.getMessage());
                    }
                }
            }
        });
    }

    //取消订单
    private void cancelOrder(final OrderEcommendNewBean.DataBean.PageInfoBean.ListBean orderEcommendNewBean) {
        // Posts the order id to the refuse-to-send endpoint and, on success, reloads from page 1
        // just as the other order actions do.
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", orderEcommendNewBean.getOrderId());
        HttpUtils.postParams(getContext(), "/sm-order/refuseToSend", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("取消============" + json);
                if (!TextUtils.isEmpty(json)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(json);
                    if (code == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        pageNum = 1;
                        dateList.clear();
                        getOrderListDate(OrderHistoryFragment.getDate);
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(bean.getMessage());
                    }
                }
            }
        });
    }

    //同意
    private void agreeRefundOrder(String listString, final OrderEcommendNewBean.DataBean.PageInfoBean.ListBean companyBean) {
        // Posts the JSON refund list built in the confirm dialog. On success it removes only the
        // clicked row (found with List.remove, which matches by equals) and refreshes the adapter;
        // pageNum is not touched and nothing is reloaded.
        HttpParams httpParams = new HttpParams();
        httpParams.put("listString", listString);
        HttpUtils.postParams(getContext(), "/sm-order/confirmRefund", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("取消============" + json);
                if (!TextUtils.isEmpty(json)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(json);
                    if (code == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        dateList.remove(companyBean);
                        orderHistoryAllAdapter.setCompanyBeans(dateList);

                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(bean.getMessage());
                    }
                }
            }
        });
    }

    //取消
    private void cancelRefundOrder(String listString, String refuseReason, final OrderEcommendNewBean.DataBean.PageInfoBean.ListBean companyBean) {
        // Posts the comma-joined detail ids and the refusal text. On success, as in
        // agreeRefundOrder, it drops the clicked row from the list instead of reloading.
        HttpParams httpParams = new HttpParams();
        httpParams.put("detailIdList", listString);
        httpParams.put("refuseReason", refuseReason);
        HttpUtils.postParams(getContext(), "/sm-order/cancelAfterSaleApply", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("取消============" + json);
                if (!TextUtils.isEmpty(json)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(json);
                    if (code == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        dateList.remove(companyBean);
                        orderHistoryAllAdapter.setCompanyBeans(dateList);
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(bean.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Opens a date picker preset to the year, month and day of calendar, and on confirmation
     * writes a label with the chosen date into tv. The month is shifted by one because DatePicker
     * months count from zero: picking March gives monthOfYear 2, which is shown as 3.
     */
    public static void showDatePickerDialog(Activity activity, int themeResId, final TextView tv, Calendar calendar) {
        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {

            // 绑定监听器(How the parent is notified that the date is set.)
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                tv.setText("您选择了：" + year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
            }
        }
                // 设置初始日期
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)
                , calendar.get(Calendar.DAY_OF_MONTH)).show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public int getScreenHeight() {
        // Size of the default display in pixels, using the deprecated Display getters; it needs an
        // attached activity, because getActivity() is dereferenced.
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    public int getScreenWidth() {
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Opens the login screen on top; this fragment and its activity stay in place.
     */
    private void intentLogin(){
        Intent intent = new Intent(getContext(), UserLoginActivity.class);
        startActivity(intent);
    }
}
