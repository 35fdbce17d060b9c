/*
 * Shows a paged, filterable list of the merchant's goods with a right-side category drawer, and
 * sends shelve, unshelve, delete and quick-delivery requests for single items. onCreateView binds
 * the views, registers for EventBus and calls initDeta, which reads the page type and search keys
 * from the arguments, takes the current category from the parent activity, starts the category and
 * goods requests and wires the listeners. The goods list is driven by the shared fields pageNum,
 * keys and categoryId: refresh, load-more, reset, becoming visible, shelf changes, deletes and
 * String events set them and call getShopClassifyList1. Its reply clears dateList on page 1 or
 * appends to it on later pages. Picking a category in the drawer does not reload the list here; it
 * writes the id and name back to the parent activity and calls its getShopClassifyTitle.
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

/**
 * Must be hosted by CommodityManagementNewActivity, because initDeta casts getActivity() to it and
 * reads and writes its mallCategoryId and mallCategoryName fields.
 */
public class CommodityManagementClassifyNewFragment1 extends Fragment {
    @BindView(R.id.classify_right_recyclerview)
    RecyclerView classifyRightRecyclerview;
    /**
     * A CheckBox that works both as the drawer toggle and as the label for the chosen category;
     * the listeners in initDeta keep its checked state in step with the drawer.
     */
    @BindView(R.id.classify_right_edittext)
    CheckBox classifyRightEdittext;
    /**
     * Locked closed in initDeta, so a swipe cannot open it; it opens only through openDrawer,
     * called when the checkbox is checked.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.classify_left_recyclerview)
    RecyclerView classifyLeftRecyclerview;
    @BindView(R.id.classify_drop_right_recyclerview)
    RecyclerView classifyDropRightRecyclerview;
    @BindView(R.id.classify_right_reset)
    TextView classifyRightReset;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private View view;
    private CommodityManagementClassifyLeftNewDrawerAdapter commodityManagementClassifyLeftAdapter;
    private CommodityManagementClassifyRightNewAdapter commodityManagementClassifyRightAdapter;
    private CommodityManagementClassifyRightNewDrawerAdapter commodityManagementClassifyRightNewDrawerAdapter;
    private CommodityManagementNewActivity parentActivity;
    /**
     * Most recent parsed goods reply. onLoadMore reads its hasNextPage flag, and while it is still
     * null (no successful reply yet) load-more just stops with a toast.
     */
    private CommodityManagementClassifyProductListBean commodityManagementClassifyLeftBean;
    /**
     * Search text, replaced by String events and sent URL-encoded in every goods request.
     */
    private String keys = "";
    private String getType;
    /**
     * One-based page to request next; the value 1 makes the reply replace dateList instead of
     * extending it.
     */
    private int pageNum = 1;
    /**
     * Selected mall category sent as mallCategoryId; 0 means no category chosen.
     */
    private int categoryId;
    /**
     * Becomes true after the first goods reply of any kind. Until then setUserVisibleHint does not
     * reload, so a page shown before its first reply does not send a second request.
     */
    private boolean isHttp = false;
    /**
     * Rows gathered across all loaded pages; the whole list is handed to the goods adapter after
     * each change.
     */
    private ArrayList<CommodityManagementClassifyProductListBean.DataBean.ListBean> dateList;

