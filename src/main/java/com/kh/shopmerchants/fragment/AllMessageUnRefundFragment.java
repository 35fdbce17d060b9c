/*
 * Shows the same conversation list as AllMessageFragment, loaded ten rows at a time, but reloads
 * as the fragment's visibility changes. When the fragment is shown, onHiddenChanged checks the
 * login flag in shared preferences. It then opens the login screen, or it empties the list and
 * fetches again. onResume reloads only while the fragment is visible and after it has been shown
 * once. Every reply is appended to data, and the adapter receives a copy of it.
 */
package com.kh.shopmerchants.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.activity.UserLoginActivity;
import com.kh.shopmerchants.adapter.MessageListAdapter;
import com.kh.shopmerchants.bean.MessaeListBean;
import com.kh.shopmerchants.bean.OrderListBean;
import com.kh.shopmerchants.view.PhotoView4;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.wight.ViewPagerFragment;

import java.util.ArrayList;

public class AllMessageUnRefundFragment extends ViewPagerFragment {
    @BindView(R.id.message_recycler)
    RecyclerView messageRecycler;
    @BindView(R.id.sr_fresh)
    SmartRefreshLayout srFresh;
    public static PhotoView4 tvPhoneView;
    private MessaeListBean messaeListBean;
    private MessageListAdapter messageListAdapter;
    private ArrayList<MessaeListBean.DataBean.ListBean> data = new ArrayList<>();
    private OrderListBean orderListBean;
    /**
     * Starts false. Only onHiddenChanged sets it, when the fragment is shown, so onResume reloads
     * only after a hide-and-show cycle.
     */
    private boolean isHttpType = false;
    private int pageNumber = 1;
    private String zonId = "";
    private int getOrderState;
    private String getProceTime = "1";

    public static AllMessageUnRefundFragment newInstance(int orderSate) {
        Bundle args = new Bundle();
        args.putInt("orderSate", orderSate);
        AllMessageUnRefundFragment fragment = new AllMessageUnRefundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_message, container, false);
        ButterKnife.bind(this, view);
        init();
        getDate();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request that onCreateView sends is not repeated on the first resume, because
        // isHttpType is still false then.
        if (!isHidden() && isHttpType) {
            // getDate only appends, so emptying data first makes the reply the entire list.
            data.clear();
            getDate();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // From now on, onResume may also reload the list.
            isHttpType = true;
            if (isHttpType) {
                // The login flag is checked each time the fragment becomes visible, not once at
                // creation.
                boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant", false);
                if (!isLofin) {
                    intentLogin();
                } else {
                    data.clear();
                    getDate();
                }
            }
        }
    }

    private void init() {
        messageListAdapter = new MessageListAdapter(getContext());
        messageRecycler.setAdapter(messageListAdapter);
        srFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                // Refresh restarts at page 1, and with data emptied here, the page 1 reply becomes
                // the whole list.
                if (data != null && data.size() > 0) {
                    data.clear();
                }
                getDate();
            }
        });
        srFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // getData is null-checked too, because getDate may store a bean whose data part is
                // missing.
                if (messaeListBean != null && messaeListBean.getData() != null
                        && messaeListBean.getData().isHasNextPage()) {
                    pageNumber++;
                    getDate();
                } else {
                    srFresh.finishLoadMore();
                }
            }
        });

        messageListAdapter.setOnItemClickListener(new MessageListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, MessaeListBean.DataBean.ListBean companyBean, int postion) {

            }
        });

    }

    private void getDate() {
        HttpUtils.useImGet(getContext(), "/wpim-seller/queryimlist?pageNum=" + pageNumber +
                "&pageSize=10", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // No result code is checked here. Any non-empty reply stops both indicators and is
                // parsed as a list reply, and the list changes only if the bean and its data are
                // both present.
                if (!json.isEmpty()) {
                    srFresh.finishRefresh();
                    srFresh.finishLoadMore();
                    messaeListBean = JsonParseUtil.jsonToBeen(json, MessaeListBean.class);
                    // Each page is appended to data, which a reload empties first. The adapter
                    // gets a copy, so the rows shown stay until the reply.
                    if (messaeListBean != null && messaeListBean.getData() != null) {
                        data.addAll(messaeListBean.getData().getList());
                        messageListAdapter.setCompanyBeans(new ArrayList<>(data));
                    }
                }
            }
        });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void intentLogin() {
        // Unlike AllMessageFragment, this does not change isHttpType, so returning from login
        // relies on onHiddenChanged or an earlier show to trigger a reload.
        startActivity(new Intent(getContext(), UserLoginActivity.class));
    }

}
