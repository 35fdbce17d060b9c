/*
 * Shows the merchant's refund orders for one chosen date as a paged list and lets the merchant
 * accept or refuse refunds. The date in getDate starts as today's date and is replaced by the date
 * popup. Refresh, load-more and visibility reload all pass getDate to getOrderListDate, which
 * appends each page of ten to dateList. For an order with after-sale status 10, the two item
 * buttons open dialogs. Refusing sends the chosen detail ids and a reason to cancelOrder.
 * Accepting sends a JSON array of ids and prices to agreeOrder. Either success removes the order
 * from the local list without a refetch.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.activity.UserLoginActivity;
import com.kh.shopmerchants.adapter.OrderHistoryAllAdapter;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.OrderEcommendNewBean;
import com.kh.shopmerchants.bean.RefundIdBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.dialog.RefundCancelDialog;
import com.kh.shopmerchants.dialog.RefundMakeSureDialog;
import com.kh.shopmerchants.window.DateChooseWindows;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.utils.DateUtil;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.ViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款订单
 */
public class OrderEcommendedRefundFragment extends ViewPagerFragment {
    @BindView(R.id.order_new_count)
    TextView orderNewCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.order_new_sorting)
    TextView orderNewSorting;
    @BindView(R.id.order_new_pack_up)
    TextView orderNewPackUp;
    @BindView(R.id.order_new_title_linear)
    LinearLayout orderNewTitleLinear;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Sent verbatim as the sort parameter; nothing in this class assigns it, so it stays 1.
     */
    private int sort = 1;
    /**
     * One-based page for the next request; raised by load-more and lowered again when the server
     * reports a failure code.
     */
    private int pageNum = 1;
    private boolean isHttp=false;
    /**
     * Set true by the first list response of any kind; setUserVisibleHint reloads only after that,
     * and initDeta skips its fetch when it is already true.
     */
    private boolean isHttpType=false;
    private View view;
    /**
     * Latest successful response; load-more reads its hasNextPage and shows the toast while it is
     * still null.
     */
    private OrderEcommendNewBean orderEcommendNewBean;
    /**
     * Items from every page loaded since the last reset; the adapter always receives this whole
     * list.
     */
    private ArrayList<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean> dateList;
    private OrderHistoryAllAdapter orderEcommendedNewAdapter;
    /**
     * Date filter sent as dateStr. It is shared by refresh, load-more, the visibility reload and
     * the popup, so all of them query the same date.
     */
    private String getDate;



    //=======================================生命周期===================================================================================
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_ecommended_refund, container, false);
        // Views must be bound before initDeta uses them.
        ButterKnife.bind(this, view);
        initDeta();

        return view;
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    @Override
    public void onResume() {
        super.onResume();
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
            // The first load comes from initDeta; this reload waits until a response has set
            // isHttpType.
            if (isHttpType){
                pageNum = 1;
                dateList.clear();
                getOrderListDate(getDate);
            }
        }
    }

    @SuppressLint("NewApi")
    private void initDeta() {
        dateList = new ArrayList<>();
        orderEcommendedNewAdapter = new OrderHistoryAllAdapter(getContext());
        recyclerView.setAdapter(orderEcommendedNewAdapter);
        // Today's date, in the form DateUtil produces, is both the first filter and the label of
        // the date button.
        getDate = DateUtil.getSystemDateYMD();
        orderNewSorting.setText(getDate);
        if (!isHttpType){
        getOrderListDate(getDate);
        }
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                dateList.clear();
                getOrderListDate(getDate);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 2 arrives with hasNextPage true, page 3 is requested.
                // Otherwise no request runs, so the indicator is stopped here.
                if (orderEcommendNewBean != null && orderEcommendNewBean.getData().getPageInfo().isHasNextPage()) {
                    pageNum++;
                    getOrderListDate(getDate);
                } else {
                    Uiutils.showToast("没有更多");
                    smartrefreshlayout.finishLoadMore();
                }
            }
        });
        orderNewSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = View.inflate(getActivity(), R.layout.layout_date_choose, null);

                DateChooseWindows dateChooseWindows = new DateChooseWindows(view, getActivity(),
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The popup is anchored to the clicked date button, spans the full width and is
                // built anew on each click.
                dateChooseWindows.showPopAtLocation(v, v, Gravity.LEFT);
                dateChooseWindows.setItemListener(new DateChooseWindows.HomeSortingWindowListener() {
                    @Override
                    public void ItemListClick(String name) {
                        // Store the date first so this fetch and every later refresh or load-more
                        // use it; paging restarts because earlier pages belong to the old date.
                        getDate=name;
                        dateChooseWindows.dismiss();
                        orderNewSorting.setText(name);
                        pageNum = 1;
                        dateList.clear();
                        getOrderListDate(getDate);
                    }
                });
            }
        });
        orderEcommendedNewAdapter.setOnItemClickListener(new OrderHistoryAllAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, OrderEcommendNewBean.DataBean.PageInfoBean.ListBean companyBean) {
                // Only after-sale status 10 reacts to clicks; statuses 0, 20, 30 and any others do
                // nothing.
                if (companyBean.getAfterSaleStatus()==0){
                }else  if (companyBean.getAfterSaleStatus()==10){
                    //拒绝
                    if (view.getId()==R.id.item_order_ecommended_cancel){
                        // The dialog gets the order's detail list and reports back the selected
                        // details and a reason text.
                        RefundCancelDialog refundCancelDialog=new RefundCancelDialog(getContext(),companyBean.getOrderDetailViewList());
                        refundCancelDialog.show();
                        refundCancelDialog.setItemListener(new RefundCancelDialog.DetailSpecificationListener() {
                            @Override
                            public void ItemListClick(String mGetDefult,
                                                      List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> getDefult) {
                                refundCancelDialog.dismiss();
                                // Join the selected detail ids with commas: ids 11, 12, 13 give
                                // "11,12,13". Only the first id gets no comma, and an empty
                                // selection gives an empty string.
                                StringBuffer stringBuffer = new StringBuffer();
                                for (int i = 0; i < getDefult.size(); i++) {
                                    if (i == 0) {
                                        stringBuffer.append("");
                                    } else {
                                        stringBuffer.append(",");
                                    }
                                    stringBuffer.append(getDefult.get(i).getOrderDetailId());
                                }
                                // The dialog's text is passed as the refusal reason.
                                cancelOrder(stringBuffer.toString(), mGetDefult, companyBean);
                            }
                        });
                    }else  if (view.getId()==R.id.item_order_ecommended_makesure){
                        //同意
                        RefundMakeSureDialog refundMakeSureDialog=new RefundMakeSureDialog(getContext(),companyBean.getOrderDetailViewList());
                        refundMakeSureDialog.show();
                        refundMakeSureDialog.setItemListener(new RefundMakeSureDialog.DetailSpecificationListener() {
                            @Override
                            public void ItemListClick(List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> mGetDefult) {
                                refundMakeSureDialog.dismiss();
                                // Each selected detail becomes one entry holding its goods price
                                // as buyer price and its detail id. Gson turns the list into a
                                // JSON array whose field names come from RefundIdBean.
                                ArrayList<RefundIdBean> dateLait=new ArrayList<>();
                                for (int i=0;i<mGetDefult.size();i++){
                                    RefundIdBean refundIdBean=new RefundIdBean();
                                    refundIdBean.setBuyerPrice(mGetDefult.get(i).getGoodsPrice());
                                    refundIdBean.setDetailId(mGetDefult.get(i).getOrderDetailId());
                                    dateLait.add(refundIdBean);
                                }
                                Gson gson=new Gson();
                                String getJsonString = gson.toJson(dateLait);
                                agreeOrder(getJsonString, companyBean);
                            }
                        });
                    }
                }else if (companyBean.getAfterSaleStatus()==20){
                    //暂无功能

                }else if (companyBean.getAfterSaleStatus()==30){
                    //暂无功能

                }
            }
        });
    }

    /**
     * 同意
     * @param getJsonString 退款明细的JSON数组
     * @param companyBean   点击item的实体类
     */
    private void agreeOrder(String getJsonString, OrderEcommendNewBean.DataBean.PageInfoBean.ListBean companyBean) {
        HttpParams httpParams = new HttpParams();
        // The whole JSON array goes in one form field, listString.
        httpParams.put("listString", getJsonString);
        HttpUtils.postParams(getContext(), "/sm-order/confirmRefund", true, httpParams,new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("取消============" + json);
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        // On success only the clicked order is removed from the local list
                        // (ArrayList.remove by equals, first match), so the count text keeps its
                        // old value until the next fetch.
                        dateList.remove(companyBean);
                        orderEcommendedNewAdapter.setCompanyBeans(dateList);
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast("同意退款失败");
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



    //=======================================接口请求=======================================================================================

    /**
     * 获取列表数据
     */
    private void getOrderListDate(String dateStr) {
        // Example: page 1 gives
        // "/sm-order/orders?state=refund_orders&sort=1&pageNum=1&pageSize=10&dateStr=" followed by
        // dateStr exactly as passed.
        HttpUtils.useGet(getContext(),
                "/sm-order/orders?state=refund_orders&sort=" + sort + "&pageNum=" + pageNum + "&pageSize=10&dateStr="+dateStr,
                true,
                new HttpUtils.onResultListener() {
                    @Override
                    public void onResponse(String json) {
                        // Both indicators are stopped because the call may come from refresh,
                        // load-more, the popup or a reload.
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                        // Set before the body is checked, so an empty or failed response also
                        // allows later visibility reloads.
                        isHttpType=true;
                        if (!TextUtils.isEmpty(json)) {
                            if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                                orderEcommendNewBean = JsonParseUtil.jsonToBeen(json, OrderEcommendNewBean.class);
                                orderNewCount.setText(orderEcommendNewBean.getData().getOrderDec());
                                // Appended to the rows already shown; page-one requests cleared
                                // them beforehand.
                                if (orderEcommendNewBean.getData().getPageInfo().getList() != null) {
                                    dateList.addAll(orderEcommendNewBean.getData().getPageInfo().getList());
                                    orderEcommendedNewAdapter.setCompanyBeans(dateList);
                                }
                            } else {
                                FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                                // Step back so the next load-more retries the same page. An empty
                                // response leaves pageNum unchanged and shows nothing.
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                                Uiutils.showToast("获取数据失败");
                            }
                        }
                    }
                });
    }

    /**
     * 取消
     * @param listString 明细id，逗号分隔
     * @param refuseReason 原因
     */
    private void cancelOrder(String listString, String refuseReason, OrderEcommendNewBean.DataBean.PageInfoBean.ListBean companyBean ) {
        HttpParams httpParams = new HttpParams();
        // Detail ids go as one comma-separated string along with the reason text.
        httpParams.put("detailIdList", listString);
        httpParams.put("refuseReason", refuseReason);
        HttpUtils.postParams(getContext(), "/sm-order/cancelAfterSaleApply", true, httpParams,new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("取消============" + json);
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        // As with accepting, the order is dropped locally instead of refetching
                        // the list.
                        dateList.remove(companyBean);
                        orderEcommendedNewAdapter.setCompanyBeans(dateList);
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast("拒绝退款失败");
                    }
                }
            }
        });
    }
//=======================================方法===========================================================================================
//获得设备屏幕的高度
public int getScreenHeight() {
    // Height of the hosting activity's default display; needs the fragment attached because
    // getActivity is used.
    return getActivity().getWindowManager().getDefaultDisplay().getHeight();
}

    //获得设备屏幕的宽度
    public int getScreenWidth() {
        // Width of the same display, read the same way as the height.
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    //=====跳转系列

    private void intentLogin() {
        // Opens the login screen; onResume calls it whenever the stored login flag is false or
        // missing.
        startActivity(new Intent(getContext(), UserLoginActivity.class));
    }



}
