/*
 * Lets a merchant search their own mall orders by keyword, page through the results, and act on
 * whole orders or single order lines from one list. Typing switches between a saved-keyword panel
 * and the result list. A keyboard search, a tab tap or a history chip leads to onRefresh, and
 * searchPost then fetches ten rows per page into the shared data list that the adapter shows.
 * Adapter clicks either open other screens or send POST requests (ship a line, submit, confirm
 * payment, close); afterwards the list is reloaded or the row is removed locally. Shipping can
 * attach photos: TakePhoto captures them, upLoadHead uploads the first image of each result, and
 * the returned URLs collect in the static list that getSendDate later sends as src.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.adapter.AllOrderListGroupAdapter;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.OrderListBean;
import com.kh.shopmerchants.bean.RpUpLoad;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.dialog.UploadOrderNumberDialog;
import com.kh.shopmerchants.dialog.UploadOrderNumberNextDialog;
import com.kh.shopmerchants.dialog.UploadOrderNumberNextOrdinaryDialog;
import com.kh.shopmerchants.dialog.UploadOrderNumberWithoutDialog;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.kh.shopmerchants.util.SPUtils;
import com.kh.shopmerchants.view.CustomHelperHead2;
import com.kh.shopmerchants.view.PhotoView4;
import com.kh.shopmerchants.view.ZFlowLayout;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.constant.ConstantStr;
import com.norvivex.common.interfaces.IDialogOnClickItem;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.InputMethodUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.dialog.BottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

/**
 * Implements the search box's text watcher and editor action, SmartRefreshLayout's refresh and
 * load-more callbacks, and TakePhoto's result and permission callbacks, so one object receives
 * every event this screen handles.
 */