    /**
     * Both arguments are read back in initDeta. The keys are URL-encoded into the query
     * string.
     */
    public static CommodityManagementClassifyNewFragment1 newInstance(String pageType, String keys) {
        Bundle args = new Bundle();
        args.putString("pageType", pageType);
        args.putString("keys", keys);
        CommodityManagementClassifyNewFragment1 fragment = new CommodityManagementClassifyNewFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_commodity_management_classify_new, container, false);
        ButterKnife.bind(this, view);   //绑定控件
        // Registration is paired with the unregister in onDestroyView, so each new view of this
        // fragment registers once.
        EventBus.getDefault().register(this);
        initDeta();
        return view;
    }

    @SuppressLint("NewApi")
    private void initDeta() {
        parentActivity = (CommodityManagementNewActivity) getActivity();
        dateList = new ArrayList<>();
        drawerLayout.setDrawerLockMode((DrawerLayout.LOCK_MODE_LOCKED_CLOSED));
        //获取从父级传过来的数据
        getType = getArguments().getString("pageType");
        keys = getArguments().getString("keys");
        // The parent's id string must be a decimal integer or parseInt throws. After a reset the
        // parent holds "0", so this branch runs and gives categoryId 0, the same as the else
        // branch.
        if (!TextUtils.isEmpty(parentActivity.mallCategoryId)) {
            classifyRightEdittext.setText(parentActivity.mallCategoryName);
            categoryId = Integer.parseInt(parentActivity.mallCategoryId);
        } else {
            categoryId = 0;
            classifyRightEdittext.setText("类型");
        }
        // The category and goods requests go out together; their replies may arrive in either
        // order because each fills a different adapter.
        getClassifyList();
        //获取数据
        getShopClassifyList1();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the reply replace the list instead of being appended to it, so
                // the loaded rows stay until a reply arrives.
                pageNum = 1;
                getShopClassifyList1();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 是否有下一页
                if (commodityManagementClassifyLeftBean != null && commodityManagementClassifyLeftBean.getData().isHasNextPage()) {
                    pageNum++;
                    // 获取更多
                    getShopClassifyList1();
                } else {
                    //没有更多
                    Uiutils.showToast("没有更多");
                    // No request is sent on this path, so the load-more spinner must be stopped
                    // here rather than in the reply handler.
                    smartrefreshlayout.finishLoadMore();
                }
            }
        });
        //重置
        classifyRightReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the filter: closes the drawer, sets categoryId to 0, reloads from page 1
                // with the current keys, and tells the parent its category is now "0" with the
                // default label, refreshing its title with empty keys.
                drawerLayout.closeDrawer(Gravity.END);
                classifyRightEdittext.setChecked(false);
                classifyRightEdittext.setText("类型");
                pageNum = 1;
                dateList.clear();
                categoryId = 0;
                getShopClassifyList1();
                categoryId = 0;
                parentActivity.mallCategoryId = String.valueOf(categoryId);
                parentActivity.mallCategoryName = "类型";
                parentActivity.getShopClassifyTitle("", parentActivity.mallCategoryId);
            }
        });
        //打开抽屉
        classifyRightEdittext.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking opens the drawer and unchecking closes it; the drawer listener below
                // sets the box back, so closing the drawer by a scrim tap or back also unchecks
                // it.
                if (isChecked) {
                    drawerLayout.openDrawer(Gravity.END);
                } else {
                    drawerLayout.closeDrawer(Gravity.END);
                }
            }
        });
        //监听抽屉打开和关闭
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                // setChecked only notifies the change listener when the state really changes, so
                // when the checkbox itself opened the drawer this does not loop.
                classifyRightEdittext.setChecked(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                classifyRightEdittext.setChecked(false);
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
        //商品列表
        commodityManagementClassifyRightAdapter = new CommodityManagementClassifyRightNewAdapter(getContext());
        classifyRightRecyclerview.setAdapter(commodityManagementClassifyRightAdapter);
        //抽屉右边分类
        commodityManagementClassifyRightNewDrawerAdapter = new CommodityManagementClassifyRightNewDrawerAdapter(getContext());
        classifyDropRightRecyclerview.setAdapter(commodityManagementClassifyRightNewDrawerAdapter);
        //抽屉左边分类
        commodityManagementClassifyLeftAdapter = new CommodityManagementClassifyLeftNewDrawerAdapter(getContext());
        classifyLeftRecyclerview.setAdapter(commodityManagementClassifyLeftAdapter);
        // Dispatches on the clicked child view's id. The shelves button sends state "1" for sale
        // state 0 and "0" for sale state 1, ignoring other states. Delete asks for confirmation
        // only when the item is off sale (state 0) and shows a toast when it is on sale. Any other
        // click opens the edit screen for the item with mode 2.
        commodityManagementClassifyRightAdapter.setOnItemClickListener(new CommodityManagementClassifyRightNewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CommodityManagementClassifyProductListBean.DataBean.ListBean dataBean) {
                if (view.getId() == R.id.item_classify_right_shelves) {
                    //上架
                    if (dataBean.getSpuSaleState() == 0) {
                        makeUpdateDown(dataBean, "1");
                    } else if (dataBean.getSpuSaleState() == 1) {
                        //下架
                        makeUpdateDown(dataBean, "0");
                    }
                } else if (view.getId() == R.id.item_classify_right_add_flash_send) {
                    getProductDetail(dataBean.getSpuId());
                } else if (view.getId() == R.id.item_classify_right_delet) {
                    if (dataBean.getSpuSaleState() == 0) {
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
                    CommodityManagementEditActivity.start(getActivity(), dataBean.getSpuId(), 2);
                }
            }
        });
        commodityManagementClassifyLeftAdapter.setOnItemClickListener(new CommodityManagementClassifyLeftNewDrawerAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CommosityMallClassifyBean.DataBean.WpBean dataBean, int position) {
                // Highlights the clicked group and fills the right drawer list with that group's
                // subcategories.
                commodityManagementClassifyLeftAdapter.setSelectedPosition(position);
                commodityManagementClassifyLeftAdapter.notifyDataSetChanged();
                commodityManagementClassifyRightNewDrawerAdapter.setCompanyBeans(dataBean.getSubCategory());
            }
        });
        commodityManagementClassifyRightNewDrawerAdapter.setOnItemClickListener(new CommodityManagementClassifyRightNewDrawerAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CommosityMallClassifyBean.DataBean.WpBean.SubCategoryBeanX.SubCategoryBean dataBean, int position) {
                // Applies a subcategory: closes the drawer, shows its title on the checkbox and
                // stores its id and title on the parent, then has the parent refresh with the
                // current keys and the new id.
                drawerLayout.closeDrawer(Gravity.END);
                classifyRightEdittext.setChecked(false);
                classifyRightEdittext.setText(dataBean.getTitle());
                categoryId = dataBean.getId();
                parentActivity.mallCategoryId = String.valueOf(categoryId);
                parentActivity.mallCategoryName = dataBean.getTitle();
                parentActivity.getShopClassifyTitle(keys, parentActivity.mallCategoryId);
            }
        });
    }

    /**
     * Only calls super; no fragment state is saved here.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        //内存重启时保存
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume; when the stored login flag is false the login screen is started
        // on top, and this fragment stays as it is.
        boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant", false);
        if (!isLofin) {
            // 前往登录
            intentLogin();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible after the first reply, the list is cleared and
        // reloaded from page 1 with the current keys and category.
        if (isVisibleToUser) {
            LogUtil.e(isHttp + "========setUserVisibleHint======11=====");
            if (isHttp) {
                pageNum = 1;
                dateList.clear();
                getShopClassifyList1();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //设置状态栏为半透明的沉浸式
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


    /**
     * 获取商品列表
     */
    private void getShopClassifyList1() {
        // Page size is fixed at 10. Example: keys "tea", page 2, category 15, type "1" give
        // "/sm-goods/queryspus?keys=tea&pageSize=10&pageNum=2&mallCategoryId=15&type=1".
        HttpUtils.useGet(getContext(), "/sm-goods/queryspus?keys=" + Uri.encode(keys) + "&pageSize=10&pageNum=" + pageNum + "&mallCategoryId=" + categoryId + "&type=" + getType, false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                isHttp = true;
                // Both the refresh and the load-more spinners are stopped on every reply,
                // whichever gesture started it and whatever code comes back.
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                if (!TextUtils.isEmpty(json)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(json);
                    // Code 1 means success; the list is updated only on success.
                    if (code == 1) {
                        commodityManagementClassifyLeftBean = JsonParseUtil.jsonToBeen(json, CommodityManagementClassifyProductListBean.class);
                        // Page 1 replaces the list and later pages are appended to it.
                        if (pageNum == 1) {
                            dateList.clear();
                        }
                        // Example: with 10 rows shown and pageNum 2, the 10 new rows are appended
                        // and the adapter receives all 20.
                        dateList.addAll(commodityManagementClassifyLeftBean.getData().getList());
                        commodityManagementClassifyRightAdapter.setCompanyBeans(dateList);
                    } else {
                        // 失败之后解析msg
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                    }
                }
            }
        });
    }

    /**
     * 获取分类数据
     */
    private void getClassifyList() {
        // Loads the category tree shown in the drawer's two lists.
        HttpUtils.useGet(getContext(), "/classify/querycategorysformanage", false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                CommodityManagementActivity.isHttp = false;
                if (!TextUtils.isEmpty(json)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(json);
                    if (code == 1) {
                        CommosityMallClassifyBean commodityManagementClassifyLeftBean = JsonParseUtil.jsonToBeen(json, CommosityMallClassifyBean.class);
                        commodityManagementClassifyLeftAdapter.setCompanyBeans(commodityManagementClassifyLeftBean.getData().getWp());
                        // The right drawer list starts with the subcategories of the first group
                        // in the reply.
                        commodityManagementClassifyRightNewDrawerAdapter.setCompanyBeans(commodityManagementClassifyLeftBean.getData().getWp().get(0).getSubCategory());
                    } else {
                        // 失败之后解析msg
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                    }
                }
            }
        });
    }

    /**
     * 上下架
     */
    private void makeUpdateDown(CommodityManagementClassifyProductListBean.DataBean.ListBean dataBean, String getState) {
        // getState is "1" or "0", as chosen by the item click handler from the item's current sale
        // state.
        HttpParams httpParams = new HttpParams();
        httpParams.put("spuId", dataBean.getSpuId());
        httpParams.put("state", getState);
        HttpUtils.postParams(getContext(), "/sm-goods/putgoodsonoroffshelves", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("接单============" + json);
                if (!TextUtils.isEmpty(json)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(json);
                    // On success the server message is shown and the list is reloaded from page 1
                    // so the item shows its new state; other codes leave the list unchanged.
                    if (code == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        pageNum = 1;
                        dateList.clear();
                        getShopClassifyList1();
                    }
                }
            }
        });
    }

    /**
     * 删除～
     */
    private void makeDelet(CommodityManagementClassifyProductListBean.DataBean.ListBean dataBean) {
        // Called only from the delete dialog's confirmation, which is offered only for items with
        // sale state 0.
        HttpParams httpParams = new HttpParams();
        httpParams.put("spuId", dataBean.getSpuId());
        HttpUtils.postParams(getContext(), "/sm-goods/delspudatabyspuid", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                LogUtil.e("接单============" + json);
                if (!TextUtils.isEmpty(json)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(json);
                    if (code == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        // Removes the clicked bean locally right away, then reloads from page 1
                        // so later pages line up with the server's shifted pages.
                        dateList.remove(dataBean);
                        commodityManagementClassifyRightAdapter.setCompanyBeans(dateList);
                        pageNum = 1;
                        getShopClassifyList1();
                    }
                }
            }
        });
    }

    /**
     * 一键创单逻辑判断
     */
    private void getProductDetail(int spuId) {
        // Asks the server whether the item can be used for quick delivery before opening the
        // create screen.
        HttpParams httpParams = new HttpParams();
        httpParams.put("spuId", spuId);
        HttpUtils.postParams(getContext(), "/sm-goods/checksputoquickdelivery", false, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                CommodityManagementActivity.isHttp = false;
                if (!TextUtils.isEmpty(json)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(json);
                    if (code == 1) {
                        CheckSputQuickDeliveryBean checkSputQuickDeliveryBean = JsonParseUtil.jsonToBeen(json, CheckSputQuickDeliveryBean.class);
                        // A true data flag opens AddFlashSendActivity for this spuId; otherwise
                        // the server message explains why not.
                        if (checkSputQuickDeliveryBean.isData()) {
                            //可以一键创单～
                            AddFlashSendActivity.start(getContext(), spuId);
                        } else {
                            Uiutils.showToast(checkSputQuickDeliveryBean.getMessage());
                        }

                    } else {
                        // 失败之后解析msg
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        // On a non-success code the reply is read as a CheckSputQuickDeliveryBean
                        // as well, so its message can be shown in a toast.
                        CheckSputQuickDeliveryBean failureBean = JsonParseUtil.jsonToBeen(json, CheckSputQuickDeliveryBean.class);
                        Uiutils.showToast(failureBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Height in pixels of the host activity's default display; requires the fragment to be
     * attached.
     */
    public int getScreenHeight() {
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * Width in pixels of the host activity's default display; requires the fragment to be
     * attached.
     */
    public int getScreenWidth() {
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in step with the register in onCreateView, so String events stop reaching
        // this fragment once its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*******
     * 跳转到登录界面
     */
    private void intentLogin() {
        // Opens the login screen as a new activity; nothing is done with its result here.
        Intent i = new Intent(getContext(), UserLoginActivity.class);
        startActivity(i);
    }

    //消息订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String getKeys) {
        LogUtil.e(getKeys + "=========msgToSend==============");
        if (getKeys != null) {
            if (getKeys != null) {
                pageNum = 1;
                if (dateList != null && dateList.size() > 0) {
                    dateList.clear();
                }
                dateList.clear();
                keys = getKeys;
                getShopClassifyList1();
            }
        }
    }
}
