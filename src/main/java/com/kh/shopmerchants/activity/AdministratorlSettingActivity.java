/*
 * Shows the shop's administrators as a paged list, 10 per page, fetched from the seller-authority
 * endpoint into a RecyclerView inside a pull-to-refresh layout. Every response appends its rows to
 * dateList, and the whole accumulated list is handed to the adapter. Pull-to-refresh goes back to
 * page 1 with an empty list. Load-more asks for the next page only when the last response said one
 * exists. Tapping the add button or a row opens the edit screen and sets isHttp, so the next
 * onResume reloads the list from page 1.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.adapter.AdminListAdapter;
import com.kh.shopmerchants.bean.AdminRuleListBean;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;

import java.util.ArrayList;

public class AdministratorlSettingActivity extends BaseActivity {

    @BindView(R.id.admin_add_btn)
    TextView adminAddBtn;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    private AdminListAdapter adminListAdapter;
    /**
     * Last parsed response. Load-more reads its hasNextPage flag. It stays null until the first
     * response arrives, and while it is null load-more only shows the toast.
     */
    AdminRuleListBean adminRuleListBean;
    /**
     * 1-based page index sent as pageNum in the query string. It is reset to 1 whenever the list
     * is rebuilt.
     */
    private int pageNum = 1;

    /**
     * Set just before the edit screen opens and cleared by onResume, so only a return from that
     * screen triggers a reload.
     */
    private boolean isHttp = false;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Rows from every page loaded since the last reset, in page order.
     */
    private ArrayList<AdminRuleListBean.DataBean.PageInfoBean.ListBean> dateList;

    public static void start(Context context) {
        Intent starter = new Intent(context, AdministratorlSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_administratorl_setting);
        ButterKnife.bind(this);

        adminListAdapter = new AdminListAdapter(AdministratorlSettingActivity.this);
        recyclerView.setAdapter(adminListAdapter);
    }

    @Override
    public void initData() {

        dateList = new ArrayList<>();

        getDate();

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both the page and the list must be reset before fetching. Otherwise page 1 would
                // be appended after the rows already shown and appear twice.
                pageNum = 1;
                dateList.clear();
                getDate();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 1 came back with hasNextPage true, so pageNum becomes 2 and page
                // 2's rows are appended after page 1's.
                if (adminRuleListBean != null && adminRuleListBean.getData().getPageInfo().isHasNextPage()) {
                    ++pageNum;
                    getDate();
                } else {
                    Uiutils.showToast("没有更多");
                    // No request is made on this branch, so the footer has to be stopped here or
                    // it would keep spinning.
                    smartrefreshlayout.finishLoadMore();
                }
            }
        });

        adminAddBtn.setOnClickListener(view -> {
            if (OrdinaryUtil.isClickAllowed()) {
                isHttp=true;
                // A null bean opens the edit screen with no existing entry to change.
                AdminRuleListBean.DataBean.PageInfoBean.ListBean listBean=null;
                UpdateAdministratorlSettingActivity.start(AdministratorlSettingActivity.this,listBean);
            }
        });

        adminListAdapter.setOnItemClickListener(new AdminListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v, AdminRuleListBean.DataBean.PageInfoBean.ListBean dataBean, int postion) {
                if (OrdinaryUtil.isClickAllowed()) {
                    isHttp=true;
                    UpdateAdministratorlSettingActivity.start(AdministratorlSettingActivity.this,dataBean);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 only when a click set the flag, then clears the flag so later
        // resumes don't fetch again.
        if (isHttp) {
            pageNum=1;
            dateList.clear();
            getDate();
        }
        isHttp = false;
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("管理员设置");
    }

    //获取列表的接口
    private void getDate() {
        HttpUtils.useGet(this, "/seller-authority/queryshopselfadmins?name="
                + "&pageNum=" + pageNum + "&pageSize=10", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Both indicators are stopped whichever gesture started the request, since only
                // one can be active.
                smartrefreshlayout.finishLoadMore();
                smartrefreshlayout.finishRefresh();
                // An empty response leaves the list and adapter as they were.
                if (!json.isEmpty()) {
                    adminRuleListBean = JsonParseUtil.jsonToBeen(json, AdminRuleListBean.class);
                    if (adminRuleListBean.getData().getPageInfo().getList()!=null){

                        dateList.addAll(adminRuleListBean.getData().getPageInfo().getList());
                        adminListAdapter.setCompanyBeans(dateList);
                    }
                }
            }
        });
    }
}
