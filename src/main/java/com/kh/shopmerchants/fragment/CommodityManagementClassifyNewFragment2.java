/*
 * Shows the merchant's products in a paged, pull-to-refresh list, filtered by keys, page type and
 * a mall category picked from a right-side drawer, and lets each row be put on or off sale,
 * deleted, edited or sent to the flash-send screen. onCreateView binds the views, registers with
 * EventBus and runs initDeta, which reads the arguments and the parent activity's saved category,
 * starts the category and product requests and wires every listener. getShopClassifyList2 loads
 * the product list: pageNum and categoryId decide what it asks for, and dateList collects the rows
 * that the right-hand adapter shows. Picking or resetting a category does not reload the list
 * here; it writes the choice to the parent activity and calls that activity's
 * getShopClassifyTitle.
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
 * The host activity must be a CommodityManagementNewActivity, because initDeta casts getActivity()
 * to it and reads and writes its category fields.
 */
public class CommodityManagementClassifyNewFragment2 extends Fragment {

    @BindView(R.id.classify_right_recyclerview)
    RecyclerView classifyRightRecyclerview;
    /**
     * A CheckBox that opens and closes the category drawer and shows the title of the chosen
     * category, or "类型" when none is chosen.
     */
    @BindView(R.id.classify_right_edittext)
    CheckBox classifyRightEdittext;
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

    /**
     * Shared holder of the selected category: mallCategoryId and mallCategoryName are read at
     * start-up and overwritten on pick or reset.
     */
    private CommodityManagementNewActivity parentActivity;

    /**
     * The last successful page response, kept so that load-more can read its hasNextPage flag.
     */
    private CommodityManagementClassifyProductListBean commodityManagementClassifyLeftBean;

    /**
     * Rows from every page loaded so far, in order; page 1 replaces the contents and later pages
     * append to them.
     */
    private ArrayList<CommodityManagementClassifyProductListBean.DataBean.ListBean> dateList;

    private CommodityManagementClassifyRightNewAdapter commodityManagementClassifyRightAdapter;
    private CommodityManagementClassifyRightNewDrawerAdapter commodityManagementClassifyRightNewDrawerAdapter;
    private CommodityManagementClassifyLeftNewDrawerAdapter commodityManagementClassifyLeftAdapter;

    /**
     * Category id sent as mallCategoryId; 0 means no category, as set on reset or when the parent
     * has none.
     */
    private int categoryId;
    /**
     * The "pageType" argument, sent unchanged as the type query parameter.
     */
    private String getType;
    private String keys = "";

    /**
     * 当前页
     */
    private int pageNum = 1;

    /**
     * Becomes true after the first product response of any kind, and from then on lets
     * setUserVisibleHint reload.
     */
    private boolean isHttp = false;


    /**
     * The arguments must be set this way, because initDeta dereferences getArguments() and reads
     * both keys from it.
     */
    public static CommodityManagementClassifyNewFragment2 newInstance(String pageType, String keys) {

        Bundle args = new Bundle();
        args.putString("pageType", pageType);
        args.putString("keys", keys);
        CommodityManagementClassifyNewFragment2 fragment = new CommodityManagementClassifyNewFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_commodity_management_classify_new, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so each created view registers exactly once.
        EventBus.getDefault().register(this);
        initDeta();
        return view;
    }

    @SuppressLint("NewApi")
    private void initDeta() {
        dateList = new ArrayList<>();
        parentActivity = (CommodityManagementNewActivity) getActivity();

        // Locked closed so a swipe cannot open the drawer; it opens only through the checkbox and
        // closes on a pick or a reset.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        getType = getArguments().getString("pageType");
        keys = getArguments().getString("keys");


        // Example: if the parent holds id "12" and name "Shoes", categoryId becomes 12 and the
        // checkbox shows "Shoes"; a non-numeric id would make Integer.parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(parentActivity.mallCategoryId)) {
            classifyRightEdittext.setText(parentActivity.mallCategoryName);
            categoryId = Integer.parseInt(parentActivity.mallCategoryId);
        } else {
            categoryId = 0;
            classifyRightEdittext.setText("类型");
        }

        // Both requests are asynchronous and run side by side; the adapters they fill are created
        // further down, before any reply can be handled on the main thread.
        getClassifyList();

