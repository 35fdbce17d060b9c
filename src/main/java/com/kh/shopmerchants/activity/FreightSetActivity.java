/*
 * Shows a merchant's freight templates in a paged list and lets the user refresh, load more,
 * delete, edit or add one. getShopDetail fetches one page of ten from the server and appends it to
 * dateLsitBean, and the adapter then redraws that list. Pull-to-refresh and onResume reset
 * pageNumber to 1 and clear the list first, while load-more raises pageNumber only while the last
 * response reported a next page. Deletion goes through a confirmation dialog and then
 * getDetelShopDetail, which drops the item locally on success. Editing and adding hand off to
 * FreightSetAddUpDateActivity, and the list reloads when this screen resumes.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.adapter.FreightSettingAdapter;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.FreightSetBean;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.dialog.CommodityManagementDeleteDialog;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;

import java.util.ArrayList;

public class FreightSetActivity extends BaseActivity {


    @BindView(R.id.home_order_processed)
    TextView homeOrderProcessed;
    @BindView(R.id.home_order_history)
    TextView homeOrderHistory;
    @BindView(R.id.freight_set_recyclerview)
    RecyclerView freightSetRecyclerview;
    @BindView(R.id.sr_fresh)
    SmartRefreshLayout srFresh;
    @BindView(R.id.freight_set_add_model)
    TextView freightSetAddModel;
    /**
     * One-based page index sent as pageNum; the refresh paths set it back to 1 and load-more adds
     * one per request.
     */
    private int pageNumber = 1;
    /**
     * Holds every page loaded since the last reset, in the order the server returned them; the
     * adapter is always handed this whole list, not a single page.
     */
    private ArrayList<FreightSetBean.DataBean.ListBean> dateLsitBean;
    private FreightSettingAdapter freightSettingAdapter;
    /**
     * Never assigned in this class, so the add button always passes null to
     * FreightSetAddUpDateActivity.
     */
    private FreightSetBean.DataBean.ListBean listBean;
    /**
     * Becomes true once the first list response arrives, so onResume refetches only after an
     * initial load has completed and does not overlap the request started in initView.
     */
    private boolean isHttp = false;
    /**
     * Last successfully parsed page; load-more reads its hasNextPage flag to decide whether
     * another page exists.
     */
    private FreightSetBean freightSetBean;

    public static void start(Context context) {
        Intent starter = new Intent(context, FreightSetActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_freight_set);
        ButterKnife.bind(this);
        dateLsitBean = new ArrayList<>();
        freightSettingAdapter = new FreightSettingAdapter(this);
        freightSetRecyclerview.setAdapter(freightSettingAdapter);
        getShopDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the add/edit screen lands here; clearing before fetching keeps the reload
        // from appending page 1 onto the old rows.
        if (isHttp) {
            pageNumber = 1;
            dateLsitBean.clear();
            getShopDetail();
        }
    }

    @Override
    public void initData() {
        freightSettingAdapter.setOnItemClickListener(new FreightSettingAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, FreightSetBean.DataBean.ListBean freightSetBean, int postion) {
                // Three child views share one listener: the delete view asks for confirmation
                // first, while the update view and the whole row both open the edit screen for the
                // tapped item. Each action is gated by OrdinaryUtil.isClickAllowed().
                if (view.getId() == R.id.item_freight_delet) {
                    if (OrdinaryUtil.isClickAllowed()) {
                        CommodityManagementDeleteDialog commodityManagementDeleteDialog = new CommodityManagementDeleteDialog(FreightSetActivity.this, "是否确定删除该运费");
                        commodityManagementDeleteDialog.show();
                        commodityManagementDeleteDialog.setItemListener(new CommodityManagementDeleteDialog.DetailSpecificationListener() {
                            @Override
                            public void ItemListClick() {
                                getDetelShopDetail(freightSetBean);
                            }
                        });
                    }

                } else if (view.getId() == R.id.item_freight_update) {
                    if (OrdinaryUtil.isClickAllowed()) {
                        FreightSetAddUpDateActivity.start(FreightSetActivity.this, freightSetBean);
                    }

                } else if (view.getId() == R.id.item_freight_linear) {
                    if (OrdinaryUtil.isClickAllowed()) {
                        FreightSetAddUpDateActivity.start(FreightSetActivity.this, freightSetBean);
                    }
                }
            }
        });
        srFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                if (dateLsitBean != null && dateLsitBean.size() > 0) {
                    dateLsitBean.clear();
                }
                getShopDetail();
            }
        });
        srFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no response yet, or with hasNextPage false, the spinner is stopped without
                // a request and pageNumber stays put. Example: after page 1 with hasNextPage true,
                // one pull loads page 2 and the list grows from 10 to up to 20 rows.
                if (freightSetBean != null && freightSetBean.getData().isHasNextPage()) {
                    pageNumber++;
                    getShopDetail();
                } else {
                    srFresh.finishLoadMore();
                }
            }
        });
        freightSetAddModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrdinaryUtil.isClickAllowed()) {
                    FreightSetAddUpDateActivity.start(FreightSetActivity.this, listBean);
                }
            }
        });
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("运费设置");
    }

    /**
     * 获取运费列表
     */
    private void getShopDetail() {
        // Both indicators are finished first, whichever gesture started the request and whatever
        // the outcome. A code of 1 counts as success; any other code leaves the list as it was and
        // shows a toast, and an empty body changes nothing beyond ending the indicators.
        HttpUtils.useGet(this, "/seller-freight/selfrtebysellist?pageNum=" + pageNumber + "&pageSize=10", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                srFresh.finishRefresh();
                srFresh.finishLoadMore();
                isHttp = true;
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        freightSetBean = JsonParseUtil.jsonToBeen(json, FreightSetBean.class);
                        dateLsitBean.addAll(freightSetBean.getData().getList());
                        freightSettingAdapter.setCompanyBeans(dateLsitBean);
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        freightSettingAdapter.setCompanyBeans(dateLsitBean);
                        Uiutils.showToast("获取运费列表失败");
                    }
                }
            }
        });
    }

    /**
     * The parameter hides the field of the same name; here it is the tapped row, whose id is
     * posted to the delete endpoint.
     */
    private void getDetelShopDetail(FreightSetBean.DataBean.ListBean freightSetBean) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", freightSetBean.getId(), new boolean[0]);
        HttpUtils.postParams(this, "/seller-freight/deletefreightTemplate", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!TextUtils.isEmpty(json)) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        SuccessBean successBean = JsonParseUtil.jsonToBeen(json, SuccessBean.class);
                        Uiutils.showToast(successBean.getMessage());
                        // On success the row is removed from the local list and the adapter
                        // redrawn instead of refetching, so pageNumber and the other loaded pages
                        // stay as they are.
                        dateLsitBean.remove(freightSetBean);
                        freightSettingAdapter.setCompanyBeans(dateLsitBean);

                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast("删除失败");
                    }
                }
            }
        });
    }

}
