/*
 * Shows a merchant's goods split into four status tabs, each titled with the count the server
 * reports for that status. initView sets the layout, binds the views and starts the first count
 * request, and that request's callback builds the pager, so binding has to come first. initData
 * wires two buttons that raise the static flags and open other screens. onResume refetches the
 * counts whenever isHttp1 is true, rebuilding every tab. The static flags are shared by all
 * instances of this screen and by any code that reads this class.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kh.shopmerchants.R;
import com.kh.shopmerchants.adapter.TabLayoutFragmentPageAdapter;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.GueryGoodsCountByStatusBean;
import com.kh.shopmerchants.fragment.CommodityManagementClassifyFragment;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.kh.shopmerchants.view.NoScrollViewPager;
import com.kh.shopmerchants.view.TabLayoutHelp;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;

public class CommodityManagementActivity extends BaseActivity {

    @BindView(R.id.merchandise_assistant_linear)
    LinearLayout merchandiseAssistantLinear;
    @BindView(R.id.product_assistant_linear)
    LinearLayout productAssistantLinear;
    @BindView(R.id.boss_recommended_linear)
    LinearLayout bossRecommendedLinear;
    @BindView(R.id.boss_violations_linear)
    LinearLayout bossViolationsLinear;
    @BindView(R.id.spell_group_tab)
    TabLayout spellGroupTab;
    @BindView(R.id.spell_group_viewpager)
    NoScrollViewPager spellGroupViewpager;
    @BindView(R.id.classification_management)
    TextView classificationManagement;
    @BindView(R.id.new_management)
    TextView newManagement;
    /**
     * Recreated on each successful count response, so it holds the four pages of the latest load.
     */
    private TabLayoutFragmentPageAdapter mFragmentPageAdapter;
    private CommodityManagementClassifyFragment commodityManagementClassifyFragment1;
    private CommodityManagementClassifyFragment commodityManagementClassifyFragment2;
    private CommodityManagementClassifyFragment commodityManagementClassifyFragment3;
    private CommodityManagementClassifyFragment commodityManagementClassifyFragment4;
    private CommodityManagementClassifyFragment commodityManagementClassifyFragment;
    /**
     * Static, so the values outlive any one instance of this screen; both buttons set isHttp along
     * with isHttp1, but only isHttp1 is read in this class.
     */
    public static boolean isHttp = false;
    public static boolean isHttp1 = false;
    /**
     * Opens this screen with an empty intent; nothing needs to be passed in.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CommodityManagementActivity.class);
        context.startActivity(starter);
    }


    @Override
    public void initView() {
        // The layout must be set and bound before the request below, because its callback writes
        // to spellGroupTab and spellGroupViewpager.
        setContentView(R.layout.activity_commodity_management);
        ButterKnife.bind(this);
        getShopClassifyTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e(isHttp1+"==========isHttp====COMM====");
        // Within this class isHttp1 is only ever set to true, by the buttons and by a successful
        // load, so after the first success every later resume refetches and rebuilds the tabs,
        // including resumes of new instances.
        if (isHttp1) {
            getShopClassifyTitle();
        }

    }

    @Override
    public void addData() {

    }

    @Override
    public void initData() {
        // Each button acts only when OrdinaryUtil.isClickAllowed() returns true.
        classificationManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrdinaryUtil.isClickAllowed()) {
                    // Set before leaving, so the counts and categories reload on return.
                    isHttp1=isHttp=true;
                    Intent intent = new Intent();
                    // The state extra is -1 for this entry point; its meaning is up to
                    // FlashClassificationActivity.
                    intent.putExtra("state", -1);
                    intent.setClass(CommodityManagementActivity.this, FlashClassificationActivity.class);
                    CommodityManagementActivity.this.startActivity(intent);
                }
            }
        });
        newManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrdinaryUtil.isClickAllowed()) {
                    // Same flags as the classification button; the arguments 0 and 1 are passed on
                    // to CommodityManagementEditActivity.start unchanged.
                    isHttp1=isHttp=true;
                    LogUtil.e(isHttp1+"==========isHttp====onClick====");
                    CommodityManagementEditActivity.start(CommodityManagementActivity.this, 0, 1);
                }
            }
        });

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        // Only the title text is set; the other title-bar views are left untouched here.
        tvTitle.setText("商品管理");
    }

    //商品分类列表
    private void getShopClassifyTitle() {
        // Rebuilds the tab titles and pages from the current per-status counts. An empty response
        // changes nothing. A code other than 1 is parsed into FailureBean and shows a short
        // message, and the previous tabs stay as they were.
        HttpUtils.useGet(CommodityManagementActivity.this, "/sm-goods/queryGoodsCountByStatus", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String data) {
                if (!TextUtils.isEmpty(data)) {
                    int code = JsonParseUtil.jsonToBeenGetCode(data);
                    if (code == 1) {
                        // Marks a successful load, which makes every later onResume refetch.
                        isHttp1 = true;
                        GueryGoodsCountByStatusBean gueryGoodsCountByStatusBean = JsonParseUtil.jsonToBeen(data, GueryGoodsCountByStatusBean.class);

                        // A fresh adapter and four fresh fragments replace the old ones on each
                        // load, so the tab strip matches the latest counts.
                        mFragmentPageAdapter = new TabLayoutFragmentPageAdapter(getSupportFragmentManager());
                        commodityManagementClassifyFragment = new CommodityManagementClassifyFragment();
                        commodityManagementClassifyFragment1 = new CommodityManagementClassifyFragment();
                        commodityManagementClassifyFragment2 = new CommodityManagementClassifyFragment();
                        commodityManagementClassifyFragment3 = new CommodityManagementClassifyFragment();
                        // Each title is the label with the count appended directly, so an all
                        // count of 12 gives 全部12; the key passed to newInstance matches the count
                        // used in the same title.
                        mFragmentPageAdapter.addFragment("全部"+gueryGoodsCountByStatusBean.getData().getAll(),commodityManagementClassifyFragment.newInstance("all"));
                        mFragmentPageAdapter.addFragment("已下架"+gueryGoodsCountByStatusBean.getData().getUnsale(),commodityManagementClassifyFragment1.newInstance("unsale"));
                        mFragmentPageAdapter.addFragment("折扣"+gueryGoodsCountByStatusBean.getData().getDiscount(),commodityManagementClassifyFragment2.newInstance("discount"));
                        mFragmentPageAdapter.addFragment("已售罄"+gueryGoodsCountByStatusBean.getData().getSoldout(),commodityManagementClassifyFragment3.newInstance("soldout"));
                        TabLayoutHelp.reflex(OrdinaryUtil.dip2px(CommodityManagementActivity.this, 10), OrdinaryUtil.dip2px(CommodityManagementActivity.this, 10), spellGroupTab);
                        spellGroupViewpager.setAdapter(mFragmentPageAdapter);
                        // Takes the tab titles from the adapter that was just set.
                        spellGroupTab.setupWithViewPager(spellGroupViewpager);
                        // With four pages, a limit of 3 keeps every other page alive from any
                        // position, so all four fragments stay created while switching tabs.
                        spellGroupViewpager.setOffscreenPageLimit(3);
                        spellGroupViewpager.setNoScroll(true);
                    } else {
                        FailureBean failureBean = JsonParseUtil.jsonToBeen(data, FailureBean.class);
                        Toast.makeText(CommodityManagementActivity.this, "获取商品数量失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