        getShopClassifyList2();


        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the reply replace the list instead of being appended to it, so
                // the loaded rows stay until a reply arrives.
                pageNum = 1;
                getShopClassifyList2();
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses hasNextPage from the most recent successful page response, and treats the
                // absence of one as having no more pages.
                if (commodityManagementClassifyLeftBean != null && commodityManagementClassifyLeftBean.getData().isHasNextPage()) {
                    pageNum += 1;
                    getShopClassifyList2();
                } else {
                    Uiutils.showToast("没有更多");
                    smartrefreshlayout.finishLoadMore();
                }
            }
        });

        classifyRightReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset closes the drawer, sets the category back to 0 and "类型", and passes empty
                // keys to the parent, unlike a drawer pick, which passes the current keys.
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


        /*
        点击修改正反
         */
        classifyRightEdittext.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The checkbox and the drawer stay in step both ways: checking opens the drawer and
            // the drawer callbacks set the check state. This does not loop, because CompoundButton
            // calls the listener only when the state really changes.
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
                classifyRightEdittext.setChecked(false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Three adapters: the product list, the drawer's second-level categories and the drawer's
        // first-level categories.
        commodityManagementClassifyRightAdapter = new CommodityManagementClassifyRightNewAdapter(getContext());
        classifyRightRecyclerview.setAdapter(commodityManagementClassifyRightAdapter);


        commodityManagementClassifyRightNewDrawerAdapter = new CommodityManagementClassifyRightNewDrawerAdapter(getContext());
        classifyDropRightRecyclerview.setAdapter(commodityManagementClassifyRightNewDrawerAdapter);

        commodityManagementClassifyLeftAdapter = new CommodityManagementClassifyLeftNewDrawerAdapter(getContext());
        classifyLeftRecyclerview.setAdapter(commodityManagementClassifyLeftAdapter);

        // A row click is routed by the id of the clicked child view; a click on any id not tested
        // below opens the edit screen.
        commodityManagementClassifyRightAdapter.setOnItemClickListener(new CommodityManagementClassifyRightNewAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CommodityManagementClassifyProductListBean.DataBean.ListBean dataBean) {
                if (view.getId() == R.id.item_classify_right_shelves) {
                    // State 0 sends "1" to put the product on sale and state 1 sends "0" to take
                    // it off; any other state does nothing.
                    if (dataBean.getSpuSaleState() == 0) {
                        makeUpdateDown(dataBean, "1");
                    } else if (dataBean.getSpuSaleState() == 1) {
                        makeUpdateDown(dataBean, "0");
                    }

                } else if (view.getId() == R.id.item_classify_right_add_flash_send) {
                    getProductDetail(dataBean.getSpuId());
                } else if (view.getId() == R.id.item_classify_right_delet) {
                    // Delete is offered only for state 0, behind a confirm dialog; on-sale
                    // products get a toast asking the user to take them off sale first.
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
                    // Opens the edit screen for this spuId with the fixed mode value 2.
                    CommodityManagementEditActivity.start(getActivity(), dataBean.getSpuId(), 2);
                }
            }
        });


        commodityManagementClassifyLeftAdapter.setOnItemClickListener(new CommodityManagementClassifyLeftNewDrawerAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CommosityMallClassifyBean.DataBean.WpBean bean, int posion) {
                // Marks the tapped first-level entry as selected and shows its subcategories in
                // the second-level list.
                commodityManagementClassifyLeftAdapter.setSelectedPosition(posion);
                commodityManagementClassifyLeftAdapter.notifyDataSetChanged();
                commodityManagementClassifyRightNewDrawerAdapter.setCompanyBeans(bean.getSubCategory());
            }
        });

        commodityManagementClassifyRightNewDrawerAdapter.setOnItemClickListener(new CommodityManagementClassifyRightNewDrawerAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, CommosityMallClassifyBean.DataBean.WpBean.SubCategoryBeanX.SubCategoryBean bean, int posion) {

                // A second-level pick closes the drawer, shows the title, stores the id and title
                // in the parent and hands the current keys to the parent's getShopClassifyTitle.
                drawerLayout.closeDrawer(Gravity.END);
                classifyRightEdittext.setChecked(false);
                classifyRightEdittext.setText(bean.getTitle());
                categoryId = bean.getId();

                parentActivity.mallCategoryId = String.valueOf(categoryId);
                parentActivity.mallCategoryName = bean.getTitle();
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
        // Reads the "isLoginMerchant" flag from SharedPreferences, false when unset; while it is
        // false, every resume opens the login screen.
        boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant", false);
        if (!isLofin) {
            intentLogin();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 each time the page becomes visible, but only after a product
        // response has arrived, which also means initDeta has already created dateList.
        if (isVisibleToUser) {
            LogUtil.e(isHttp + "========setUserVisibleHint======22=====");
            if (isHttp) {
                pageNum = 1;
                dateList.clear();
                getShopClassifyList2();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment is shown again, the translucent status bar is applied to the
            // activity again.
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

    /*
    分类列表
     */
    private void getShopClassifyList2() {

        // Fixed page size of 10. The keys are percent-encoded; the page, category id and pageType
        // argument are appended to the query string as they are.
        HttpUtils.useGet(getContext(), "/sm-goods/queryspus?keys=" + Uri.encode(keys) + "&pageSize=10&pageNum=" + pageNum + "&mallCategoryId=" + categoryId + "&type=" + getType, false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Both refresh spinners are stopped on every reply, success or failure; an empty
                // reply changes nothing else.
                isHttp = true;
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
                if (!TextUtils.isEmpty(json)) {
                    // A code of 1 marks success; any other code shows the server's message and
                    // leaves the list as it is.
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        commodityManagementClassifyLeftBean = JsonParseUtil.jsonToBeen(json, CommodityManagementClassifyProductListBean.class);
                        // Clearing on page 1 makes a refresh replace the rows instead of adding
                        // the same rows a second time.
                        if (pageNum == 1) {
                            dateList.clear();
                        }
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

    /*
    左侧分类列表
     */
    private void getClassifyList() {

        // Loads the category tree for the drawer; the call takes no parameters.
        HttpUtils.useGet(getContext(), "/classify/querycategorysformanage", false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Clears the static isHttp flag on CommodityManagementActivity on every reply,
                // whatever its content.
                CommodityManagementActivity.isHttp = false;
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        CommosityMallClassifyBean commodityManagementClassifyLeftBean = JsonParseUtil.jsonToBeen(json, CommosityMallClassifyBean.class);
                        commodityManagementClassifyLeftAdapter.setCompanyBeans(commodityManagementClassifyLeftBean.getData().getWp());
                        // Fills the second-level list from the first top-level entry, so the
                        // drawer opens with its children already shown.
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
     * Posts spuId and the target state ("1" on sale, "0" off sale); on success it shows the server
     * message and reloads from page 1, so the row shows its new state.
     */
    private void makeUpdateDown(CommodityManagementClassifyProductListBean.DataBean.ListBean dataBean, String getState) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("spuId", dataBean.getSpuId(), new boolean[0]);                  //spuID
        httpParams.put("state", getState, new boolean[0]);   // 	操作;1:上架,0:下架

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
                        getShopClassifyList2();
                    } else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Posts the spuId to the delete endpoint; the caller allows this only for products whose state
     * is 0, after confirmation.
     */
    private void makeDelet(CommodityManagementClassifyProductListBean.DataBean.ListBean dataBean) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("spuId", dataBean.getSpuId(), new boolean[0]);                  //spuID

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
                        getShopClassifyList2();
                    } else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Asks the server whether this spu may be added to quick delivery; if data is true it opens
     * AddFlashSendActivity for it, and otherwise it shows the server's reason.
     */
    private void getProductDetail(int spuId) {
        HttpParams httpParams = new HttpParams();

        httpParams.put("spuId", spuId, new boolean[0]);


        HttpUtils.postParams(getContext(), "/sm-goods/checksputoquickdelivery", false, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Like getClassifyList, clears the static isHttp flag on
                // CommodityManagementActivity on every reply.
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

    /**
     * Height in pixels of the activity's default display; it needs the fragment to be attached,
     * because getActivity() is dereferenced.
     */
    public int getScreenHeight() {
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * Width in pixels of the activity's default display, with the same need for an attached
     * activity.
     */
    public int getScreenWidth() {
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, not in onDestroy, matches the register call in onCreateView for each
        // view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Starts the login screen on top of this one without finishing anything.
     */
    private void intentLogin() {
        startActivity(new Intent(getContext(), UserLoginActivity.class));
    }


    /**
     * Receives String events on the main thread while the view exists, and only logs them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String myEvent) {
        LogUtil.e(myEvent + "=================myEvent");

    }

}
