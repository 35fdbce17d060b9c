/*
 * Shows a paged list of the merchant's products, filtered by search text and by a category picked
 * in a right-side drawer, and lets each row change its sale state, be deleted, be opened for
 * editing or be checked for quick delivery. onCreateView binds the views, registers with EventBus
 * and calls initDeta, which reads the page type and search text from the arguments and the
 * category from the host activity, then loads the category tree and the first page. Every list
 * load goes through getShopClassifyList3, which builds its query from the shared fields keys,
 * pageNum, categoryId and getType, so callers set pageNum (and often clear dateList) first.
 * Pull-to-refresh, load-more, reset, a sale-state change, a delete, a posted search string and the
 * page becoming visible again all end in that method. Picking a subcategory does not reload here;
 * it writes the choice into the host activity and calls its getShopClassifyTitle.
 */
package com.kh.shopmerchants.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.kh.shopmerchants.activity.CommodityManagementNewActivity;
import com.kh.shopmerchants.activity.UserLoginActivity;
import com.kh.shopmerchants.adapter.CommodityManagementClassifyLeftNewDrawerAdapter;
import com.kh.shopmerchants.adapter.CommodityManagementClassifyRightNewAdapter;
import com.kh.shopmerchants.adapter.CommodityManagementClassifyRightNewDrawerAdapter;
import com.kh.shopmerchants.bean.CheckSputQuickDeliveryBean;
import com.kh.shopmerchants.bean.CommodityManagementClassifyProductListBean;
import com.kh.shopmerchants.bean.CommosityMallClassifyBean;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.dialog.CommodityManagementDeleteDialog;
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

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommodityManagementClassifyNewFragment3 extends Fragment {
    @BindView(R.id.classify_drop_right_recyclerview)
    RecyclerView classifyDropRightRecyclerview;
    @BindView(R.id.classify_right_edittext)
    CheckBox classifyRightEdittext;
    @BindView(R.id.classify_right_recyclerview)
    RecyclerView classifyRightRecyclerview;
    @BindView(R.id.classify_left_recyclerview)
    RecyclerView classifyLeftRecyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.classify_right_reset)
    TextView classifyRightReset;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Category filter sent as mallCategoryId; 0 means no category, set on reset and when the host
     * activity holds none.
     */
    private int categoryId;
    private View view;
    private CommodityManagementClassifyLeftNewDrawerAdapter commodityManagementClassifyLeftAdapter;
    private CommodityManagementClassifyRightNewAdapter commodityManagementClassifyRightAdapter;
    private CommodityManagementClassifyRightNewDrawerAdapter commodityManagementClassifyRightNewDrawerAdapter;
    /**
     * Last successfully parsed page reply; load-more reads its hasNextPage flag, so until the
     * first page arrives it is null and load-more only shows the no-more toast.
     */
    private CommodityManagementClassifyProductListBean commodityManagementClassifyLeftBean;
    /**
     * Search text, URL-encoded into the list query; replaced from the arguments in initDeta and by
     * each posted EventBus string.
     */
    private String keys="";
    /**
     * 1-based page number; the page size is fixed at 10 in the query.
     */
    private int pageNum = 1;
    /**
     * Rows of all loaded pages in order; the same list instance is handed to the product adapter
     * after each reply.
     */
    private ArrayList<CommodityManagementClassifyProductListBean.DataBean.ListBean> dateList;
    private CommodityManagementNewActivity parentActivity;
    /**
     * Value of the pageType argument, passed unchanged as the type query parameter.
     */
    private String getType;
    /**
     * Becomes true on the first list reply; setUserVisibleHint reloads only after that, so
     * becoming visible before the first load does not start a second request.
     */
    private boolean isHttp = false;


    /**
     * The two values are stored under "pageType" and "keys", the same keys initDeta reads back, so
     * both places must change together.
     */
    public static CommodityManagementClassifyNewFragment3 newInstance(String pageType,String keys) {
        Bundle args = new Bundle();
        args.putString("pageType", pageType);
        args.putString("keys", keys);
        CommodityManagementClassifyNewFragment3 fragment = new CommodityManagementClassifyNewFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_commodity_management_classify_new, container, false);
        ButterKnife.bind(this, view);
        // The guard matters because onCreateView can run again on the same instance when its view
        // is rebuilt, while unregistering happens only in onDestroy; EventBus throws if an already
        // registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initDeta();
        return view;
    }

    @SuppressLint("NewApi")
    private void initDeta() {
        // The host must be a CommodityManagementNewActivity; its mallCategoryId and
        // mallCategoryName fields carry the chosen category between this fragment and the
        // activity.
        parentActivity = (CommodityManagementNewActivity) getActivity();
        dateList = new ArrayList<>();
        // Locked closed so the user cannot swipe the drawer open; openDrawer called from the
        // checkbox listener still opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        getType=getArguments().getString("pageType");
        keys=getArguments().getString("keys");
        // The host keeps the id as a string, so "12" becomes categoryId 12 here; with no stored id
        // the filter is 0 and the label returns to its default text.
        if (!TextUtils.isEmpty(parentActivity.mallCategoryId)){
            classifyRightEdittext.setText(parentActivity.mallCategoryName);
            categoryId=Integer.parseInt(parentActivity.mallCategoryId);
        }else {
            categoryId=0;
            classifyRightEdittext.setText("类型");
        }
        // Both requests start together and fill different adapters, so their replies may arrive in
        // either order.
        getClassifyList();
        getShopClassifyList3();

        //下拉刷新
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh starts over from page 1. The page-1 reply replaces the list,
                // so the loaded rows stay until a reply arrives.
                pageNum = 1;
                getShopClassifyList3();
            }
        });
        //上拉加载
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only the flag from the last reply decides; if page 2 came back with hasNextPage
                // false, a further pull shows the toast and finishLoadMore stops the spinner,
                // since no request is made to stop it.
                if (commodityManagementClassifyLeftBean != null && commodityManagementClassifyLeftBean.getData().isHasNextPage()) {
                    pageNum++;
                    getShopClassifyList3();
                } else {
                    Uiutils.showToast("没有更多");
                    smartrefreshlayout.finishLoadMore();
                }
            }
        });

        classifyRightReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the filter to 0 and reloads page 1 here, then stores "0" and the
                // default label in the host and asks it to refresh with empty search text.
                drawerLayout.closeDrawer(Gravity.END);
                classifyRightEdittext.setChecked(false);
                classifyRightEdittext.setText("类型");
                pageNum = 1;
                dateList.clear();
                categoryId=0;
                getShopClassifyList3();
                parentActivity.mallCategoryId= String.valueOf(categoryId);
                parentActivity.mallCategoryName="类型";
                parentActivity.getShopClassifyTitle("",parentActivity.mallCategoryId);
            }
        });

        // The checkbox and the drawer are kept in step both ways; setChecked calls the listener
        // only when the state actually changes, so the drawer callbacks below do not loop back
        // into openDrawer or closeDrawer.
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
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                classifyRightEdittext.setChecked(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                // Runs when the drawer closes by any route, such as a tap outside it, so the
                // checkbox is unchecked too.
                classifyRightEdittext.setChecked(false);
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });


        commodityManagementClassifyRightAdapter = new CommodityManagementClassifyRightNewAdapter(getContext());
        classifyRightRecyclerview.setAdapter(commodityManagementClassifyRightAdapter);
        commodityManagementClassifyRightNewDrawerAdapter = new CommodityManagementClassifyRightNewDrawerAdapter(getContext());
        classifyDropRightRecyclerview.setAdapter(commodityManagementClassifyRightNewDrawerAdapter);
        commodityManagementClassifyLeftAdapter = new CommodityManagementClassifyLeftNewDrawerAdapter(getContext());
        classifyLeftRecyclerview.setAdapter(commodityManagementClassifyLeftAdapter);

        // Dispatches on the id of the clicked child view; any id other than the three buttons
        // opens the edit screen for the row's spuId with mode 2.
        commodityManagementClassifyRightAdapter.setOnItemClickListener(new CommodityManagementClassifyRightNewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CommodityManagementClassifyProductListBean.DataBean.ListBean dataBean) {
                if(view.getId()==R.id.item_classify_right_shelves){
                    // Sale state 0 sends "1" and state 1 sends "0"; any other state value does
                    // nothing.
                    if (dataBean.getSpuSaleState() == 0) {
                        makeUpdateDown(dataBean, "1");
                    } else if (dataBean.getSpuSaleState() == 1) {
                        makeUpdateDown(dataBean, "0");
                    }
                }else if (view.getId()==R.id.item_classify_right_add_flash_send){
                    getProductDetail(dataBean.getSpuId());
                }else if (view.getId()==R.id.item_classify_right_delet){
                    // Delete is offered, behind a confirm dialog, only for rows in sale state 0;
                    // rows in state 1 get a toast and no request.
                    if (dataBean.getSpuSaleState() == 0) {
                        CommodityManagementDeleteDialog commodityManagementDeleteDialog = new CommodityManagementDeleteDialog(getContext(), "是否确认删除");
                        commodityManagementDeleteDialog.show();
                        commodityManagementDeleteDialog.setItemListener(new CommodityManagementDeleteDialog.DetailSpecificationListener() {
                            @Override
                            public void ItemListClick() {
                                makeDelet(dataBean);
                            }
                        });
                    } else if (dataBean.getSpuSaleState() ==1) {
                        Uiutils.showToast("请先下架商品");
                    }
                }else {
                    CommodityManagementEditActivity.start(getActivity(),dataBean.getSpuId(),2);
                }
            }
        });

        // Choosing a top-level category only highlights it and shows its subcategories in the
        // drawer's right list; no request is made.
        commodityManagementClassifyLeftAdapter.setOnItemClickListener(new CommodityManagementClassifyLeftNewDrawerAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CommosityMallClassifyBean.DataBean.WpBean dataBean, int position) {
                commodityManagementClassifyLeftAdapter.setSelectedPosition(position);
                commodityManagementClassifyLeftAdapter.notifyDataSetChanged();
                commodityManagementClassifyRightNewDrawerAdapter.setCompanyBeans(dataBean.getSubCategory());
            }
        });

        commodityManagementClassifyRightNewDrawerAdapter.setOnItemClickListener(new CommodityManagementClassifyRightNewDrawerAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CommosityMallClassifyBean.DataBean.WpBean.SubCategoryBeanX.SubCategoryBean dataBean, int position) {
                // A subcategory choice closes the drawer, shows its title and stores its id here
                // and in the host; the list itself is not reloaded by this fragment.
                drawerLayout.closeDrawer(Gravity.END);
                classifyRightEdittext.setChecked(false);
                classifyRightEdittext.setText(dataBean.getTitle());
                categoryId = dataBean.getId();
                parentActivity.mallCategoryId= String.valueOf(categoryId);
                parentActivity.mallCategoryName=dataBean.getTitle();
                parentActivity.getShopClassifyTitle(keys,parentActivity.mallCategoryId);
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
        // The login flag is read from shared preferences on every resume; when it is false the
        // login screen opens on top of this one.
        boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant", false);
        if (!isLofin) {
            intentLogin();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Called when this page becomes the visible one; once a first reply has arrived it reloads
        // from page 1 with an empty list so the content is current.
        if (isVisibleToUser) {
            LogUtil.e(isHttp + "========setUserVisibleHint======333=====");
            if (isHttp) {
                pageNum = 1;
                dateList.clear();
                getShopClassifyList3();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Re-applies the translucent status bar each time the fragment is shown again after
            // being hidden.
            StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 获取商品列表
     */
    private void getShopClassifyList3() {
        // With keys "green tea", pageNum 2 and categoryId 0 the query holds
        // keys=green%20tea&pageSize=10&pageNum=2&mallCategoryId=0 followed by the type; Uri.encode
        // escapes the search text.
        HttpUtils.useGet(getContext(), "/sm-goods/queryspus?keys=" + Uri.encode(keys) + "&pageSize=10&pageNum=" + pageNum + "&mallCategoryId=" + categoryId + "&type=" + getType, false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                isHttp = true;
                // Both spinners are stopped on every reply, whichever one started the request; an
                // empty reply stops them and leaves the list unchanged.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                if (!TextUtils.isEmpty(json)) {
                    // A code of 1 means success; otherwise the reply is parsed as a FailureBean
                    // and its message shown.
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        commodityManagementClassifyLeftBean = JsonParseUtil.jsonToBeen(json, CommodityManagementClassifyProductListBean.class);
                        // Page 1 replaces the list and later pages are appended to it. With
                        // pageSize 10, after pages 1 to 3 the list holds up to 30 items.
                        if (pageNum == 1) {
                            dateList.clear();
                        }
                        dateList.addAll(commodityManagementClassifyLeftBean.getData().getList());
                        commodityManagementClassifyRightAdapter.setCompanyBeans(dateList);
                        commodityManagementClassifyRightAdapter.notifyDataSetChanged();
                    } else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }


    /**
     * 获取商品分类列表
     */
    private void getClassifyList() {
        // Loaded once from initDeta; on success the left list gets every top-level category and
        // the drawer's right list starts with the subcategories of the first one.
        HttpUtils.useGet(getContext(), "/classify/querycategorysformanage", false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Clears a static flag on CommodityManagementActivity on every reply, including
                // empty or failed ones.
                CommodityManagementActivity.isHttp = false;
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        CommosityMallClassifyBean commodityManagementClassifyLeftBean = JsonParseUtil.jsonToBeen(json, CommosityMallClassifyBean.class);
                        commodityManagementClassifyLeftAdapter.setCompanyBeans(commodityManagementClassifyLeftBean.getData().getWp());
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
     * 上下架
     */
    private void makeUpdateDown(CommodityManagementClassifyProductListBean.DataBean.ListBean dataBean, String getState) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("spuId", dataBean.getSpuId());
        // The state is sent as the string "0" or "1", chosen from the row's current sale state by
        // the click handler.
        httpParams.put("state", getState);
        HttpUtils.postParams(getContext(), "/sm-goods/putgoodsonoroffshelves", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("接单============" + json);
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        // After a successful change the list reloads from page 1 with an empty
                        // list, so the row shows its new state.
                        pageNum = 1;
                        dateList.clear();
                        getShopClassifyList3();
                    } else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 删除商品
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
                        // A successful delete removes the row locally right away, then reloads
                        // from page 1 so later pages line up with the server's shifted pages.
                        dateList.remove(dataBean);
                        commodityManagementClassifyRightAdapter.setCompanyBeans(dateList);
                        pageNum = 1;
                        getShopClassifyList3();
                    } else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }


    /**
     * 检查商品能否加入立即送，可以则进入添加页面
     */
    private void getProductDetail(int spuId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("spuId", spuId);
        // The server decides eligibility: data true opens AddFlashSendActivity for this spuId,
        // data false shows the server's message.
        HttpUtils.postParams(getContext(), "/sm-goods/checksputoquickdelivery", false, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Resets the same static flag as getClassifyList, on every reply.
                CommodityManagementActivity.isHttp = false;
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        CheckSputQuickDeliveryBean checkSputQuickDeliveryBean = JsonParseUtil.jsonToBeen(json, CheckSputQuickDeliveryBean.class);
                        if (checkSputQuickDeliveryBean.isData()) {
                            AddFlashSendActivity.start(getContext(),spuId);
                        }else {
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

    /**
     * 得到屏幕高度
     */
    public int getScreenHeight() {
        // Height in pixels of the default display; getActivity() returns null once the fragment is
        // detached, so callers must call this while it is attached.
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * 得到屏幕宽度
     */
    public int getScreenWidth() {
        // Width in pixels of the default display, under the same attached-only condition as
        // getScreenHeight.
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
     * Starts the login screen without finishing the host, so the user comes back here afterwards
     * and onResume checks the flag again.
     */
    private void intentLogin() {
        Intent intent = new Intent(getContext(), UserLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Receives every String event posted on the default EventBus, delivered on the main thread,
     * and treats it as new search text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String getKeys) {
        LogUtil.e(getKeys + "=========msgToSend==============");
        if (getKeys != null && getKeys != null) {
            LogUtil.e(getKeys + "=========msgToSend==============");
            // A new search starts again at page 1 with an empty list.
            pageNum = 1;
            if (dateList != null && dateList.size() > 0) {
                dateList.clear();
            }
            dateList.clear();
            // The new text is stored before the request so the query uses it; categoryId is kept,
            // so the search stays inside the chosen category.
            keys = getKeys;
            getShopClassifyList3();
        }
    }
}
