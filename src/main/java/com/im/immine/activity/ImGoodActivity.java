/*
 * Lists goods in a paged, searchable grid so the user can pick one for a conversation. The
 * selected tab, the search text and the page number feed getImGood. getImGood appends each
 * response page to the shared data list and passes the whole list to the adapter. onRefresh resets
 * to page 1 and clears the list, and the tab listener, the clear icon and the editor action all
 * use it. onLoadMore moves to the next page. initData must run before addData, because the first
 * load in addData writes to the list and the listeners that initData creates.
 */
package com.im.immine.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.im.immine.R;
import com.im.immine.R2;
import com.im.immine.adapter.ImGoodAdapter;
import com.im.immine.been.RpImGood;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.interfaces.ILvItemClick;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.InputMethodUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.TableSetUtils;
import com.norvivex.common.utils.TextsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品
 */
public class ImGoodActivity extends BaseActivity implements TextView.OnEditorActionListener,OnRefreshListener,
        OnLoadMoreListener, TextWatcher, ILvItemClick{
    @BindView(R2.id.fl_tab)
    TabLayout flTab;
    @BindView(R2.id.fl_auto_search)
    EditText flAutoSearch;
    @BindView(R2.id.iv_deletes)
    ImageView ivDeletes;
    @BindView(R2.id.srl_fresh)
    SmartRefreshLayout srFresh;
    @BindView(R2.id.gv_im_good)
    GridView gvImGood;
    /**
     * Category sent to the server. It is the tab position plus one, so it starts as 1 for the
     * first tab.
     */
    private int type = 1;
    /**
     * One-based page number. onRefresh resets it and onLoadMore advances it.
     */
    private int page=1;
    private ImGoodAdapter goodAdapter;
    /**
     * The data list is shared by onRefresh, which clears it, by getImGood, which appends to it,
     * and by click, which indexes into it with adapter positions.
     */
    private List<RpImGood.DataBean.ListBean> data;
    /**
     * Comes from the launching intent and is used only when the goods details screen is opened.
     */
    private String zoneId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_im_good);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        zoneId = getIntent().getStringExtra("zoneId");
        flAutoSearch.setOnEditorActionListener(this);
        flAutoSearch.addTextChangedListener(this);

        goodAdapter = new ImGoodAdapter(this);
        goodAdapter.setLvItemClick(this);
        data = new ArrayList<>();
        gvImGood.setAdapter(goodAdapter);

        srFresh.setOnRefreshListener(this);
        srFresh.setOnLoadMoreListener(this);
    }

    @Override
    public void addData() {
        TableSetUtils.tabSet(flTab, getResources().getStringArray(R.array.im_select_good));
        // Registers the tab listener after the tabs have been set up from the string array.
        tabSet();
        // Passing null is fine here, because onRefresh never reads its parameter.
        onRefresh(null);
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText(getString(R.string.select_good));
    }

    @OnClick({R2.id.iv_deletes})
    public void onClick(View view) {
        if (view.getId()==R.id.iv_deletes) {
            flAutoSearch.setText("");
            // Clearing the text and refreshing reloads page 1 with an empty keyword.
            onRefresh(null);

        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        if (data!=null&&data.size()>0)
        data.clear();

        getImGood();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getImGood();
    }

    @Override
    public void click(View v, int i) {
        // Does nothing while the list is empty. Otherwise i is an index into data, so it must
        // match the adapter's positions.
        if (data!=null&&data.size()>0) {
            if (v.getId()== R.id.tv_im_send){
                RpImGood.DataBean.ListBean listBean = data.get(i);
                Intent intent = new Intent(ImGoodActivity.this, ConversationMineActivity.class);
                intent.putExtra("listBean",listBean);
                // Returns the chosen item to the caller as a "listBean" extra with result code 94.
                // putExtra compiles only because ListBean is Serializable or Parcelable.
                setResult(94, intent);
                finish();
            }

            if (v.getId()==R.id.tv_im_look) {
                Postcard build = ARouter.getInstance().build("/commonA/Goodsdetails");
                build.withString("zoneId", zoneId);
                // spuId is turned into a string by concatenating it with an empty string.
                build.withString("spuId", ""+data.get(i).getSpuId());
                build.navigation();
            }

            // A tap on the fl or ll area only toggles the item's selection in the adapter. It
            // neither returns a result nor navigates.
            if (v.getId()==R.id.fl || v.getId()==R.id.ll) {
                //多选
                goodAdapter.changeSelected(i);
            }
        }
    }

    private void getImGood() {
        // Clears any earlier end-of-list state, so a new query or tab can page again.
        srFresh.setNoMoreData(false);
        // The page size is fixed at 10 and zoneId is sent empty. The search text is encoded
        // before it is appended.
        String url= "/sm-goods/getSpuInfoforim?pageNum="+page+"&pageSize=10&zoneId=&type="+type+"&keywords="
                +Uri.encode(TextsUtils.getTexts(flAutoSearch))+"&mallType=1";

        HttpUtils.useGet(this,url, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // Both loading indicators are stopped on every response, because either a refresh
                // or a load-more may have started the request.
                srFresh.finishLoadMore();
                srFresh.finishRefresh();
                RpImGood rpImGood = JsonParseUtil.jsonToBeen(json, RpImGood.class);
                // Only code 1 is handled. Any other code leaves the list and the adapter as they
                // were.
                if (rpImGood.getCode()==1) {
                    LogUtil.e("=======json========");
                    List<RpImGood.DataBean.ListBean> list = rpImGood.getData().getList();
                    if (list!=null&&list.size()>0) {
                        data.addAll(list);
                        // A short page ends paging. For example, 7 items on page 3 mark no more
                        // data. A full page of 10 keeps load-more enabled, and if the next page
                        // comes back empty, the else branch ends paging.
                        if (list.size()!=10) {
                            srFresh.setNoMoreData(true);
                            srFresh.finishLoadMoreWithNoMoreData();
                        }
                    }else {
                        srFresh.setNoMoreData(true);
                        srFresh.finishLoadMoreWithNoMoreData();
                    }

                    // setData is called even when the combined list is empty, so a cleared list is shown.
                    if (data!=null)
                        goodAdapter.setData(data);
                }
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // An editor action reruns the search from page 1 with the current text; a key's up event
        // is ignored. Returning true consumes the event.
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
            onRefresh(null);
        return true;
    }

    private void tabSet(){
        try {
            // Any exception while attaching the listener is logged and swallowed, so the screen
            // still opens without tab filtering.
            flTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Maps the tab to its type, for example position 2 gives type 3, and reloads
                    // from page 1.
                    type = tab.getPosition() + 1;
                    onRefresh(null);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselecting the current tab also reloads from page 1.
                    type = tab.getPosition() + 1;
                    onRefresh(null);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            LogUtil.e(e.toString() + getString(R.string.try_error));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text hides the clear icon and calls hideKeyboard on the search field.
        if (!TextsUtils.isEmpty(s.toString())) {
            ivDeletes.setVisibility(View.VISIBLE);
        }else {
            ivDeletes.setVisibility(View.GONE);
            InputMethodUtils.hideKeyboard(ImGoodActivity.this,flAutoSearch);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
