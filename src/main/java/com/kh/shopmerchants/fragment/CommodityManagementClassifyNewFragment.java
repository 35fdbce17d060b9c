/*
 * Shows a merchant's goods as a paged, pull-to-refresh list, filtered by search keys, a page type
 * and a mall category picked from a right-hand drawer. Opening the view loads the two-level
 * category tree and page 1 of goods; later refreshes, loads and row actions re-query the same list
 * endpoint from the current pageNum, keys, categoryId and type. Each row can be put on or taken
 * off the shelf, checked for quick delivery, deleted after confirmation or opened for editing. The
 * chosen category is written back to the host CommodityManagementNewActivity, whose mallCategoryId
 * and mallCategoryName also seed the filter when the view is built.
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
import android.support.v7.widget.LinearLayoutManager;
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

/**
 * Needs a CommodityManagementNewActivity host, since initDeta casts getActivity() to it.
 */
public class CommodityManagementClassifyNewFragment extends Fragment {

    @BindView(R.id.classify_right_recyclerview)
    RecyclerView classifyRightRecyclerview;
    @BindView(R.id.classify_drop_right_recyclerview)
    RecyclerView classifyDropRightRecyclerview;
    @BindView(R.id.classify_left_recyclerview)
    RecyclerView classifyLeftRecyclerview;
    /**
     * A CheckBox used as the drawer toggle; its text holds the current category label and its
     * checked state mirrors whether the drawer is open.
     */
    @BindView(R.id.classify_right_edittext)
    CheckBox classifyRightEdittext;
    @BindView(R.id.classify_right_reset)
    TextView classifyRightReset;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private View view;
    private CommodityManagementClassifyRightNewAdapter commodityManagementClassifyRightAdapter;
    private CommodityManagementClassifyRightNewDrawerAdapter commodityManagementClassifyRightNewDrawerAdapter;
    private CommodityManagementClassifyLeftNewDrawerAdapter commodityManagementClassifyLeftAdapter;
    /**
     * Search text sent as the keys query parameter; it is replaced by the "keys" argument in
     * initDeta.
     */
    private String keys = "";
    /**
     * 1-based page number for the goods query; it is reset to 1 before every full reload and
     * increased only on load-more.
     */
    private int pageNum = 1;
    /**
     * Last goods response, kept so load-more can read hasNextPage; it stays null until the first
     * successful response.
     */
    private CommodityManagementClassifyProductListBean commodityManagementClassifyLeftBean;
    private String getType;
    /**
     * All goods loaded so far across pages, handed to the row adapter after each response.
     */
    private ArrayList<CommodityManagementClassifyProductListBean.DataBean.ListBean> dateList;
    /**
     * Mall category filter sent to the server; 0 is used when no category is selected.
     */
    private int categoryId;
    private CommodityManagementNewActivity parentActivity;
    /**
     * Becomes true after the first goods response of any kind, so visibility changes reload only
     * after the view has fetched once.
     */
    private boolean isHttp = false;

