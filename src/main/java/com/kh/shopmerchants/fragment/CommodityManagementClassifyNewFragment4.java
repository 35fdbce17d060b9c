/*
 * Shows a merchant's products in a pull-to-refresh, paged list that can be filtered through a
 * two-level category picker in a right-side drawer. onCreateView binds the views and calls
 * initDeta, which requests the category tree and the first product page, then wires every
 * listener. Each product load goes through getShopClassifyList, which reads the shared pageNum and
 * categoryId and appends the returned page to dateList. Callers wanting a fresh list therefore set
 * pageNum to 1 and clear dateList first. Item buttons toggle shelf state, delete, check flash-send
 * eligibility or open the edit screen. Successful shelf and delete changes reload the list the
 * same way.
 */
package com.kh.shopmerchants.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.activity.AddFlashSendActivity;
import com.kh.shopmerchants.activity.CommodityManagementActivity;
import com.kh.shopmerchants.activity.CommodityManagementEditActivity;
import com.kh.shopmerchants.activity.UserLoginActivity;
import com.kh.shopmerchants.adapter.CommodityManagementClassifyLeftNewDrawerAdapter;
import com.kh.shopmerchants.adapter.CommodityManagementClassifyRightNewAdapter;
import com.kh.shopmerchants.adapter.CommodityManagementClassifyRightNewDrawerAdapter;
import com.kh.shopmerchants.bean.CheckSputQuickDeliveryBean;
import com.kh.shopmerchants.bean.CommodityManagementClassifyProductListBean;
import com.kh.shopmerchants.bean.CommosityMallClassifyBean;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.TextsUtils;
import com.norvivex.common.utils.Uiutils;

import java.util.ArrayList;

public class CommodityManagementClassifyNewFragment4 extends Fragment implements TextWatcher {