public class SeachMallOrderActivity extends BaseActivity implements TextWatcher, OnRefreshListener, OnLoadMoreListener, TextView.OnEditorActionListener, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * One-based page number sent as pageNum. onRefresh and a successful shipment reset it to 1,
     * and onLoadMore raises it by one.
     */
    private   int page = 1;
    /**
     * Value sent as the sort query parameter. A keyboard search resets it to 1, and each tab
     * select or reselect passes it through TextsUtils.sortChange before the refresh.
     */
    private   int sort = 1;
    private boolean isHttpType = false;
    private String sortStr = ConstantStr.getName(0);
    private int pageNumber = 1;
    private AllOrderListGroupAdapter allOrderListGroupAdapter;
    private EditText dialogOrderUpNumberNext;
    /**
     * Rows gathered across pages and handed to the adapter as one list. searchPost appends to it,
     * refreshes clear it, and the order actions remove single rows from it.
     */
    private List<OrderListBean.DataBean.ListBean> data;
    public ArrayList<OrderListBean.DataBean.ListBean> dateList;
    /**
     * Last parsed search response. onLoadMore reads its hasNextPage flag, so before the first
     * response arrives no further page is requested.
     */
    private OrderListBean orderEcommendNewBean;
    /**
     * These five fields hold the shipping values chosen in a dialog just before they are passed to
     * getSendDate.
     */
    private String expressListId;
    private int detailId;
    private String expressNum;
    private String src;
    private int logisticsType;



    @BindView(R.id.fl_tab)
    TabLayout flTab;
    @BindView(R.id.keyword_fl)
    ZFlowLayout keywordFl;
    @BindView(R.id.ll_center_top)
    LinearLayout llCenterTop;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.history_fl)
    ZFlowLayout historyFl;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.fl_auto_search)
    EditText flAutoSearch;
    @BindView(R.id.iv_deletes)
    ImageView ivDeletes;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.ll_search_sr)
    LinearLayout llSearchSr;
    @BindView(R.id.drawer_layout)
    LinearLayout drawerLayout;

    @BindView(R.id.ss_fresh)
    SmartRefreshLayout ssFresh;
    @BindView(R.id.ss_list)
    RecyclerView ssList;

    @BindView(R.id.ll_search_all)
    LinearLayout llSearchAll;

    @BindView(R.id.tv_search_left)
    TextView tvSearchLeft;
    @BindView(R.id.fl_search_right)
    FrameLayout flSearchRight;
    @BindView(R.id.iv_search_right)
    ImageView ivSearchRight;
    @BindView(R.id.tv_search_right)
    TextView tvSearchRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Comma-joined image paths. upLoadHead sets it to the newest returned path, and deleteClick
     * rebuilds it from the remaining URLs.
     */
    public static String foodImg = "";
    /**
     * These static fields hold photo-capture state shared between the dialogs, the photo view and
     * the TakePhoto callbacks. Because they outlive any one instance, initView, initPhoto and
     * onDestroy reset them.
     */
    public static TakePhoto takePhoto;
    public static CustomHelperHead2 customHelper;
    public static List<TImage> images;
    public static InvokeParam invokeParam;
    public static PhotoView4 tvPhoneView;
    /**
     * Full URLs of the uploaded shipping photos. The second shipping option joins them with commas
     * into src.
     */
    public static List<String> list;
    @BindView(R.id.mtab_layout)
    LinearLayout mtabLayout;

    /**
     * Opens the search screen with no extras; it starts with an empty query and shows the history
     * panel.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SeachMallOrderActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, or the @BindView fields would find no
        // views.
        setContentView(R.layout.activity_seach_order);
        ButterKnife.bind(this);
        llTop.setVisibility(View.GONE);

        // The header layout is inflated with no parent and wrapped in CustomHelperHead2.
        // initPopupWindow later uses that helper to start a capture.
        View customView = LayoutInflater.from(this).inflate(R.layout.common_layout_head3, null);
        customHelper = CustomHelperHead2.of(customView);
        // Images and list are static, so new lists are made for each screen; otherwise photos from
        // an earlier screen would be sent.
        images = new ArrayList<>();
        list = new ArrayList<>();

        data = new ArrayList<>();
        dateList = new ArrayList<>();
    }

    @Override
    public void initData() {
        // dataSet must run before addData, because it creates the adapter that addData attaches
        // its listeners to. tabSet builds the tabs that onEditorAction later selects.
        topSet();
        initHistory();
        dataSet();
        tabSet();
    }

    @Override
    public void addData() {

        // The first listener handles clicks on single order lines (OrderDetailViewListBean). The
        // second, further down, handles clicks on whole orders.
        allOrderListGroupAdapter.setItemListener(new AllOrderListGroupAdapter.HomeProductCategoryItemListener() {
            @Override
            public void ItemListClick(OrderListBean.DataBean.ListBean.OrderDetailViewListBean lItem, View view) {
                if (view.getId() == R.id.item_chrlid_all_order_up_order_num) {

                    // Only lines with detail status 3 offer the shipping dialog.
                    if (lItem.getOrderDetailStatus() == 3) {
                        // isClickAllowed gates each action so repeated taps do not open several
                        // dialogs or screens.
                        if (OrdinaryUtil.isClickAllowed()) {
                            UploadOrderNumberDialog uploadOrderNumberDialog = new UploadOrderNumberDialog(SeachMallOrderActivity.this);
                            uploadOrderNumberDialog.show();
                            uploadOrderNumberDialog.setItemListener(new UploadOrderNumberDialog.DetailSpecificationListener() {
                                @Override
                                public void ItemListClick(View view, String phone) {
                                    if (view.getId() == R.id.dialog_order_up_number_next) {
                                        uploadOrderNumberDialog.dismiss();
                                        // The string from the first dialog picks the next dialog
                                        // and the logistics type sent: "1" sends type 1, "2" sends
                                        // type 0 and "3" sends type 2.
                                        if (phone.equals("1")) {
                                            UploadOrderNumberNextDialog uploadOrderNumberNextDialog = new UploadOrderNumberNextDialog(SeachMallOrderActivity.this);
                                            uploadOrderNumberNextDialog.show();
                                            uploadOrderNumberNextDialog.setItemListener(new UploadOrderNumberNextDialog.DetailSpecificationListener() {
                                                @Override
                                                public void ItemListClick(View view, String number) {
                                                    if (view.getId() == R.id.dialog_order_input_number_next) {
                                                        // The number input view passes through this same
                                                        // callback; it is kept in a field, and nothing is
                                                        // sent at this step.
                                                        dialogOrderUpNumberNext = (EditText) view;
                                                        int sdkInt = Build.VERSION.SDK_INT;
                                                    } else if (view.getId() == R.id.dialog_order_send) {

                                                        //发货：提交订单发货申请填写物流单号
                                                        detailId = lItem.getOrderDetailId();
                                                        logisticsType = 1;
                                                        // The company and number are read from static fields
                                                        // of UploadOrderNumberNextDialog, so that dialog
                                                        // must have filled them before its send button fires
                                                        // this branch.
                                                        expressListId = String.valueOf(UploadOrderNumberNextDialog.mExpressListBean.getExpressListId());
                                                        expressNum = UploadOrderNumberNextDialog.getExpressNum;
                                                        src = "";
                                                        uploadOrderNumberNextDialog.dismiss();
                                                        getSendDate(detailId, logisticsType, expressListId, expressNum, src);
                                                    }
                                                }
                                            });
                                        } else if (phone.equals("2")) {
                                            UploadOrderNumberNextOrdinaryDialog uploadOrderNumberNextOrdinaryDialog = new UploadOrderNumberNextOrdinaryDialog(SeachMallOrderActivity.this);
                                            uploadOrderNumberNextOrdinaryDialog.show();
                                            uploadOrderNumberNextOrdinaryDialog.setItemListener(new UploadOrderNumberNextOrdinaryDialog.DetailSpecificationListener() {
                                                @Override
                                                public void ItemListClick(View view, PhotoView4 tvPhone, String company, String content) {

                                                    // This callback does not check which view was
                                                    // clicked, so any call from the dialog submits the
                                                    // shipment with the typed company as expressNum.
                                                    detailId = lItem.getOrderDetailId();
                                                    logisticsType = 0;
                                                    expressListId = "";
                                                    expressNum = company;

                                                    // Joins the uploaded photo URLs with commas and no
                                                    // trailing comma. For example, ["a","b","c"] gives
                                                    // "a,b,c", and an empty list gives "".
                                                    StringBuffer sb = new StringBuffer();
                                                    for (int i = 0; i < list.size(); i++) {
                                                        if (i == 0) {
                                                            sb.append("");
                                                        } else {
                                                            sb.append(",");
                                                        }
                                                        sb.append(list.get(i));
                                                    }
                                                    src = sb.toString();

                                                    uploadOrderNumberNextOrdinaryDialog.dismiss();
                                                    getSendDate(detailId, logisticsType, expressListId, expressNum, src);
                                                }
                                            });

                                        } else if (phone.equals("3")) {
                                            // The third option sends the line with no company,
                                            // number or photos.
                                            UploadOrderNumberWithoutDialog uploadOrderNumberWithoutDialog = new UploadOrderNumberWithoutDialog(SeachMallOrderActivity.this);
                                            uploadOrderNumberWithoutDialog.show();
                                            uploadOrderNumberWithoutDialog.setItemListener(new UploadOrderNumberWithoutDialog.DetailSpecificationListener() {
                                                @Override
                                                public void ItemListClick(View view, String phone) {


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


                        }
                    } else if (lItem.getOrderDetailStatus() == 10 || lItem.getOrderDetailStatus() == 60) {
                        //查看物流
                        if (OrdinaryUtil.isClickAllowed()) {
                            Intent intent = new Intent();
                            intent.putExtra("detailid", lItem.getOrderDetailId());
                            intent.putExtra("img", lItem.getGoodsImg());
                            intent.setClass(SeachMallOrderActivity.this, LookLogisticsActivity.class);
                            SeachMallOrderActivity.this.startActivity(intent);
                        }
                    }
                } else if (view.getId() == R.id.item_chrlid_all_order_after_sales) {
                    // Status 3 also allows an after-sales request. It passes the line id, an empty
                    // string, 0 and the line item itself.
                    if (lItem.getOrderDetailStatus() == 3) {
                        //申请售后
                        if (OrdinaryUtil.isClickAllowed()) {
                            FlashApplyAfterSalesActivity.start(SeachMallOrderActivity.this, lItem.getOrderDetailId(), "", 0, lItem);

                        }
                    }
                }
            }
        });
        // Order-level clicks. Several view ids are matched only so that they do nothing.
        allOrderListGroupAdapter.setItemListener(new AllOrderListGroupAdapter.AllOrderItemListener() {
            @Override
            public void ItemListClick(OrderListBean.DataBean.ListBean lItem, View view) {
                if (view.getId() == R.id.item_order_face_order) {

                } else if (view.getId() == R.id.item_order_credentials) {

                } else if (view.getId() == R.id.item_order_submit_purchase) {

                } else if (view.getId() == R.id.item_order_state_caozuo_order) {
                    if (OrdinaryUtil.isClickAllowed()) {
                        // Status 2 submits the order to submitToUnSend, and status 0 confirms
                        // payment through receiveMoney. Any other status does nothing.
                        if (lItem.getOrderStatus() == 2) {
                            getAllotCompanyDate(lItem);
                        } else if (lItem.getOrderStatus() == 0) {
                            getPayCompanyDate(lItem);
                        }
                    }

                } else if (view.getId() == R.id.item_order_change_orders) {
                    if (lItem.getOrderStatus() == 0) {
                        if (OrdinaryUtil.isClickAllowed()) {
                            isHttpType = true;
                            UpdatePriceOrderActivity.start(SeachMallOrderActivity.this, lItem);
                        }
                    }
                } else if (view.getId() == R.id.item_order_delet_orders) {
                    // Closing an order is only offered while its status is 0.
                    if (lItem.getOrderStatus() == 0 && OrdinaryUtil.isClickAllowed()) {
                        getCloseCompanyDate(lItem);
                    }
                } else if (view.getId() == R.id.item_order_order_linear || view.getId() == R.id.item_chrlid_all_order_linear) {
                    LogUtils.e("===========itemOrderOrderLinear================");
                    if (OrdinaryUtil.isClickAllowed()) {
                        MallOrderDetailActivity.start(SeachMallOrderActivity.this, lItem.getOrderId(), lItem.getOrderStatus());

                    }
                }
            }
        });

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {

    }


    /**
     * Also called as onRefresh(null) from history chips and tab changes; the layout argument is
     * never read, so null is accepted.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        if (data != null && data.size() > 0) {
            data.clear();
        }
        searchPost();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // A new page is requested only when the last response reported more. Otherwise a toast is
        // shown and page stays the same.
        if (orderEcommendNewBean != null && orderEcommendNewBean.getData().isHasNextPage()) {
            page++;
            searchPost();
        } else {
            Uiutils.showToast("没有更多");
        }
    }


    @OnClick({R.id.tv_clear, R.id.iv_deletes, R.id.tv_search_left})
    public void onClick(View v) {
        // The back text closes the screen, the clear text wipes saved keywords, and the delete
        // icon empties the box, which in turn brings back the history panel through onTextChanged.
        switch (v.getId()) {
            case R.id.tv_search_left:
                finish();
                break;
            case R.id.tv_clear:
                // History is cleared in storage first, and then the panel is rebuilt so the
                // removed chips disappear.
                SPUtils.getInstance(SeachMallOrderActivity.this).cleanHistory();
                initHistory();
                break;
            case R.id.iv_deletes:
                flAutoSearch.setText("");
                break;
        }
    }

    private void initHistory() {
        // This local array hides the data field; it holds the saved keywords, not orders.
        final String[] data = SPUtils.getInstance(this).getHistoryList();
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // Each chip gets a 10-pixel margin on every side.
        layoutParams.setMargins(10, 10, 10, 10);
        // Old chips are removed first so that rebuilding after every edit does not add the same
        // chips twice.
        historyFl.removeAllViews();
        for (int i = 0; i < data.length; i++) {
            // Returns at the first empty entry, so no entry after a blank one is shown.
            if (TextsUtils.isEmpty(data[i])) {
                return;
            }
            // A final copy of the index lets the click listener read the keyword for its own chip.
            final int j = i;
            View view = getLayoutInflater().inflate(R.layout.adapter_search_keyword, null);
            TextView keyWordTv = view.findViewById(R.id.tv_content);
            keyWordTv.setText(data[j]);
            keyWordTv.setBackgroundResource(R.drawable.bg_gay_r2);

            historyFl.addView(view, layoutParams);

            keyWordTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the text fires onTextChanged, which shows the result panel and
                    // clears old rows; the refresh then loads page 1 for that keyword.
                    flAutoSearch.setText(data[j]);
                    onRefresh(null);
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any non-empty text shows the result panel and clears the current rows, so results for an
        // older query never stay beside a new one.
        if (!TextsUtils.isEmpty(s.toString())) {
            ivDeletes.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
            llSearchSr.setVisibility(View.VISIBLE);
            if (data != null) {
                data.clear();
                allOrderListGroupAdapter.onRefresh(data);
            }
        } else {
            ivDeletes.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
            llSearchSr.setVisibility(View.GONE);
            // Empty text hides the keyboard and rebuilds the history panel, since a new keyword
            // may have been saved meanwhile.
            InputMethodUtils.hideKeyboard(this, flAutoSearch);
            initHistory();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void searchPost() {
        // The keyword is saved on every request, including load-more pages.
        SPUtils.getInstance(this).save(TextsUtils.getTexts(flAutoSearch));
        // Clears the no-more-data state, so load-more works again after an earlier search reached
        // its end.
        ssFresh.setNoMoreData(false);
        // For example, page 2 with the keyword "a b" and sort 1 builds
        // "/sellerorder/searchOrderapp?pageNum=2&pageSize=10&appKeywords=a%20b&sort=1"; Uri.encode
        // escapes the space.
        String url = "/sellerorder/searchOrderapp" + "?pageNum=" + page + "&pageSize=10" + "&appKeywords=" + Uri.encode(TextsUtils.getTexts(flAutoSearch)) + "&sort=" + sort;
        HttpUtils.useGet(this, url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {

                // Both indicators are finished, because either a pull-to-refresh or a load-more
                // may have started this request.
                ssFresh.finishRefresh();
                ssFresh.finishLoadMore();
                LogUtil.e(json + "============json===============");
                if (!TextUtils.isEmpty(json)) {
                    // Across this file, a response code of 1 is treated as success.
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        orderEcommendNewBean = JsonParseUtil.jsonToBeen(json, OrderListBean.class);
                        // Rows are appended rather than replaced, so loaded pages add up.
                        // onRefresh has already cleared the list for page 1.
                        data.addAll(orderEcommendNewBean.getData().getList());
                        allOrderListGroupAdapter.onRefresh(data);
                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                    }
                }
            }

        });
    }


    private void topSet() {
        llTop.setVisibility(View.GONE);
        flAutoSearch.addTextChangedListener(this);

        if (TextUtils.equals("1", "4")) {
            llSearchAll.setBackgroundColor(ContextCompat.getColor(this, R.color.color63d017));
            Drawable dw = getResources().getDrawable(R.mipmap.iv_back_white);
            dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
            tvSearchLeft.setCompoundDrawables(dw, null, null, null);


            Drawable dws = getResources().getDrawable(R.mipmap.search_icon);
            dws.setBounds(0, 0, dws.getMinimumWidth(), dws.getMinimumHeight());
            flAutoSearch.setCompoundDrawables(dws, null, null, null);

        }
    }

    private void dataSet() {
        data = new ArrayList<>();
        allOrderListGroupAdapter = new AllOrderListGroupAdapter(this, 2);
        // A grid with one column, vertical and not reversed, lays items out as a plain list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseContext(), 1);
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        ssList.setLayoutManager(gridLayoutManager);
        ssList.setAdapter(allOrderListGroupAdapter);
        // The activity handles pull-to-refresh, load-more and the keyboard search action itself.
        ssFresh.setOnRefreshListener(this);
        ssFresh.setOnLoadMoreListener(this);
        flAutoSearch.setOnEditorActionListener(this);
    }

    private void tabSet() {
        try {
            // One tab is added for each string in R.array.type_tab, labelled with that string.
            String[] strings = getResources().getStringArray(R.array.type_tab);
            for (int i = 0; i < strings.length; i++) {
                flTab.addTab(flTab.newTab());
                flTab.getTabAt(i).setText(strings[i]);
            }
            if (TextUtils.equals("1", "4")) {
                flTab.setTabTextColors(ContextCompat.getColor(this, R.color.color000000), ContextCompat.getColor(this, R.color.color63d017));
            }
            flTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Select and reselect do the same thing, so tapping the current tab also
                    // changes sort and reruns the search.
                    sortStr = ConstantStr.getName(tab.getPosition());
                    sort = TextsUtils.sortChange(sort);
                    onRefresh(null);

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    sortStr = ConstantStr.getName(tab.getPosition());
                    sort = TextsUtils.sortChange(sort);
                    onRefresh(null);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.toString() + getString(R.string.try_error));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Key events other than ACTION_DOWN are consumed and ignored. A null event, as sent by an
        // IME action, goes on to the search.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return true;
        //实现搜索操作
        sort = 1;
        sortStr = ConstantStr.getName(0);
        // The search runs through the tab listener: onTabSelected fires if another tab was active,
        // and onTabReselected fires if tab 0 already was. Either way sort, just reset to 1, goes
        // through sortChange and then onRefresh runs.
        flTab.getTabAt(0).select();
        return true;
    }

    /**
     * 发货
     */
    private void getSendDate(int detailIdList, int loGisticsType, String expressListId, String expressNum, String src) {
        HttpParams httpParams = new HttpParams();
        // A single line id is sent under the name detailIdList.
        httpParams.put("detailIdList", detailIdList);
        httpParams.put("logisticsType", loGisticsType);
        httpParams.put("expressListId", expressListId);
        httpParams.put("expressNum", expressNum);
        httpParams.put("src", src);
        HttpUtils.postParams(this, "/mallorder/uploadExpressNum", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!json.isEmpty()) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        // On success the search is reloaded from page 1 so the shipped line shows
                        // its new status; a failure only shows a toast.
                        page = 1;
                        if (data != null && data.size() > 0) {
                            data.clear();
                        }
                        searchPost();
                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast("上传物流信息失败");
                    }
                }
            }
        });
    }

    private void getAllotCompanyDate(OrderListBean.DataBean.ListBean lItem) {
        HttpParams httpParams = new HttpParams();
        // The order id is sent as orderIds to submitToUnSend.
        httpParams.put("orderIds", lItem.getOrderId());
        HttpUtils.postParams(this, "/sellerorder/submitToUnSend", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ssFresh.finishLoadMore();
                ssFresh.finishRefresh();
                if (!json.isEmpty()) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Toast.makeText(SeachMallOrderActivity.this, successBean.getMessage(), Toast.LENGTH_SHORT).show();
                        // List.remove(Object) uses equals, so the row removed is the item the
                        // adapter passed in; onLoad then redraws without a new request.
                        data.remove(lItem);
                        allOrderListGroupAdapter.onLoad(data);
                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast("操作失败");
                    }
                }
            }
        });
    }

    private void getPayCompanyDate(OrderListBean.DataBean.ListBean lItem) {
        HttpParams httpParams = new HttpParams();
        // Confirms payment for one order; on success the row leaves the list in the same way.
        httpParams.put("orderId", lItem.getOrderId());
        HttpUtils.postParams(this, "/sellerorder/receiveMoney", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ssFresh.finishLoadMore();
                ssFresh.finishRefresh();
                if (!json.isEmpty()) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Toast.makeText(SeachMallOrderActivity.this, successBean.getMessage(), Toast.LENGTH_SHORT).show();
                        data.remove(lItem);
                        allOrderListGroupAdapter.onLoad(data);
                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast("操作失败");
                    }
                }
            }
        });
    }

    /**
     * 关闭订单
     */
    private void getCloseCompanyDate(OrderListBean.DataBean.ListBean orderId) {
        HttpParams httpParams = new HttpParams();
        // Closes one order; on success the row is removed locally, without reloading the search.
        httpParams.put("orderId", orderId.getOrderId());//订单id
        HttpUtils.postParams(this, "/sellerorder/closeOrder", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                ssFresh.finishLoadMore();
                ssFresh.finishRefresh();
                if (!json.isEmpty()) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Toast.makeText(SeachMallOrderActivity.this, successBean.getMessage(), Toast.LENGTH_SHORT).show();
                        data.remove(orderId);
                        allOrderListGroupAdapter.onLoad(data);
                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast("操作失败");
                    }
                }
            }
        });
    }

    public void defaultImg(List<String> list) {
        // Without a bound photo view there is nothing to update.
        if (tvPhoneView == null) {
            return;
        }
        tvPhoneView.setList(list, this);
        tvPhoneView.setClick(new PhotoView4.Click() {
            @Override
            public void click(View view) {//添加照片
                // Tapping the add cell opens the capture-source picker.
                initPopupWindow(view);

            }

            @Override
            public void clickMore(View view, int i) {
                if (list != null && list.size() > 0) {
                }
            }

            @Override
            public void deleteClick(View view, int i) {
                if (list != null && list.size() > 0) {
                    // Removes the photo at index i and rebuilds foodImg from what remains. For
                    // example, ["a","b","c"] with i = 1 gives "a,c".
                    list.remove(i);
                    foodImg = "";
                    for (int j = 0; j < list.size(); j++) {
                        if (list.size() - 1 == j) {
                            foodImg = foodImg + list.get(j);
                        } else {
                            foodImg = foodImg + list.get(j) + ",";
                        }
                    }

                }
                // The view is refreshed even when nothing was removed, so it always matches the
                // list.
                tvPhoneView.setList(list, SeachMallOrderActivity.this);
            }
        });
    }

    private void initPopupWindow(View v) {
        List<String> phone = new ArrayList<>();
        // Picker options come from R.array.photo, and the chosen index is passed to customHelper
        // along with the TakePhoto instance.
        String[] array = getResources().getStringArray(R.array.photo);
        for (int i = 0; i < array.length; i++) {
            phone.add(array[i]);
        }
        BottomDialog dialog = new BottomDialog(this).setList(phone).setItemClick(new IDialogOnClickItem() {
            @Override
            public void sure(int index) {
                customHelper.onClick(v, getTakePhoto(), index);
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    @Override
    protected void initPhoto(Bundle savedInstanceState) {
        // takePhoto is cleared first so that getTakePhoto builds an instance bound to this
        // activity before restoring any saved capture state.
        takePhoto = null;
        getTakePhoto().onCreate(savedInstanceState);
        super.initPhoto(savedInstanceState);
    }

    public TakePhoto getTakePhoto() {
        // takePhoto is static; initPhoto clears it, so it is built again for each new screen.
        if (takePhoto == null) {
            // The implementation is wrapped by TakePhotoInvocationHandler, so its calls go through
            // invoke() here for permission checks.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant result into a permission type and lets PermissionManager resume the
        // action stored in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // When permission is still pending, the requested action is kept statically until
        // onRequestPermissionsResult hands it back.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            /**
             * 如果是等待授权，记录好将要执行的动作 调用
             */
            SeachMallOrderActivity.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own capture state before the activity's state is saved.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Capture and crop results go to TakePhoto first, and it reports back through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the compressed path of the first image is uploaded; the other images are only
        // stored in images.
        upLoadHead(result.getImages().get(0).getCompressPath());
        for (int i = 0; i < result.getImages().size(); i++) {
            // Inserting at index i puts the new batch at the front in its own order. For example,
            // existing [x] plus new [a,b] becomes [a,b,x].
            images.add(i, result.getImages().get(i));
        }
        // New images were inserted at the front, so once the total passes three the loop drops the
        // oldest entries from the end, keeping three.
        if (images.size() > 3) {
            // For example, 2 stored images plus 2 new ones make 4; temp is 1, so the last one is
            // removed, leaving 3.
            int temp = images.size() - 3;
            for (int i = 0; i < temp; i++) {
                images.remove(images.size() - 1);
            }
        }


    }

    @Override
    public void takeFail(TResult result, String msg) {
        Uiutils.showToast(getString(R.string.image_error));
    }

    @Override
    public void takeCancel() {
        Uiutils.showToast(getString(R.string.image_cancel));
    }

    @Override
    protected void onDestroy() {
        // Static references are dropped so that they do not keep this activity after it is
        // destroyed. images and list are replaced in initView instead.
        takePhoto = null;
        customHelper = null;
        tvPhoneView = null;
        invokeParam = null;
        super.onDestroy();
    }

    private void upLoadHead(String path) {
        HttpParams params = new HttpParams();
        // The file is sent as a multipart part, with useType set to "express".
        File file = new File(path);
        params.put("file", file);
        params.put("useType", "express");

        HttpUtils.postParams(this, "/upload/uploadImage", true, params, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Both the parsed code and the bean's own code must equal 1 before the path is
                // used.
                if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                    RpUpLoad rpUpLoad = JsonParseUtil.jsonToBeen(json, RpUpLoad.class);
                    if (rpUpLoad.getCode() == 1) {

                        foodImg = rpUpLoad.getData();//图片的地址

                        // The returned path is added to the fixed server base, so each successful
                        // upload adds one URL; defaultImg then redraws the photo view with it.
                        list.add("https://api.shop.example:8085/API" + foodImg);
                        LogUtil.e(list.size() + "=================================");
                        defaultImg(list);

                    }
                } else {
                    FailureBean failureBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                }
            }
        });

    }

}