    /**
     * Both values are read back from the arguments in initDeta, so they survive fragment
     * re-creation like any argument Bundle.
     */
    public static CommodityManagementClassifyNewFragment newInstance(String pageType, String keys) {
        Bundle args = new Bundle();
        args.putString("pageType", pageType);
        args.putString("keys", keys);
        CommodityManagementClassifyNewFragment fragment = new CommodityManagementClassifyNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_commodity_management_classify_new, container, false);
        // Binding must come before initDeta, which uses the bound views straight away.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; registering the same object twice would
        // make EventBus throw.
        EventBus.getDefault().register(this);
        initDeta();

        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        classifyRightRecyclerview.setLayoutManager(layoutManager);
        return view;
    }

    @SuppressLint("NewApi")
    private void initDeta() {
        // parentActivity is shared state: it supplies the starting category and receives every
        // later category change.
        parentActivity = (CommodityManagementNewActivity) getActivity();
        dateList = new ArrayList<>();
        // Locked closed, the drawer can't be swiped open; it opens only through the checkbox
        // calling openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        getType = getArguments().getString("pageType");
        keys = getArguments().getString("keys");
        // mallCategoryId must hold a decimal integer here, or parseInt throws
        // NumberFormatException; an empty or null value falls back to category 0 and the default
        // label.
        if (!TextUtils.isEmpty(parentActivity.mallCategoryId)) {
            classifyRightEdittext.setText(parentActivity.mallCategoryName);
            categoryId = Integer.parseInt(parentActivity.mallCategoryId);
        } else {
            categoryId = 0;
            classifyRightEdittext.setText("类型");
        }
        //获取一级标题
        getClassifyList();
        //获取右侧搜索宝贝详细数据
        getShopClassifyList();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getShopClassifyList();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // hasNextPage comes from the latest response, so before any response arrives the
                // else branch runs and just ends the load-more spinner.
                if (commodityManagementClassifyLeftBean != null && commodityManagementClassifyLeftBean.getData().isHasNextPage()) {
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
                // Reset clears the filter to category 0 and the default label, then has the host
                // re-query with empty keys rather than the current ones.
                drawerLayout.closeDrawer(Gravity.END);
                classifyRightEdittext.setChecked(false);
                classifyRightEdittext.setText("类型");
                pageNum = 1;
                dateList.clear();
                categoryId = 0;
                parentActivity.mallCategoryId = String.valueOf(categoryId);
                parentActivity.mallCategoryName = "类型";
                parentActivity.getShopClassifyTitle("", parentActivity.mallCategoryId);
            }
        });

        classifyRightEdittext.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only drives the drawer; the drawer listener below sets the checkbox back,
                // keeping both in step when the drawer is closed by other means.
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
                classifyRightEdittext.setChecked(false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        commodityManagementClassifyRightAdapter = new CommodityManagementClassifyRightNewAdapter(getContext());
        classifyRightRecyclerview.setAdapter(commodityManagementClassifyRightAdapter);

        commodityManagementClassifyRightNewDrawerAdapter = new CommodityManagementClassifyRightNewDrawerAdapter(getContext());
        classifyDropRightRecyclerview.setAdapter(commodityManagementClassifyRightNewDrawerAdapter);

        commodityManagementClassifyLeftAdapter = new CommodityManagementClassifyLeftNewDrawerAdapter(getContext());
        classifyLeftRecyclerview.setAdapter(commodityManagementClassifyLeftAdapter);
        commodityManagementClassifyRightAdapter.setOnItemClickListener(new CommodityManagementClassifyRightNewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, final CommodityManagementClassifyProductListBean.DataBean.ListBean dataBean) {
                // Row taps are split by the id of the tapped view; any view other than the three
                // buttons opens the editor.
                if (view.getId() == R.id.item_classify_right_shelves) {
                    // State 0 is sent as "1" and state 1 as "0", so the button toggles; any other
                    // state value does nothing.
                    if (dataBean.getSpuSaleState() == 0) {
                        //上架商品
                        makeUpdateDown(dataBean, "1");
                    } else if (dataBean.getSpuSaleState() == 1) {
                        //下架商品
                        makeUpdateDown(dataBean, "0");
                    }
                } else if (view.getId() == R.id.item_classify_right_add_flash_send) {
                    //加入闪送
                    getProductDetail(dataBean.getSpuId());
                } else if (view.getId() == R.id.item_classify_right_delet) {
                    // Deletion is offered only for goods in state 0; goods in state 1 must be
                    // taken off first, and other states do nothing.
                    if (dataBean.getSpuSaleState() == 0) {
                        //删除商品
                        CommodityManagementDeleteDialog commodityManagementDeleteDialog = new CommodityManagementDeleteDialog(getContext(), "是否确认删除");
                        commodityManagementDeleteDialog.show();
                        commodityManagementDeleteDialog.setItemListener(new CommodityManagementDeleteDialog.DetailSpecificationListener() {
                            @Override
                            public void ItemListClick() {
                                makeDelet(dataBean);
                            }
                        });
                    } else if (dataBean.getSpuSaleState() == 1) {
                        Uiutils.showToast("请先下架商品");
                    }
                } else {
                    //跳到商品编辑
                    CommodityManagementEditActivity.start(getActivity(), dataBean.getSpuId(), 2);
                }
            }
        });
        commodityManagementClassifyLeftAdapter.setOnItemClickListener(new CommodityManagementClassifyLeftNewDrawerAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CommosityMallClassifyBean.DataBean.WpBean dataBean, int position) {
                // Highlights the tapped top-level category and shows its subcategories in the
                // right drawer list.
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
                // Picking a subcategory applies it as the filter: the label and id go to both this
                // view and the host, which then re-queries with the current keys.
                classifyRightEdittext.setText(dataBean.getTitle());
                categoryId = dataBean.getId();
                parentActivity.mallCategoryId = String.valueOf(categoryId);
                parentActivity.mallCategoryName = dataBean.getTitle();
                parentActivity.getShopClassifyTitle(keys, parentActivity.mallCategoryId);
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
        // A missing "isLoginMerchant" preference counts as logged out, so the login screen opens
        // on every resume until it is set to true.
        final boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant", false);
        if (!isLofin) {
            intentLogin();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the page becomes visible, but only once isHttp shows a first
        // fetch has finished.
        if (isVisibleToUser) {
            LogUtil.e("========setUserVisibleHint===========");
            if (isHttp) {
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
            // Runs when this fragment is shown again through a hide/show transaction; status bar
            // alpha 0 with no offset view.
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
        // Uri.encode escapes the keys, so "red tea" is sent as "red%20tea"; with pageSize 10,
        // pageNum 3 asks for the third block of ten goods.
        String uri = "/sm-goods/queryspus?keys=" + Uri.encode(keys) + "&pageSize=10&pageNum=" + pageNum + "&mallCategoryId=" + categoryId + "&type=" + getType;
        HttpUtils.useGet(getContext(), uri, false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Both spinners are stopped on every response, even an empty or failed one, so
                // neither stays spinning.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                isHttp = true;
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        // Stored for the hasNextPage check in onLoadMore.
                        commodityManagementClassifyLeftBean = JsonParseUtil.jsonToBeen(json, CommodityManagementClassifyProductListBean.class);
                        // Page 1 replaces the list and later pages are appended to it.
                        if (pageNum == 1) {
                            dateList.clear();
                        }
                        // Pages are appended in arrival order: after pages 1 and 2 dateList holds
                        // up to 20 items.
                        dateList.addAll(commodityManagementClassifyLeftBean.getData().getList());
                        commodityManagementClassifyRightAdapter.setCompanyBeans(dateList);
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                    }
                }
            }
        });
    }


    //获取一级标题总分类
    private void getClassifyList() {
        HttpUtils.useGet(getContext(), "/classify/querycategorysformanage", false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Clears the static isHttp flag on CommodityManagementActivity whenever the
                // category response arrives.
                CommodityManagementActivity.isHttp = false;
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        CommosityMallClassifyBean commodityManagementClassifyLeftBean = JsonParseUtil.jsonToBeen(json, CommosityMallClassifyBean.class);
                        commodityManagementClassifyLeftAdapter.setCompanyBeans(commodityManagementClassifyLeftBean.getData().getWp());
                        // The right drawer first shows the subcategories of the first top-level
                        // category, matching the left list before any tap.
                        commodityManagementClassifyRightNewDrawerAdapter.setCompanyBeans(commodityManagementClassifyLeftBean.getData().getWp().get(0).getSubCategory());
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);

                    }
                }
            }
        });
    }

    /**
     * getState is the target state as a string: "1" puts the goods on the shelf, "0" takes them
     * off.
     */
    private void makeUpdateDown(final CommodityManagementClassifyProductListBean.DataBean.ListBean dataBean, String getState) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("spuId", dataBean.getSpuId(), new boolean[0]);
        httpParams.put("state", getState, new boolean[0]);
        HttpUtils.postParams(getContext(), "/sm-goods/putgoodsonoroffshelves", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("接单============" + json);
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        //刷新列表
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
     * On success the row is removed locally right away, then the list reloads from page 1 so
     * later pages line up with the server's shifted pages.
     */
    private void makeDelet(final CommodityManagementClassifyProductListBean.DataBean.ListBean dataBean) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("spuId", dataBean.getSpuId(), new boolean[0]);
        HttpUtils.postParams(getContext(), "/sm-goods/delspudatabyspuid", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("接单============" + json);
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        // Removes the row at once so it disappears before the reload finishes.
                        dateList.remove(dataBean);
                        commodityManagementClassifyRightAdapter.setCompanyBeans(dateList);
                        // No clear is needed here, because a page-1 response clears dateList
                        // before adding the fresh items.
                        pageNum = 1;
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
     * Runs on the main thread for any posted String event; it changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String getKeys) {

    }

    //是否可以添加到闪送
    private void getProductDetail(final int spuId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("spuId", spuId, new boolean[0]);
        HttpUtils.postParams(getContext(), "/sm-goods/checksputoquickdelivery", false, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                CommodityManagementActivity.isHttp = false;
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        CheckSputQuickDeliveryBean checkSputQuickDeliveryBean = JsonParseUtil.jsonToBeen(json, CheckSputQuickDeliveryBean.class);
                        // A false flag is not an error: the server's message is shown instead of
                        // opening the add screen.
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


    /**
     * Height in pixels of the host activity's default display; calling it while detached fails
     * because getActivity() is null.
     */
    public int getScreenHeight() {
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * Width in pixels of the host activity's default display, with the same attachment requirement
     * as getScreenHeight.
     */
    public int getScreenWidth() {
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in onCreateView, so a re-created view can
        // register again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Opens the login screen over this one without finishing the host activity.
     */
    private void intentLogin() {
        startActivity(new Intent(getContext(), UserLoginActivity.class));
    }
}
