/*
 * Shows a paged list of merchant orders for one order state, fetching ten at a time from
 * /sellerorder/searchOrderByStatus into the shared list `data` that AllOrderListGroupAdapter
 * renders. Pull-to-refresh, the two filter checkboxes, reappearing and resuming all reset
 * `pageNumber` to 1, clear `data` and call getDate. Load-more advances the page only while the
 * last response reports another page. Taps in the adapter open dialogs or activities, or post
 * actions for an order. A successful submit, receive or close removes that row locally, while a
 * successful shipping upload reloads from page one.
 */
package com.kh.shopmerchants.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TImage;
import com.kevin.wraprecyclerview.WrapRecyclerView;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.activity.FlashApplyAfterSalesActivity;
import com.kh.shopmerchants.activity.LookLogisticsActivity;
import com.kh.shopmerchants.activity.MainActivity;
import com.kh.shopmerchants.activity.MallOrderDetailActivity;
import com.kh.shopmerchants.activity.UpdatePriceOrderActivity;
import com.kh.shopmerchants.activity.UserLoginActivity;
import com.kh.shopmerchants.adapter.AllOrderListGroupAdapter;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.OrderListBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.dialog.UploadOrderNumberDialog;
import com.kh.shopmerchants.dialog.UploadOrderNumberNextDialog;
import com.kh.shopmerchants.dialog.UploadOrderNumberNextOrdinaryDialog;
import com.kh.shopmerchants.dialog.UploadOrderNumberWithoutDialog;
import com.kh.shopmerchants.view.CustomHelperHead2;
import com.kh.shopmerchants.view.PhotoView4;
import com.lzy.okgo.model.HttpParams;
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
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

/**
 * Description：商城订单列表
 */

public class AllOrdersFragment extends ViewPagerFragment {

    @BindView(R.id.wraprecycler)
    WrapRecyclerView wraprecycler;
    @BindView(R.id.sr_fresh)
    SmartRefreshLayout srFresh;
    private AllOrderListGroupAdapter allOrderListGroupAdapter;
    /**
     * Becomes true after the first successful list load, after the fragment is shown again, or
     * before opening the price editor; only then does onResume reload. A new view loads on its
     * own, so onCreateView clears it.
     */
    private boolean isHttpType = false;
    private int pageNumber = 1;
    private OrderListBean orderListBean;
    private ArrayList<OrderListBean.DataBean.ListBean> data;
    private int getOrderState;
    private String getProceTime = "1";
    @BindView(R.id.mall_order_payment)
    CheckBox mallOrderPayment;
    @BindView(R.id.mall_order_delivery)
    CheckBox mallOrderDelivery;

    public static TakePhoto takePhoto;
    public static InvokeParam invokeParam;
    public static CustomHelperHead2 customHelper;
    private EditText dialogOrderUpNumberNext;
    public static List<TImage> images;
    public static String foodImg = "";
    private String src;
    private int detailId;
    private int logisticsType;
    private String expressListId;
    private String expressNum;