    @BindView(R.id.classify_right_recyclerview)
    RecyclerView classifyRightRecyclerview;
    @BindView(R.id.classify_right_edittext)
    CheckBox classifyRightEdittext;
    @BindView(R.id.classify_left_recyclerview)
    RecyclerView classifyLeftRecyclerview;
    @BindView(R.id.classify_drop_right_recyclerview)
    RecyclerView classifyDropRightRecyclerview;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.classify_right_reset)
    TextView classifyRightReset;
    /**
     * Root view inflated in onCreateView and returned to the fragment manager.
     */
    private View view;
    //商品
    private CommodityManagementClassifyRightNewAdapter commodityManagementClassifyRightAdapter;
    /**
     * Lists the top-level categories; the tapped entry decides which subcategories the drawer's
     * second list shows.
     */
    private CommodityManagementClassifyLeftNewDrawerAdapter commodityManagementClassifyLeftAdapter;
    /**
     * Last parsed product page. onLoadMore reads its hasNextPage to decide whether another page
     * exists.
     */
    private CommodityManagementClassifyProductListBean commodityManagementClassifyLeftBean;

    /**
     * Products accumulated across all loaded pages. The product adapter is always handed this
     * whole list, not just the newest page.
     */
    private ArrayList<CommodityManagementClassifyProductListBean.DataBean.ListBean> dateList;

    private String keys = "";
    /**
     * Page index sent to the server, starting at 1. Refresh, filter changes, reset, resume and
     * shelf or delete changes set it back to 1; only load-more increases it.
     */
    private int pageNum = 1;

    private CommodityManagementClassifyRightNewDrawerAdapter commodityManagementClassifyRightNewDrawerAdapter;

    /**
     * Read from the "pageType" argument in initDeta.
     */
    private String getType;

    /**
     * Stores pageType in the arguments Bundle that initDeta reads back. The fragment must be
     * created through here, since initDeta calls getArguments() without a null check.
     */
    public static CommodityManagementClassifyNewFragment4 newInstance(String pageType) {
        Bundle args = new Bundle();
        args.putString("pageType", pageType);
        CommodityManagementClassifyNewFragment4 fragment = new CommodityManagementClassifyNewFragment4();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_commodity_management_classify_new, container, false);
        // Binding must come before initDeta, which uses the bound views at once.
        ButterKnife.bind(this, view);
        initDeta();
        return view;
    }

    @SuppressLint("NewApi")
    private void initDeta() {
        // The list must exist before any response can append to it.
        dateList = new ArrayList<>();
        getClassifyList();
        getShopClassifyList();

        // Locked closed so the user cannot swipe it open. openDrawer calls from code still work,
        // which leaves the checkbox as the way in.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        getType = getArguments().getString("pageType");

        // Pull-to-refresh starts again from page 1 and keeps the current category filter.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                dateList.clear();
                getShopClassifyList();
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 1 returned 10 items with hasNextPage true, so pageNum becomes 2
                // and the next response is appended, giving 20 items. If no page has loaded yet,
                // or the server reports no next page, a toast is shown and the footer is stopped.
                if (commodityManagementClassifyLeftBean != null && commodityManagementClassifyLeftBean.getData() != null && commodityManagementClassifyLeftBean.getData().isHasNextPage()) {
                    pageNum++;
                    getShopClassifyList();
                } else {
                    Uiutils.showToast("没有更多");
                    smartrefreshlayout.finishLoadMore();
                }
            }
        });

        classifyRightReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the filter: categoryId goes back to 0 for the mallCategoryId query value,
                // the label returns to its default text, and page 1 is reloaded.
                drawerLayout.closeDrawer(Gravity.END);
                classifyRightEdittext.setChecked(false);
                //修改数据
                classifyRightEdittext.setText("类型");
                categoryId = 0;
                pageNum = 1;
                dateList.clear();
                getShopClassifyList();
            }
        });

        // The checkbox drives the drawer, and the drawer listener below sets the checkbox back, so
        // the two stay in step whether the drawer closes by code or by a user tap.
        classifyRightEdittext.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    drawerLayout.openDrawer(Gravity.END);
                } else {
                    drawerLayout.closeDrawer(Gravity.END);
                }
            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                classifyRightEdittext.setChecked(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing by a tap outside unchecks the box here. That fires the checked listener
                // above, whose closeDrawer then acts on a drawer that is already closed.
                classifyRightEdittext.setChecked(false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Three adapters: the product list, the top-level categories, and the subcategories of the
        // selected top-level entry.
        commodityManagementClassifyRightAdapter = new CommodityManagementClassifyRightNewAdapter(getContext());
        classifyRightRecyclerview.setAdapter(commodityManagementClassifyRightAdapter);

        commodityManagementClassifyRightNewDrawerAdapter = new CommodityManagementClassifyRightNewDrawerAdapter(getContext());
        classifyDropRightRecyclerview.setAdapter(commodityManagementClassifyRightNewDrawerAdapter);

        commodityManagementClassifyLeftAdapter = new CommodityManagementClassifyLeftNewDrawerAdapter(getContext());
        classifyLeftRecyclerview.setAdapter(commodityManagementClassifyLeftAdapter);

        commodityManagementClassifyRightAdapter.setOnItemClickListener(new CommodityManagementClassifyRightNewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CommodityManagementClassifyProductListBean.DataBean.ListBean dataBean) {
                // Dispatches on the id of the clicked child view: shelf toggle, flash-send check
                // or delete. Any other view opens the edit screen with the spu id and mode 2.
                if (view.getId() == R.id.item_classify_right_shelves) {
                    // State 0 sends "1" and state 1 sends "0", flipping the shelf state. Any other
                    // value does nothing.
                    if (dataBean.getSpuSaleState() == 0) {
                        makeUpdateDown(dataBean, "1");
                    } else if (dataBean.getSpuSaleState() == 1) {
                        makeUpdateDown(dataBean, "0");
                    }
                } else if (view.getId() == R.id.item_classify_right_add_flash_send) {
                    getProductDetail(dataBean.getSpuId());
                } else if (view.getId() == R.id.item_classify_right_delet) {
                    // Only items in state 0 may be deleted. Items in state 1 get a toast asking to
                    // take them off the shelf first.
                    if (dataBean.getSpuSaleState() == 0) {
                        makeDelet(dataBean);
                    } else if (dataBean.getSpuSaleState() == 1) {
                        Uiutils.showToast("请先下架商品");
                    }
                } else {
                    CommodityManagementEditActivity.start(getActivity(), dataBean.getSpuId(), 2);
                }
            }
        });

        commodityManagementClassifyLeftAdapter.setOnItemClickListener(new CommodityManagementClassifyLeftNewDrawerAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CommosityMallClassifyBean.DataBean.WpBean dataBean, int position) {
                // Highlights the tapped top-level category and shows its subcategories. The
                // product filter changes only when a subcategory is tapped.
                commodityManagementClassifyLeftAdapter.setSelectedPosition(position);
                commodityManagementClassifyLeftAdapter.notifyDataSetChanged();
                commodityManagementClassifyRightNewDrawerAdapter.setCompanyBeans(dataBean.getSubCategory());
            }
        });

        commodityManagementClassifyRightNewDrawerAdapter.setOnItemClickListener(new CommodityManagementClassifyRightNewDrawerAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CommosityMallClassifyBean.DataBean.WpBean.SubCategoryBeanX.SubCategoryBean dataBean, int position) {
                drawerLayout.closeDrawer(Gravity.END);
                classifyRightEdittext.setChecked(false);
                //修改数据
                classifyRightEdittext.setText(dataBean.getTitle());
                // The subcategory id becomes the mallCategoryId filter, and its title replaces the
                // checkbox label. Paging then restarts from page 1.
                categoryId = dataBean.getId();
                pageNum = 1;
                dateList.clear();
                getShopClassifyList();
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
        // Login state is read from shared preferences. Without it the login screen is opened and
        // no reload happens.
        boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant", false);
        if (!isLofin) {
            intentLogin();
        } else {
            // Static flag shared with CommodityManagementActivity; while it is set, returning to
            // this fragment rebuilds the list from page 1.
            if (CommodityManagementActivity.isHttp) {
                pageNum = 1;
                dateList.clear();
                getShopClassifyList();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reapplies the translucent status bar each time the fragment is shown again.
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

    private void getShopClassifyList() {
        // Requests 10 products for page pageNum and the current categoryId, with keys always sent
        // empty. Example: pageNum 3 with categoryId 0, as set by the reset button, asks for the
        // third page with mallCategoryId=0.
        HttpUtils.useGet(getContext(), "/sm-goods/queryspus?keys=" + "" + "&pageSize=" + 10 + "&pageNum=" + pageNum + "&mallCategoryId=" + categoryId, false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Clears the reload flag and stops both indicators before looking at the body, so
                // header and footer stop spinning even on an empty body or an error code.
                CommodityManagementActivity.isHttp = false;
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                if (!TextUtils.isEmpty(json)) {
                    // Code 1 means success: the page is appended and the adapter gets the full
                    // accumulated list. Any other code shows the server's message. An empty body
                    // changes nothing further.
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        commodityManagementClassifyLeftBean = JsonParseUtil.jsonToBeen(json, CommodityManagementClassifyProductListBean.class);
                        dateList.addAll(commodityManagementClassifyLeftBean.getData().getList());
                        commodityManagementClassifyRightAdapter.setCompanyBeans(dateList);
                    } else {

                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Selected subcategory id, used as the mallCategoryId filter; 0 by default and after reset.
     */
    private int categoryId;

    /**
     * Loads the category tree once, from initDeta. Its response also clears the shared reload
     * flag.
     */
    private void getClassifyList() {
        HttpUtils.useGet(getContext(), "/classify/querycategorysformanage", false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                CommodityManagementActivity.isHttp = false;
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {

                        CommosityMallClassifyBean commodityManagementClassifyLeftBean = JsonParseUtil.jsonToBeen(json, CommosityMallClassifyBean.class);

                        commodityManagementClassifyLeftAdapter.setCompanyBeans(commodityManagementClassifyLeftBean.getData().getWp());
                        // Fills the drawer's subcategory list with the first top-level category's
                        // children before any category is tapped.
                        commodityManagementClassifyRightNewDrawerAdapter.setCompanyBeans(commodityManagementClassifyLeftBean.getData().getWp().get(0).getSubCategory());
                    } else {

                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Sends the target shelf state for one spu. On success it reloads from page 1 so the item
     * shows its new state. Unlike the list requests, it leaves the isHttp flag untouched.
     */
    private void makeUpdateDown(CommodityManagementClassifyProductListBean.DataBean.ListBean dataBean, String getState) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("spuId", dataBean.getSpuId());
        httpParams.put("state", getState);
        HttpUtils.postParams(getContext(), "/sm-goods/putgoodsonoroffshelves", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("接单============" + json);
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {

                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        pageNum = 1;
                        dateList.clear();
                        getShopClassifyList();

                    } else {

                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Deletes one spu by id and, on success, rebuilds the list as described inside. On failure it
     * shows the server's message and keeps the list as it is.
     */
    private void makeDelet(CommodityManagementClassifyProductListBean.DataBean.ListBean dataBean) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("spuId", dataBean.getSpuId());
        HttpUtils.postParams(getContext(), "/sm-goods/delspudatabyspuid", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("接单============" + json);
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {

                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        // Removes the clicked bean locally right away, then reloads from page 1,
                        // because the server pages shift after a deletion.
                        dateList.remove(dataBean);
                        commodityManagementClassifyRightAdapter.setCompanyBeans(dateList);
                        pageNum = 1;
                        dateList.clear();
                        getShopClassifyList();
                    } else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Asks the server whether this spu may get a flash-send entry. Only a true data field opens
     * AddFlashSendActivity with the id; otherwise the server's message is shown.
     */
    private void getProductDetail(int spuId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("spuId", spuId);
        HttpUtils.postParams(getContext(), "/sm-goods/checksputoquickdelivery", false, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                CommodityManagementActivity.isHttp = false;
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        CheckSputQuickDeliveryBean checkSputQuickDeliveryBean = JsonParseUtil.jsonToBeen(json, CheckSputQuickDeliveryBean.class);
                        if (checkSputQuickDeliveryBean.isData()) {
                            AddFlashSendActivity.start(getContext(), spuId);

                        } else {
                            Uiutils.showToast(checkSputQuickDeliveryBean.getMessage());
                        }

                    } else {

                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text only empties the list and sends no request. Empty text clears the list
        // and refetches with the current pageNum, which is not reset here.
        if (!TextsUtils.isEmpty(s.toString())) {
            if (dateList != null) {
                dateList.clear();
            }

        } else {
            dateList.clear();
            getShopClassifyList();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Returns the size in pixels of the activity's default display. The fragment must be attached,
     * since getActivity() is used without a check.
     */
    public int getScreenHeight() {
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    public int getScreenWidth() {
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the login screen on top; this fragment is not finished or removed.
     */
    private void intentLogin() {
        startActivity(new Intent(getContext(), UserLoginActivity.class));
    }

}
