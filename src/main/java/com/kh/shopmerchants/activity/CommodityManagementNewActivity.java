/*
 * Shows the merchant's goods in four status tabs (all, on sale, off sale, sold out), and each tab
 * title carries a count fetched from the server. initView binds the views and makes the first
 * count request with an empty keyword. Later, the search action calls getShopClassifyTitle again,
 * and so does a return to the screen after the new-goods button was used. Each successful response
 * rebuilds the adapter and all four pages, passes the keyword to each page, and reselects the tab
 * kept in currentItem. onResume also posts the keyword as a String EventBus event, which
 * onMessageEvent in this same activity receives.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.adapter.TabLayoutFragmentPageAdapter;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.GueryGoodsCountByStatusBean;
import com.kh.shopmerchants.fragment.CommodityManagementClassifyNewFragment;
import com.kh.shopmerchants.fragment.CommodityManagementClassifyNewFragment1;
import com.kh.shopmerchants.fragment.CommodityManagementClassifyNewFragment2;
import com.kh.shopmerchants.fragment.CommodityManagementClassifyNewFragment3;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.kh.shopmerchants.view.NoScrollViewPager;
import com.kh.shopmerchants.view.TabLayoutHelp;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.InputMethodUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//商品管理
public class CommodityManagementNewActivity extends BaseActivity {
    @BindView(R.id.merchandise_assistant_linear)
    LinearLayout merchandiseAssistantLinear;
    @BindView(R.id.product_assistant_linear)
    LinearLayout productAssistantLinear;
    @BindView(R.id.boss_recommended_linear)
    LinearLayout bossRecommendedLinear;
    @BindView(R.id.boss_violations_linear)
    LinearLayout bossViolationsLinear;
    /**
     * Tab strip whose tabs are recreated from the pager adapter after each successful
     * getShopClassifyTitle response.
     */
    @BindView(R.id.spell_group_tab)
    TabLayout spellGroupTab;
    @BindView(R.id.spell_group_viewpager)
    NoScrollViewPager spellGroupViewpager;
    @BindView(R.id.classification_management)
    TextView classificationManagement;
    @BindView(R.id.new_management)
    TextView newManagement;
    /**
     * Not bound by ButterKnife but looked up in initView, so it is set only after initView has
     * run; getShopClassifyTitle overwrites its text with the requested keyword.
     */
    public EditText flAutoSearch;
    /**
     * Replaced with a new instance on every successful count response, so no pages carry over
     * between requests.
     */
    private TabLayoutFragmentPageAdapter mFragmentPageAdapter;

    /**
     * These four fields are only used to call newInstance; the pages placed in the adapter are
     * whatever newInstance returns.
     */
    private CommodityManagementClassifyNewFragment commodityManagementClassifyFragment;
    private CommodityManagementClassifyNewFragment1 commodityManagementClassifyFragment1;
    private CommodityManagementClassifyNewFragment2 commodityManagementClassifyFragment2;
    private CommodityManagementClassifyNewFragment3 commodityManagementClassifyFragment3;
    private CommodityManagementNewActivity parentActivity;
    /**
     * Not reassigned in this class, so the edit page is always opened with 2 as its third
     * argument.
     */
    private int type = 2;//跳转类型，传给编辑页
    /**
     * Index of the selected page, kept by the page listener so a rebuilt adapter reopens the same
     * tab; if the user was on the third tab (index 2) and searches, the refreshed pager opens
     * index 2 again.
     */
    public int currentItem = 0;
    /**
     * Static, so it outlives this instance; it starts false, so onResume makes no request until
     * the new-goods button has been pressed, and nothing here sets it back to false.
     */
    private static boolean isHttp = false;
    /**
     * Sent URL-encoded as the keys parameter and handed to every page; replaced from the search
     * box on the search action and on a refreshing resume.
     */
    private String key = "";//获取搜索到的关键字 默认不传值
    /**
     * Appended to the query string as it is, without encoding; the first request in initView
     * passes an empty string instead of this field.
     */
    public String mallCategoryId = "";//商品分类ID 默认不传值
    public String mallCategoryName = "";


    public static void start(Context context) {
        Intent starter = new Intent(context, CommodityManagementNewActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_commodity_management_new);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Both this lookup and ButterKnife.bind must come before the request below, which writes
        // to this box and fills the bound tab strip and pager.
        flAutoSearch = findViewById(R.id.fl_auto_search);
        getShopClassifyTitle(key, "");
    }

    /**
     * Refreshes only after the new-goods button set isHttp, rereading the box so a keyword typed
     * but not yet searched is also used.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isHttp == true) {
            key = flAutoSearch.getText().toString().trim();
            // Delivered to every registered String subscriber, this activity's onMessageEvent
            // included.
            EventBus.getDefault().post(key);
            getShopClassifyTitle(key, mallCategoryId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        flAutoSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; any other action
                // returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodUtils.hideKeyboard(CommodityManagementNewActivity.this, flAutoSearch);
                    key = v.getText().toString().trim();
                    getShopClassifyTitle(key, mallCategoryId);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void addData() {
        newManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues only when OrdinaryUtil.isClickAllowed() returns true; any other click is
                // dropped.
                if (!OrdinaryUtil.isClickAllowed()) {
                    return;
                }
                // Set before leaving so that onResume refreshes the counts when the user comes
                // back from the edit page.
                isHttp = true;
                CommodityManagementEditActivity.start(CommodityManagementNewActivity.this, 0, type);
            }
        });
        spellGroupViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stores the new index for getShopClassifyTitle to restore after a rebuild.
                currentItem = spellGroupViewpager.getCurrentItem();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void setChangeTitle(final TextView tvLeft, final TextView tvTitle, TextView tvRight, final ImageView ivRight, final ImageView ivTitle) {
        tvTitle.setText("商品管理");
    }

    /**
     * Both parameters shadow the fields of the same name: key goes into the URL and to every page,
     * mallCategoryId only into the URL.
     */
    public void getShopClassifyTitle(final String key, String mallCategoryId) {
        flAutoSearch.setText("");
        flAutoSearch.setText(key);
        // Builds the GET query with Uri.encode on the keyword, so a keyword "a b" is sent as
        // keys=a%20b.
        HttpUtils.useGet(this, "/sm-goods/queryWopuMallGoodsCountByStatus?keys=" + Uri.encode(key) + "&mallCategoryId=" + mallCategoryId, true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // An empty response is ignored and the existing tabs stay as they were.
                if (!TextUtils.isEmpty(json)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(json);
                    // A code of 1 is the only one treated as success; any other code is parsed as
                    // a failure bean and nothing more is shown.
                    if (code == 1) {
                        GueryGoodsCountByStatusBean gueryGoodsCountByStatusBean = JsonParseUtil.jsonToBeen(json, GueryGoodsCountByStatusBean.class);
                        mFragmentPageAdapter = new TabLayoutFragmentPageAdapter<CommodityManagementClassifyNewFragment1>(getSupportFragmentManager());
                        commodityManagementClassifyFragment = new CommodityManagementClassifyNewFragment();
                        commodityManagementClassifyFragment1 = new CommodityManagementClassifyNewFragment1();
                        commodityManagementClassifyFragment2 = new CommodityManagementClassifyNewFragment2();
                        commodityManagementClassifyFragment3 = new CommodityManagementClassifyNewFragment3();
                        // Each title is the label followed directly by its count, so an all count
                        // of 12 shows as "全部12"; each page gets its status string and the keyword.
                        mFragmentPageAdapter.addFragment("全部" + gueryGoodsCountByStatusBean.getData().getAll(), commodityManagementClassifyFragment.newInstance("all", key));
                        mFragmentPageAdapter.addFragment("已上架" + gueryGoodsCountByStatusBean.getData().getSale(), commodityManagementClassifyFragment1.newInstance("sale", key));
                        mFragmentPageAdapter.addFragment("已下架" + gueryGoodsCountByStatusBean.getData().getUnsale() , commodityManagementClassifyFragment2.newInstance("unsale", key));
                        mFragmentPageAdapter.addFragment("已售罄" + gueryGoodsCountByStatusBean.getData().getSoldout(), commodityManagementClassifyFragment3.newInstance("soldout", key));
                        TabLayoutHelp.reflex(OrdinaryUtil.dip2px(CommodityManagementNewActivity.this, 10), OrdinaryUtil.dip2px(CommodityManagementNewActivity.this, 10), spellGroupTab);
                        spellGroupViewpager.setAdapter(mFragmentPageAdapter);
                        // Called after setAdapter so the tabs are created from the adapter's
                        // pages.
                        spellGroupTab.setupWithViewPager(spellGroupViewpager);
                        spellGroupViewpager.setNoScroll(true);
                        // A limit of 3 keeps all four pages alive, since at most three pages lie
                        // beside any selected one.
                        spellGroupViewpager.setOffscreenPageLimit(3);
                        // Must follow setAdapter; restores the page that was open before this
                        // rebuild.
                        spellGroupViewpager.setCurrentItem(currentItem);
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                    }
                }
            }
        });
    }

    /**
     * Runs on the main thread for any String posted to the default bus, including the keyword from
     * onResume, and only logs it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String getKeys) {
        if (getKeys != null) {
            LogUtil.e(getKeys + "=========msgToSend=====ACTIIVTY=========");
        }
    }
}