    /**
     * Stores the state under the key "orderSate", the same key onCreateView reads back, so both
     * spellings must change together.
     */
    public static AllOrdersFragment newInstance(int orderSate) {
        Bundle args = new Bundle();
        args.putInt("orderSate",orderSate);
        AllOrdersFragment fragment = new AllOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before init, because init configures the bound recycler,
        // refresh layout and checkboxes.
        View view =inflater.inflate(R.layout.fragment_mall_order, container, false);
        ButterKnife.bind(this, view);
        init();
        // Read after init, which is safe because the listeners that build request URLs only run
        // later; getDate below is the first use.
        getOrderState = getArguments().getInt("orderSate");
        // The header is inflated with no parent and is only reachable through the static
        // customHelper, which every new view replaces.
        View contentView1 = LayoutInflater.from(getContext()).inflate(R.layout.common_layout_head3, null);
        customHelper = CustomHelperHead2.of(contentView1);
        images = new ArrayList<>();
        // Cleared so that the onResume following this first creation does not start a second load
        // beside the getDate call just below.
        isHttpType = false;
        getDate();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after a first successful load or an explicit request; a logged-out merchant
        // is sent to the login screen instead of being reloaded.
        if (isHttpType){
            boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant", false);
            if (!isLofin) {
                intentLogin();
            } else {
                pageNumber = 1;
                data.clear();
                getDate();
            }
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the list is rebuilt from page one,
        // whatever was loaded before.
        if (!hidden) {
            isHttpType = true;

            if (isHttpType) {
                pageNumber = 1;
                data.clear();
                getDate();
            }
        }
    }

    /**
     * Builds the query from getOrderState, getProceTime and pageNumber with a fixed page size of
     * 10. With state 3, proceTime "1" and page 2, it asks for
     * orderDetailStatus=3&proceTime=1&pageNum=2&pageSize=10.
     */
    private void getDate() {
        HttpUtils.useGet(getContext(), "/sellerorder/searchOrderByStatus?orderDetailStatus=" + getOrderState + "&orderType=0&appKeywords=&proceTime="+getProceTime+"&pageNum=" + pageNumber + "&pageSize=10", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String result) {
                // Both spinners are stopped before any parsing, so a refresh or load-more always
                // ends even if the body is empty or the code is not 1.
                srFresh.finishLoadMore();
                srFresh.finishRefresh();
                if (!result.isEmpty()) {
                    int code = JsonParseUtil.jsonToBeenGetCode(result);
                    if (code == 1) {
                        orderListBean = JsonParseUtil.jsonToBeen(result, OrderListBean.class);
                        if (orderListBean.getCode() == 1) {
                            // A successful load arms onResume to reload on later resumes.
                            isHttpType = true;
                            List<OrderListBean.DataBean.ListBean> spuList = orderListBean.getData().getList();
                            // Only an empty first page hides the whole refresh layout; an empty
                            // later page keeps it and appends nothing.
                            if (pageNumber == 1 && spuList.size() == 0) {
                                srFresh.setVisibility(View.GONE);
                            } else {
                                srFresh.setVisibility(View.VISIBLE);
                                // Pages accumulate: after pages 1 and 2 with ten rows each, data
                                // holds 20 and the whole list is passed to the adapter again.
                                data.addAll(spuList);

                                if (data != null && data.size() > 0) {
                                    allOrderListGroupAdapter.onLoad(data);
                                } else {
                                    allOrderListGroupAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        FailureBean fb = JsonParseUtil.jsonToBeen(result, FailureBean.class);
                        Uiutils.showToast("加载失败");
                    }
                }
            }
        });
    }

    private void init() {
        data = new ArrayList<>();
        allOrderListGroupAdapter = new AllOrderListGroupAdapter(getContext(), 0);
        wraprecycler.setAdapter(allOrderListGroupAdapter);

        // The checkbox is set before its listener is attached below, so this initial state does
        // not trigger a fetch.
        if (getProceTime.equals("1")){
            mallOrderPayment.setChecked(true);
        }else {
            mallOrderPayment.setChecked(false);
        }

        srFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and drops the old rows, so the response
                // replaces the list rather than extending it.
                pageNumber = 1;
                if (data != null && data.size() > 0) {
                    data.clear();
                }
                getDate();
            }
        });
        srFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the last response's page info; before the first successful response
                // orderListBean is null, so load-more just stops its spinner.
                boolean hasNextPage = orderListBean != null && orderListBean.getData().isHasNextPage();
                if (hasNextPage) {
                    pageNumber += 1;
                    getDate();
                } else {
                    srFresh.finishLoadMore();
                }
            }
        });

        // The two checkboxes act as an exclusive pair choosing proceTime "1" or "2". Because
        // setChecked only fires a listener when the state changes, each switch causes one fetch.
        // Unchecking payment sets "2" and checks delivery, whose listener then clears the list and
        // reloads.
        mallOrderPayment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    getProceTime = "1";
                    mallOrderDelivery.setChecked(false);
                    pageNumber = 1;
                    data.clear();
                    getDate();
                }else {
                    getProceTime = "2";
                    mallOrderPayment.setChecked(false);
                    mallOrderDelivery.setChecked(true);
                }
            }
        });
        // Mirrors the payment listener. Checking delivery unchecks payment, whose listener sets
        // "1" and makes no further change. Control then returns here, which writes "2" after that
        // call and reloads once.
        mallOrderDelivery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    getProceTime = "2";
                    mallOrderPayment.setChecked(false);
                    pageNumber = 1;
                    data.clear();
                    getDate();
                }else {
                    getProceTime = "1";
                    mallOrderDelivery.setChecked(false);
                    mallOrderPayment.setChecked(true);
                }
            }
        });

        // Handles taps inside one order detail row; the order-level taps are registered below
        // through a different listener interface.
        allOrderListGroupAdapter.setItemListener(new AllOrderListGroupAdapter.HomeProductCategoryItemListener() {
            @Override
            public void ItemListClick(final OrderListBean.DataBean.ListBean.OrderDetailViewListBean lItem, View view) {
                if (view.getId() == R.id.item_chrlid_all_order_up_order_num){
                    // An upload starts with a chooser dialog. Its next button passes "1", "2" or
                    // "3", which picks the express, ordinary or no-logistics dialog, sending
                    // logisticsType 1, 0 or 2 respectively.
                    if (lItem.getOrderDetailStatus() == 3){

                        final UploadOrderNumberDialog uploadOrderNumberDialog = new UploadOrderNumberDialog(getContext());
                        uploadOrderNumberDialog.show();
                        uploadOrderNumberDialog.setItemListener(new UploadOrderNumberDialog.DetailSpecificationListener() {
                            @Override
                            public void ItemListClick(View view,String number) {
                                if (view.getId() == R.id.dialog_order_up_number_next){
                                    uploadOrderNumberDialog.dismiss();

                                    if (number.equals("1")){
                                        final UploadOrderNumberNextDialog uploadOrderNumberNextDialog = new UploadOrderNumberNextDialog(getContext());
                                        uploadOrderNumberNextDialog.show();

                                        uploadOrderNumberNextDialog.setItemListener(new UploadOrderNumberNextDialog.DetailSpecificationListener() {
                                            @Override
                                            public void ItemListClick(final View view, String number) {
                                                if (view.getId() == R.id.dialog_order_input_number_next){
                                                        // Keeps the tapped input field so onActivityResult
                                                        // can later write a returned value into it.
                                                        dialogOrderUpNumberNext = (EditText) view;
                                                        int sdkVersion = Build.VERSION.SDK_INT;
                                                }else if(view.getId() == R.id.dialog_order_send){
                                                    detailId = lItem.getOrderDetailId();
                                                    logisticsType = 1;
                                                    // The express company id and number are read from
                                                    // static members of UploadOrderNumberNextDialog, not
                                                    // from this callback's arguments.
                                                    expressListId = String.valueOf(UploadOrderNumberNextDialog.mExpressListBean.getExpressListId());
                                                    expressNum = UploadOrderNumberNextDialog.getExpressNum;
                                                    src = "";
                                                    uploadOrderNumberNextDialog.dismiss();
                                                    getSendDate(detailId, logisticsType, expressListId, expressNum, src);
                                                }
                                            }
                                        });


                                    }else if (number.equals("2")){
                                        final UploadOrderNumberNextOrdinaryDialog uploadOrderNumberNextOrdinaryDialog = new UploadOrderNumberNextOrdinaryDialog(getContext());
                                        // The dialog is given this fragment, so it can reach the
                                        // fragment from inside the dialog.
                                        uploadOrderNumberNextOrdinaryDialog.setPatrtView(AllOrdersFragment.this);
                                        uploadOrderNumberNextOrdinaryDialog.show();

                                        uploadOrderNumberNextOrdinaryDialog.setItemListener(new UploadOrderNumberNextOrdinaryDialog.DetailSpecificationListener() {
                                            @Override
                                            public void ItemListClick(View view, PhotoView4 tvPhoneView,String number,String phone) {
                                                detailId = lItem.getOrderDetailId();
                                                logisticsType = 0;
                                                expressListId = "";
                                                expressNum = number;
                                                // This joins MainActivity's static list, where the
                                                // photo upload puts the photos, with commas. Example:
                                                // ["a.jpg","b.jpg"] gives "a.jpg,b.jpg", and an
                                                // empty list gives "".
                                                StringBuffer buffer = new StringBuffer();
                                                for (int i = 0;i < MainActivity.list.size();i++){
                                                    if (i == 0){
                                                        buffer.append("");
                                                    }else {
                                                        buffer.append(",");
                                                    }
                                                    buffer.append(MainActivity.list.get(i));
                                                }
                                                src =buffer.toString() ;
                                                uploadOrderNumberNextOrdinaryDialog.dismiss();
                                                getSendDate(detailId, logisticsType, expressListId, expressNum, src);

                                            }
                                        });
                                    }else if (number.equals("3")){
                                        final UploadOrderNumberWithoutDialog uploadOrderNumberWithoutDialog = new UploadOrderNumberWithoutDialog(getContext());
                                        uploadOrderNumberWithoutDialog.show();

                                        uploadOrderNumberWithoutDialog.setItemListener(new UploadOrderNumberWithoutDialog.DetailSpecificationListener() {
                                            @Override
                                            public void ItemListClick(View view, String number) {
                                                // The no-logistics upload sends only the detail id
                                                // and type 2, with every other field empty.
                                                detailId = lItem.getOrderDetailId();
                                                logisticsType = 2;
                                                expressListId = "";
                                                expressNum = "";
                                                src = "";
                                                uploadOrderNumberWithoutDialog.dismiss();
                                                getSendDate(detailId, logisticsType, expressListId, expressNum, src);

                                            }
                                        });


                                    }

                                }
                            }
                        });
                    }else
                         if (lItem.getOrderDetailStatus() == 10 || lItem.getOrderDetailStatus() == 60){

                        Intent intent = new Intent();
                        intent.putExtra("detailid", lItem.getOrderDetailId());
                        intent.putExtra("img", lItem.getGoodsImg());
                        intent.setClass(getContext(), LookLogisticsActivity.class);
                        startActivity(intent);

                    }
                }else if (view.getId() == R.id.item_chrlid_all_order_after_sales){
                     // After-sales is started only for detail state 3, with an empty string and 0
                     // as the fixed extra arguments.
                     if (lItem.getOrderDetailStatus() == 3){
                          FlashApplyAfterSalesActivity.start(getContext(), lItem.getOrderDetailId(), "", 0,lItem);
                       }else {
                         lItem.getOrderDetailStatus();
                         }
                }
            }
        });

        //点击事件
        allOrderListGroupAdapter.setItemListener(new AllOrderListGroupAdapter.AllOrderItemListener() {
            @Override
            public void ItemListClick(OrderListBean.DataBean.ListBean lItem , View view) {
                // These three buttons fall through here with no action.
                if (view.getId() ==R.id.item_order_face_order || view.getId() ==R.id.item_order_credentials
                        ||view.getId() ==R.id.item_order_submit_purchase){
                    //这些按钮在此不处理
                }else if (view.getId() ==R.id.item_order_state_caozuo_order){

                    // The action button posts a different request by order status: status 2
                    // submits, status 0 receives money, and any other status does nothing.
                    if (lItem.getOrderStatus() == 2){//提交采购
                        getAllotCompanyDate(lItem);
                    }else if (lItem.getOrderStatus() == 0){//收款
                        getPayCompanyDate(lItem);
                    }
                }else if(view.getId() == R.id.item_order_change_orders) {

                    if (lItem.getOrderStatus() == 0){

                        // Set before opening the price editor so that returning to this fragment
                        // reloads the list and shows the new price.
                        isHttpType =true;
                        UpdatePriceOrderActivity.start(getContext(), lItem);
                    }
                }else if (view.getId() == R.id.item_order_delet_orders){

                    // Closing is offered only for status 0 orders.
                    if (lItem.getOrderStatus() == 0){
                        getCloseCompanyDate(lItem);
                    }
                }else if (view.getId() == R.id.item_order_order_linear ||view.getId() == R.id.item_chrlid_all_order_linear){

                    LogUtils.e("===========itemOrderOrderLinear================");
                    // Opens the order detail with both the order id and its current status.
                    MallOrderDetailActivity.start(getContext(), lItem.getOrderId(), lItem.getOrderStatus());

                }
            }
        });

    }


    //提交采购
    private void getAllotCompanyDate(final OrderListBean.DataBean.ListBean lItem) {
        HttpParams params = new HttpParams();
        // The single order id is sent under the plural key orderIds.
        params.put("orderIds", lItem.getOrderId(), new boolean[0]);
        HttpUtils.postParams(getContext(), "/sellerorder/submitToUnSend", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String result) {
                srFresh.finishLoadMore();
                srFresh.finishRefresh();
                int code = JsonParseUtil.jsonToBeenGetCode(result);
                if (code == 1){
                    if (!result.isEmpty()){
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(result, SuccessBean.class);
                        Toast.makeText(getContext(),successBean.getMessage(),Toast.LENGTH_SHORT).show();
                        // On success the row is removed locally, without a refetch, by matching
                        // the same object passed in from the tap. The adapter then gets the
                        // shortened list.
                        data.remove(lItem);
                        allOrderListGroupAdapter.onLoad(data);
                    }
                }else {
                    FailureBean fb = JsonParseUtil.jsonToBeen(result, FailureBean.class);
                    Uiutils.showToast("操作失败");
                }
            }
        });
    }
    //收款
    private void getPayCompanyDate(final OrderListBean.DataBean.ListBean lItem) {
        HttpParams params = new HttpParams();
        // Receiving money posts one orderId. On code 1 the row is dropped locally like a submit,
        // and any other code shows a failure toast.
        params.put("orderId", lItem.getOrderId(), new boolean[0]);
        HttpUtils.postParams(getContext(), "/sellerorder/receiveMoney", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String result) {
                srFresh.finishLoadMore();
                srFresh.finishRefresh();
                if (!result.isEmpty()) {
                    int code = JsonParseUtil.jsonToBeenGetCode(result);
                    if (code == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(result, SuccessBean.class);
                        Toast.makeText(getContext(), successBean.getMessage(), Toast.LENGTH_SHORT).show();
                        data.remove(lItem);
                        allOrderListGroupAdapter.onLoad(data);
                    }else {
                        FailureBean fb = JsonParseUtil.jsonToBeen(result, FailureBean.class);
                        Uiutils.showToast("操作失败");
                    }
                }
            }
        });
    }
    //取消订单
    private void getCloseCompanyDate(final OrderListBean.DataBean.ListBean lItem) {
        HttpParams params = new HttpParams();
        // Closing posts one orderId and, on success, removes the row locally in the same way.
        params.put("orderId", lItem.getOrderId(), new boolean[0]);
        HttpUtils.postParams(getContext(), "/sellerorder/closeOrder", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String result) {
                srFresh.finishLoadMore();
                srFresh.finishRefresh();
                int code = JsonParseUtil.jsonToBeenGetCode(result);
                if (code == 1){
                    if (!result.isEmpty()){
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(result, SuccessBean.class);
                        Toast.makeText(getContext(),successBean.getMessage(),Toast.LENGTH_SHORT).show();
                        data.remove(lItem);
                        allOrderListGroupAdapter.onLoad(data);
                    }
                }else {
                    FailureBean fb = JsonParseUtil.jsonToBeen(result, FailureBean.class);
                    Uiutils.showToast("操作失败");
                }
            }
        });
    }



    @Override
    public void onDestroyView() {
        // Only delegates; the ButterKnife bindings from onCreateView are not released here.
        super.onDestroyView();
    }


    /**
     * Shared by all three upload dialogs, which differ only in type and which fields are empty.
     * detailIdList carries a single id here.
     */
    private void getSendDate(int detailid,int type,String expressListId,String expressNum,String src) {
        HttpParams params = new HttpParams();
        params.put("detailIdList", detailid, new boolean[0]);
        params.put("logisticsType", type, new boolean[0]);
        params.put("expressListId", expressListId, new boolean[0]);
        params.put("expressNum", expressNum, new boolean[0]);
        params.put("src", src, new boolean[0]);
        HttpUtils.postParams(getContext(), "/mallorder/uploadExpressNum", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String result) {
                if (!result.isEmpty()) {
                    int code = JsonParseUtil.jsonToBeenGetCode(result);
                    if (code == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(result, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        //刷新页面
                        pageNumber = 1;
                        if (data != null && data.size() > 0) {
                            data.clear();
                        }
                        getDate();
                    }else {
                        FailureBean fb = JsonParseUtil.jsonToBeen(result, FailureBean.class);
                        Uiutils.showToast("上传失败");
                    }
                }
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair is handled, and its INTENT_TYPE extra fills the
        // express input captured earlier in the express dialog.
        if (requestCode == 93 && resultCode == 92) {
            dialogOrderUpNumberNext.setText(data.getStringExtra("INTENT_TYPE"));
        }
    }

    //意图跳转登录
    private void intentLogin() {
        // Opens login as a new screen; this fragment stays, and its onResume checks the login flag
        // again when the merchant returns.
        Intent intent = new Intent(getContext(), UserLoginActivity.class);
        startActivity(intent);
    }


}
