/*
 * Shows five order lists behind a TabLayout tied to a ViewPager, each list built by
 * AllOrdersFragment.newInstance with a status code. A search button opens the mall order search
 * screen. onCreateView also inflates a separate head layout, wraps it in a CustomHelperHead2 and
 * stores it in the static customHelper. It resets the static images and list, then calls initDeta
 * to build the tabs. onDestroy clears that static only if it still holds this instance's helper.
 * Each onResume sends the user to login when the stored merchant flag is false.
 */
package com.kh.shopmerchants.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TImage;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.activity.SeachMallOrderActivity;
import com.kh.shopmerchants.activity.UserLoginActivity;
import com.kh.shopmerchants.adapter.TabLayoutFragmentPageAdapter;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.kh.shopmerchants.view.CustomHelperHead2;
import com.kh.shopmerchants.view.NoScrollViewPager;
import com.kh.shopmerchants.view.PhotoView4;
import com.kh.shopmerchants.view.TabLayoutHelp;
import com.norvivex.common.utils.SPutils;

import java.util.ArrayList;
import java.util.List;

public class HomePromoteFragment extends Fragment {

    @BindView(R.id.home_order_seach)
    TextView homeOrderSeach;
    @BindView(R.id.spell_group_tab)
    TabLayout spellGroupTab;
    @BindView(R.id.spell_group_viewpager)
    NoScrollViewPager spellGroupViewpager;
    private AllOrdersFragment allOrdersFragment4;
    private AllOrdersFragment allOrdersFragment1;
    private AllOrdersFragment allOrdersFragment2;
    private AllOrdersFragment allOrdersFragment3;
    private AllOrdersFragment allOrdersFragment5;

    private View view;
    private TabLayoutFragmentPageAdapter mFragmentPageAdapter;
    /**
     * Remembers the helper this instance put into the static customHelper, so onDestroy can tell
     * whether a later instance has replaced it.
     */
    private CustomHelperHead2 ownCustomHelper;
    public static PhotoView4 tvPhoneView;
    /**
     * These static fields outlive any one fragment instance; in the shown code only customHelper,
     * images and list are assigned.
     */
    public static List<TImage> images;
    public static List<String> list;
    public static String foodImg = "";
    public static TakePhoto takePhoto;
    public static InvokeParam invokeParam;
    public static CustomHelperHead2 customHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_promote, container, false);
        //返回一个Unbinder值（进行解绑），注意这里的this不能使用getActivity()
        ButterKnife.bind(this, view);
        // Inflated with a null parent, so the head view is not attached to any hierarchy here.
        View contentView1 = LayoutInflater.from(getContext()).inflate(R.layout.common_layout_head3, null);
        customHelper = CustomHelperHead2.of(contentView1);
        // Both fields now reference the same helper; onDestroy relies on this identity to decide
        // whether to clear the static.
        ownCustomHelper = customHelper;
        // Replaces the shared static lists with empty ones each time the view is created, dropping
        // whatever they held before.
        images = new ArrayList<>();
        list = new ArrayList<>();
        initDeta();
        return view;
    }

    @SuppressLint("NewApi")
    private void initDeta() {
        // The child fragment manager keeps the tab pages nested in this fragment.
        mFragmentPageAdapter = new TabLayoutFragmentPageAdapter(getChildFragmentManager());
        allOrdersFragment1=new AllOrdersFragment();
        allOrdersFragment2=new AllOrdersFragment();
        allOrdersFragment3=new AllOrdersFragment();
        allOrdersFragment4=new AllOrdersFragment();
        allOrdersFragment5=new AllOrdersFragment();
        //全部订单，每个标签页按订单状态码筛选
        mFragmentPageAdapter.addFragment("待付款", AllOrdersFragment.newInstance(0));
        mFragmentPageAdapter.addFragment("待受理", AllOrdersFragment.newInstance(2));
        mFragmentPageAdapter.addFragment("待发货", AllOrdersFragment.newInstance(3));
        mFragmentPageAdapter.addFragment("已发货", AllOrdersFragment.newInstance(10));
        // Tab index follows call order: 0 gets code 0, 1 gets 2, 2 gets 3, 3 gets 10 and 4 gets
        // 60.
        mFragmentPageAdapter.addFragment("已完成", AllOrdersFragment.newInstance(60));


        // Both arguments are 20dp converted to pixels for the current context by
        // OrdinaryUtil.dip2px.
        TabLayoutHelp.reflex(OrdinaryUtil.dip2px(getContext(), 20), OrdinaryUtil.dip2px(getContext(), 20), spellGroupTab);
        spellGroupViewpager.setAdapter(mFragmentPageAdapter);
        // Fills the TabLayout from the adapter set on the line above, one tab per addFragment
        // call, five in all.
        spellGroupTab.setupWithViewPager(spellGroupViewpager);

        spellGroupViewpager.setNoScroll(true);
        homeOrderSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(OrdinaryUtil.isClickAllowed()){
                    // Opens the search screen only when OrdinaryUtil.isClickAllowed() returns true.
                    SeachMallOrderActivity.start(getContext());
                }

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
        // A missing key reads as false, so the login screen opens on every resume until the flag
        // is stored as true.
        boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant", false);
        if (!isLofin) {
            intentLogin();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Another instance's onCreateView may have put its own helper in the static since then;
        // comparing references keeps this one from clearing it.
        if (customHelper == ownCustomHelper) {
            customHelper = null;
        }
        // Drops this instance's reference whether or not the static was cleared.
        ownCustomHelper = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public int getScreenHeight() {
        // Needs an attached activity; the result is in pixels.
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    public int getScreenWidth() {
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * 页面跳转登陆
     */
    private void intentLogin() {
        Intent intent = new Intent(getContext(), UserLoginActivity.class);
        this.startActivity(intent);
    }
}
