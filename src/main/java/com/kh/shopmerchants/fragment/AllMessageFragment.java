/*
 * Shows the seller's chat conversations in a pull-to-refresh list, loaded ten rows at a time from
 * the queryimlist endpoint. onCreateView binds the views, registers for EventBus events, builds
 * the chat starter, sets up the listeners in init and then loads page 1. Pull-to-refresh,
 * load-more, onResume and incoming message events all set pageNumber and call getDate. getDate's
 * reply shares data, messaeListBean and isHttpType with them. Tapping a row opens a chat with that
 * row's user through StartChatSet.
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

import com.im.immine.StartChatSet;
import com.im.immine.been.MsgConversationCountBean;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.activity.UserLoginActivity;
import com.kh.shopmerchants.adapter.MessageListAdapter;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.MessaeListBean;
import com.kh.shopmerchants.view.PhotoView4;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.wight.ViewPagerFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllMessageFragment extends ViewPagerFragment {
    @BindView(R.id.message_recycler)
    RecyclerView messageRecycler;
    @BindView(R.id.sr_fresh)
    SmartRefreshLayout srFresh;
    public static PhotoView4 tvPhoneView;
    /**
     * Last successfully parsed reply. Load-more reads its has-next-page flag, so it stays null
     * until the first reply with code 1.
     */
    private MessaeListBean messaeListBean;
    private MessageListAdapter messageListAdapter;
    private ArrayList<MessaeListBean.DataBean.ListBean> data;

    /**
     * Decides whether onResume reloads page 1. A successful reply or intentLogin sets it to true,
     * and a message event sets it back to false.
     */
    private boolean isHttpType = false;
    /**
     * One-based page index sent as pageNum. Refresh and message events reset it to 1, and
     * load-more raises it by one.
     */
    private int pageNumber = 1;
    private String zonId = "";
    private int getOrderState;
    private String getProceTime = "1";
    private int pageNum = 1;
    private boolean isLogin;
    private StartChatSet startChat;

    /**
     * Puts the value into the arguments bundle under "orderSate"; the framework keeps the
     * arguments when it recreates the fragment.
     */
    public static AllMessageFragment newInstance(int orderSate) {
        Bundle args = new Bundle();
        args.putInt("orderSate", orderSate);
        AllMessageFragment fragment = new AllMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_message, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so each view registers once; EventBus throws if
        // the same subscriber registers twice.
        EventBus.getDefault().register(this);
        // Created before init so the row click listener that init installs has a chat starter to
        // call.
        startChat = new StartChatSet(getContext(), zonId);
        init();
        // Must exist before any reply arrives, because getDate's callback clears and fills this
        // list.
        data = new ArrayList<>();
        getDate();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("=====onResume==========");
        // Login state is read from shared preferences on every resume. On the first resume after
        // onCreateView, isHttpType is still false, so no second request joins the one onCreateView
        // already sent.
        isLogin = SPutils.getBoolean(getActivity(), "isLoginMerchant", false);
        if (isLogin) {
            if (isHttpType) {
                pageNumber = 1;
                getDate();
            }
        } else {
            intentLogin();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void init() {
        messageListAdapter = new MessageListAdapter(getContext());
        messageRecycler.setAdapter(messageListAdapter);
        srFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over from page 1, whose reply replaces the list, so the loaded
                // rows stay until a reply arrives.
                pageNumber = 1;
                getDate();
            }
        });
        srFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no successful reply yet, or when the last page reported no next page, the
                // indicator just stops and pageNumber stays put.
                if (messaeListBean != null && messaeListBean.getData().isHasNextPage()) {
                    pageNumber++;
                    getDate();
                } else {
                    srFresh.finishLoadMore();
                }
            }
        });

        messageListAdapter.setOnItemClickListener(new MessageListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, MessaeListBean.DataBean.ListBean listBean, int postion) {
                //跳转IM
                startChat.chatSet("detail", listBean.getAppUserId(), listBean.getUserNickname(),
                        listBean.getMsgConversationType(), "", "");

            }
        });

    }

    /**
     * Requests page pageNumber with 10 rows. For example, pageNumber 3 asks for rows 21 to 30.
     * Only a result code of 1 updates the list; any other code stops the refresh and load-more
     * indicators as failed.
     */
    private void getDate() {
        HttpUtils.useImGet(getContext(), "/wpim-seller/queryimlist?pageNum=" + pageNumber +
                "&pageSize=10", false, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // An empty reply string is skipped and leaves the list and indicators as they are.
                if (!json.isEmpty()) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        isHttpType = true;
                        srFresh.finishRefresh();
                        srFresh.finishLoadMore();
                        messaeListBean = JsonParseUtil.jsonToBeen(json, MessaeListBean.class);
                        // Page 1 replaces the list and later pages are appended to it.
                        if (pageNumber == 1) {
                            data.clear();
                        }
                        data.addAll(messaeListBean.getData().getList());
                        // Hands the adapter the fragment's own data list after each change.
                        messageListAdapter.setCompanyBeans(data);
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        srFresh.finishRefresh();
                        srFresh.finishLoadMore();

                    }
                }
            }
        });
    }

    private void intentLogin() {
        // Setting the flag here means that after login, the next onResume reloads page 1.
        isHttpType = true;
        startActivity(new Intent(getContext(), UserLoginActivity.class));
    }

    //在EventBus中去获取对应的值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imMsgMain(MsgConversationCountBean.DataBean.ListBean msgToSend) {
        if (msgToSend != null && msgToSend.getMsgContext() != null) {
            // Any incoming message with content fetches the list again from page 1.
            isHttpType = false;
            // With isHttpType cleared, an onResume that comes before this reply succeeds sends no
            // second request.
            pageNumber = 1;
            getDate();
        }
    }

    //Fragment onDestroyView()取消注册
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


}
