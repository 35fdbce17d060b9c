/*
 * Order search screen that shows saved history chips while the box is empty and a paged result
 * list once it has text. Searches are GET requests built from the typed text, the shared page
 * counter and the sort value. onRefresh restarts at page 1 with empty lists, and onLoadMore asks
 * for the next page only when the last response said one exists. Each success appends to dateList,
 * which is given to the adapter. Tabs, history chips, the keyboard action and completed row
 * actions all end in onRefresh, and row buttons post order or after-sale actions through
 * orderPost.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.adapter.OrderHistoryAllAdapter;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.OrderEcommendNewBean;
import com.kh.shopmerchants.bean.RefundIdBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.dialog.RefundCancelDialog;
import com.kh.shopmerchants.dialog.RefundMakeSureDialog;
import com.kh.shopmerchants.util.SPUtils;
import com.kh.shopmerchants.view.ZFlowLayout;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.constant.ConstantStr;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.InputMethodUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;

import java.util.ArrayList;
import java.util.List;

public class SeachOrderActivity extends BaseActivity implements TextWatcher, OnRefreshListener,
        OnLoadMoreListener, TextView.OnEditorActionListener {

    @BindView(R.id.tv_search_left)
    TextView tvSearchLeft;
    @BindView(R.id.fl_auto_search)
    EditText flAutoSearch;
    @BindView(R.id.iv_deletes)
    ImageView ivDeletes;
    @BindView(R.id.ll_center_top)
    LinearLayout llCenterTop;
    @BindView(R.id.tv_search_right)
    TextView tvSearchRight;
    @BindView(R.id.iv_search_right)
    ImageView ivSearchRight;
    @BindView(R.id.fl_search_right)
    FrameLayout flSearchRight;
    @BindView(R.id.ll_search_all)
    LinearLayout llSearchAll;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.keyword_fl)
    ZFlowLayout keywordFl;
    @BindView(R.id.history_fl)
    ZFlowLayout historyFl;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.fl_tab)
    TabLayout flTab;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.mtab_layout)
    LinearLayout mtabLayout;
    @BindView(R.id.ss_list)
    RecyclerView ssList;
    @BindView(R.id.ss_fresh)
    SmartRefreshLayout ssFresh;
    @BindView(R.id.ll_search_sr)
    LinearLayout llSearchSr;
    @BindView(R.id.drawer_layout)
    LinearLayout drawerLayout;

    public static void start(Context context) {
        Intent starter = new Intent(context, SeachOrderActivity.class);
        context.startActivity(starter);
    }

    /**
     * Every page loaded since the last refresh, in order: searchPost appends to it, the adapter is
     * handed this same list, and onRefresh empties it.
     */
    public ArrayList<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean> dateList;

    @Override
    public void initView() {
        setContentView(R.layout.activity_seach_order);
        ButterKnife.bind(this);
        llTop.setVisibility(View.GONE);
        dateList = new ArrayList<>();
    }

    @Override
    public void initData() {
        // topSet attaches the TextWatcher, initHistory draws the chips, dataSet creates the
        // adapter and the data list, and tabSet adds the tabs. dataSet must run before any
        // refresh, because onRefresh and searchPost use data and the adapter.
        topSet();
        initHistory();
        dataSet();
        tabSet();
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {

    }


    /**
     * The refreshLayout argument is never read, which is why the other callers pass null.
     * Resetting page and both lists first means the next response replaces the results instead of
     * appending to them.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        if (data != null && data.size() > 0) {
            data.clear();
        }
        dateList.clear();
        searchPost();
    }

    /**
     * 1-based page sent as pageNum: onRefresh resets it to 1, onLoadMore raises it, and it is
     * lowered again when a later page fails.
     */
    private int page = 1;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Before any successful search, orderEcommendNewBean is null, so load-more only shows the
        // toast. Example: page 1 came back with hasNextPage true, so page becomes 2 and searchPost
        // appends page 2.
        boolean isHasNextPage = orderEcommendNewBean != null && orderEcommendNewBean.getData().getPageInfo().isHasNextPage();
        if (isHasNextPage) {
            page++;
            searchPost();
        } else {
            Uiutils.showToast("没有更多");
            ssFresh.finishLoadMore();
        }
    }

    /**
     * Clearing the text here goes through onTextChanged, which switches back to the history panel.
     * tv_clear wipes the stored history and then redraws the chips from whatever history remains.
     */
    @OnClick({R.id.tv_search_left, R.id.iv_deletes, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_left:
                finish();
                break;
            case R.id.iv_deletes:
                flAutoSearch.setText("");
                break;
            case R.id.tv_clear:
                SPUtils.getInstance(this).cleanHistory();
                initHistory();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the chip area from the stored history on every call, removing the old chips first
     * so repeated calls do not duplicate them. All chips share one layout-params object with
     * 10-pixel margins.
     */
    private void initHistory() {
        final String[] data = SPUtils.getInstance(this).getHistoryList();
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        margin.setMargins(10, 10, 10, 10);
        historyFl.removeAllViews();
        for (int i = 0; i < data.length; i++) {
            // The first empty entry ends the loop and the method, so later entries are not shown:
            // ["a", "", "b"] gives one chip, "a".
            if (TextsUtils.isEmpty(data[i])) {
                return;
            }
            // j freezes the index for the click listener. Tapping a chip puts its text in the box,
            // which switches to the results panel through onTextChanged, and then starts a search
            // from page 1.
            final int j = i;
            View paramItemView;
            paramItemView = getLayoutInflater().inflate(R.layout.adapter_search_keyword, null);
            TextView keyWordTv = paramItemView.findViewById(R.id.tv_content);
            keyWordTv.setText(data[i]);
            keyWordTv.setBackgroundResource(R.drawable.bg_gay_r2);

            historyFl.addView(paramItemView, margin);
            keyWordTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    flAutoSearch.setText(data[j]);
                    onRefresh(null);
                }
            });
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Typing never starts a search by itself. Non-empty text shows the delete icon and the results
     * panel, empties data and hands that empty list to the adapter. Empty text shows the history
     * panel, hides the keyboard and redraws the history chips from storage.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextsUtils.isEmpty(s.toString())) {
            ivDeletes.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
            llSearchSr.setVisibility(View.VISIBLE);
            if (data != null) {
                data.clear();
                orderHistoryAllAdapter.setCompanyBeans(data);
            }
        } else {
            ivDeletes.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
            llSearchSr.setVisibility(View.GONE);
            //隐藏键盘
            InputMethodUtils.hideKeyboard(SeachOrderActivity.this, flAutoSearch);
            //更新历史
            initHistory();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Runs the search for the current box text, page and sort. The text is saved to history on
     * every call, including load-more and tab-triggered calls, and setNoMoreData(false) clears any
     * no-more-data state on the refresh layout.
     */
    private void searchPost() {
        SPUtils.getInstance(this).save(TextsUtils.getTexts(flAutoSearch));
        ssFresh.setNoMoreData(false);
        // Example: page 2 with the text "abc" and sort 2 gives
        // "/sm-order/orderssearch?pageNum=2&pageSize=10&keywords=abc&sort=2"; the text is
        // URL-encoded.
        String url = "/sm-order/orderssearch?pageNum=" + page + "&pageSize=10&keywords="
                + Uri.encode(TextsUtils.getTexts(flAutoSearch)) + "&sort=" + sort;
        HttpUtils.useGet(this, url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String result) {
                // Both the refresh and load-more indicators are stopped on every response,
                // whichever one started this call.
                ssFresh.finishRefresh();
                ssFresh.finishLoadMore();
                if (!TextUtils.isEmpty(result)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(result);
                    if (code == 1) {
                        orderEcommendNewBean = JsonParseUtil.jsonToBeen(result, OrderEcommendNewBean.class);
                        // The new page is appended, not substituted; onRefresh is what empties
                        // dateList before page 1, so pages 1 and 2 of a search show together.
                        dateList.addAll(orderEcommendNewBean.getData().getPageInfo().getList());
                        //设置适配器
                        orderHistoryAllAdapter.setCompanyBeans(dateList);
                    } else {
                        // A non-1 code leaves the list unchanged and shows no message; a failed
                        // load-more gives its page back.
                        FailureBean bean = JsonParseUtil.jsonToBeen(result, FailureBean.class);
                        if (page > 1) {
                            page--;
                        }
                    }
                }
            }
        });
    }

    private OrderHistoryAllAdapter orderHistoryAllAdapter;

    /**
     * Registers this activity as the box's TextWatcher, which drives the panel switching in
     * onTextChanged.
     */
    private void topSet() {
        llTop.setVisibility(View.GONE);
        flAutoSearch.addTextChangedListener(this);
        if (TextUtils.equals("1", "4")) {
            llSearchAll.setBackgroundColor(ContextCompat.getColor(this, R.color.color63d017));
            Drawable drawable = getResources().getDrawable(R.mipmap.iv_back_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                    .getMinimumHeight());
            tvSearchLeft.setCompoundDrawables(drawable, null, null, null);
            //左侧图片
            Drawable drawables = getResources().getDrawable(R.mipmap.search_icon);
            drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables
                    .getMinimumHeight());
            flAutoSearch.setCompoundDrawables(drawables, null, null, null);

        }
    }

    /**
     * A one-column GridLayoutManager gives a plain vertical list. The item listener and the
     * refresh, load-more and editor-action hooks are all registered here, so none of them fire
     * before this runs.
     */
    private void dataSet() {
        data = new ArrayList<>();
        orderHistoryAllAdapter = new OrderHistoryAllAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseContext(), 1);
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        ssList.setLayoutManager(gridLayoutManager);
        ssList.setAdapter(orderHistoryAllAdapter);
        // The row buttons act as in OrderHistoryAllFragment; each success reloads the results.
        orderHistoryAllAdapter.setOnItemClickListener(new OrderHistoryAllAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, OrderEcommendNewBean.DataBean.PageInfoBean.ListBean bean) {
                final HttpParams httpParams = new HttpParams();
                // With after-sale status 0 the request carries orderId. The cancel button posts
                // refuseToSend; otherwise order status 2 posts sendGoods and 80 posts
                // orderreceiving, and any other status sends nothing.
                if (bean.getAfterSaleStatus() == 0) {
                    httpParams.put("orderId", bean.getOrderId());
                    if (view.getId() == R.id.item_order_ecommended_cancel) {
                        orderPost("/sm-order/refuseToSend", httpParams);
                    } else if (bean.getOrderStatus() == 2) {
                        orderPost("/sm-order/sendGoods", httpParams);
                    } else if (bean.getOrderStatus() == 80) {
                        orderPost("/sm-order/orderreceiving", httpParams);
                    }
                } else if (bean.getAfterSaleStatus() == 10 && view.getId() == R.id.item_order_ecommended_cancel) {
                    final RefundCancelDialog refundCancelDialog = new RefundCancelDialog(SeachOrderActivity.this, bean.getOrderDetailViewList());
                    refundCancelDialog.show();
                    refundCancelDialog.setItemListener(new RefundCancelDialog.DetailSpecificationListener() {
                        @Override
                        public void ItemListClick(String mGetDefult, List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> getDefult) {
                            refundCancelDialog.dismiss();
                            // The chosen detail ids are joined with commas, with none before the
                            // first: ids 5 and 7 give "5,7".
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < getDefult.size(); i++) {
                                stringBuffer.append(i == 0 ? "" : ",").append(getDefult.get(i).getOrderDetailId());
                            }
                            httpParams.put("detailIdList", stringBuffer.toString());
                            httpParams.put("refuseReason", mGetDefult);
                            orderPost("/sm-order/cancelAfterSaleApply", httpParams);
                        }
                    });
                } else if (bean.getAfterSaleStatus() == 10) {
                    final RefundMakeSureDialog refundMakeSureDialog = new RefundMakeSureDialog(SeachOrderActivity.this, bean.getOrderDetailViewList());
                    refundMakeSureDialog.show();
                    refundMakeSureDialog.setItemListener(new RefundMakeSureDialog.DetailSpecificationListener() {
                        @Override
                        public void ItemListClick(List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean.OrderDetailViewListBean> mGetDefult) {
                            refundMakeSureDialog.dismiss();
                            // Each chosen detail becomes a RefundIdBean holding its price and
                            // detail id, and Gson turns the list into one JSON array string under
                            // listString.
                            ArrayList<RefundIdBean> dateLait = new ArrayList<>();
                            for (int i = 0; i < mGetDefult.size(); i++) {
                                RefundIdBean refundIdBean = new RefundIdBean();
                                refundIdBean.setBuyerPrice(mGetDefult.get(i).getGoodsPrice());
                                refundIdBean.setDetailId(mGetDefult.get(i).getOrderDetailId());
                                dateLait.add(refundIdBean);
                            }
                            httpParams.put("listString", new Gson().toJson(dateLait));
                            orderPost("/sm-order/confirmRefund", httpParams);
                        }
                    });
                }
            }
        });
        ssFresh.setOnRefreshListener(this);
        ssFresh.setOnLoadMoreListener(this);
        flAutoSearch.setOnEditorActionListener(this);
    }

    //接单、拒绝、出货、售后
    private void orderPost(String url, HttpParams httpParams) {
        // Shared by every row action. Success shows the server message and reloads from page 1 so
        // the list is fetched again. Failure only shows the message, and an empty response does
        // nothing.
        HttpUtils.postParams(this, url, true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!TextUtils.isEmpty(json)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(json);
                    if (code == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        onRefresh(null);
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * The last successful search response, kept only so onLoadMore can read hasNextPage; failures
     * leave the previous one in place.
     */
    private OrderEcommendNewBean orderEcommendNewBean;

    /**
     * Separate from dateList: onRefresh and onTextChanged only empty it, and the emptied list is
     * what onTextChanged gives the adapter.
     */
    private List<OrderEcommendNewBean.DataBean.PageInfoBean.ListBean> data;

    /**
     * Adds one tab per entry of R.array.type_tab. The selection listener is attached only after
     * all tabs exist, so adding them does not start a search.
     */
    private void tabSet() {
        try {
            String[] titles = getResources().getStringArray(R.array.type_tab);
            for (int i = 0; i < titles.length; i++) {
                flTab.addTab(flTab.newTab());
                flTab.getTabAt(i).setText(titles[i]);
            }
            if (TextUtils.equals("1", "4")) {//设置tab颜色
                flTab.setTabTextColors(ContextCompat.getColor(this, R.color.color000000), ContextCompat.getColor
                        (this, R.color.color63d017));
            }
            flTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // sort is fed back through TextsUtils.sortChange, so its next value depends on
                    // its current one and not on which tab was tapped; onRefresh then searches
                    // from page 1.
                    sortStr = ConstantStr.getName(tab.getPosition());
                    sort = TextsUtils.sortChange(sort);
                    onRefresh(null);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselecting the current tab does the same work as selecting a new one, so
                    // tapping it again also changes sort and searches again.
                    sortStr = ConstantStr.getName(tab.getPosition());
                    sort = TextsUtils.sortChange(sort);
                    onRefresh(null);
                }
            });
        } catch (Exception e) {
            // Any failure while building the tabs is only logged. Tabs added before it stay, and
            // the listener may never be attached.
            e.printStackTrace();
            LogUtil.e(e.toString() + this.getString(R.string.try_error));
        }
    }

    /**
     * Sent as the sort query parameter; it starts at 1 and onEditorAction sets it back to 1 before
     * tab 0 is selected.
     */
    private int sort = 1;

    private String sortStr = ConstantStr.getName(0);

    /**
     * The editor action searches indirectly. It resets sort state and selects tab 0, which runs
     * onTabSelected, or onTabReselected if tab 0 was already selected. Either one toggles sort
     * once and refreshes. A key's up event is ignored. Returning true consumes the action.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return true;
        sort = 1;
        sortStr = ConstantStr.getName(0);
        flTab.getTabAt(0).select();
        return true;
    }
}
