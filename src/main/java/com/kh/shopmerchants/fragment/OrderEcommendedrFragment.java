/*
 * Hosts four order tabs, in progress, new orders, pending shipment and refund, in a pager whose
 * swiping is turned off, so tabs are changed only by tapping. initDeta makes the four child
 * fragments each time the view is created and registers them on an adapter backed by the child
 * fragment manager; the order of the addFragment calls fixes the tab positions 0 to 3. With an
 * offscreen limit of 3, all four pages stay loaded once built. onResume sends the user to login
 * when the stored flag is missing, and showing the fragment again makes the status bar
 * translucent.
 */
package com.kh.shopmerchants.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.activity.UserLoginActivity;
import com.kh.shopmerchants.adapter.TabLayoutFragmentPageAdapter;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.kh.shopmerchants.view.NoScrollViewPager;
import com.kh.shopmerchants.view.TabLayoutHelp;
import com.norvivex.common.utils.SPutils;

import java.util.List;

//订单分类标签页
public class OrderEcommendedrFragment extends Fragment {
    @BindView(R.id.spell_group_viewpager)
    NoScrollViewPager spellGroupViewpager;
    @BindView(R.id.spell_group_tab)
    TabLayout spellGroupTab;
    private View view;
    /**
     * Returned by ButterKnife.bind and used in onDestroyView to release the bound views.
     */
    private Unbinder unbinder;
    private TabLayoutFragmentPageAdapter mFragmentPageAdapter;
    private OrderEcommendedrFragment orderEcommendedrFragment;
    /**
     * The next four fields hold the tab fragments made in initDeta; each view creation replaces
     * them with new instances.
     */
    private OrderEcommendedNewFragment orderEcommendedNewFragment;
    private OrderEcommendedStayMealFragment orderEcommendedStayMealFragment;
    private OrderEcommendedOnGoingFragment orderEcommendedOnGoingFragment;
    private OrderEcommendedRefundFragment orderEcommendedRefundFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_ecommended, container, false);
        unbinder = ButterKnife.bind(this, view);
        initDeta();

        return view;
    }

    private void initDeta() {
        // The child fragment manager ties the tab fragments to this fragment's lifecycle, not the
        // activity's.
        mFragmentPageAdapter = new TabLayoutFragmentPageAdapter(getChildFragmentManager());

        orderEcommendedOnGoingFragment = new OrderEcommendedOnGoingFragment();//进行中订单
        orderEcommendedNewFragment = new OrderEcommendedNewFragment();//新订单
        orderEcommendedStayMealFragment = new OrderEcommendedStayMealFragment();//待出货
        orderEcommendedRefundFragment = new OrderEcommendedRefundFragment();//退款订单

        // Call order sets the positions: in progress 0, new 1, pending shipment 2, refund 3.
        mFragmentPageAdapter.addFragment("进行中", orderEcommendedOnGoingFragment);
        mFragmentPageAdapter.addFragment("新订单", orderEcommendedNewFragment);
        mFragmentPageAdapter.addFragment("待出货", orderEcommendedStayMealFragment);
        mFragmentPageAdapter.addFragment("退款", orderEcommendedRefundFragment);


        // Both values are 20dp turned into pixels for the current screen density.
        TabLayoutHelp.reflex(OrdinaryUtil.dip2px(getContext(), 20), OrdinaryUtil.dip2px(getContext(), 20), spellGroupTab);

        spellGroupViewpager.setAdapter(mFragmentPageAdapter);
        // Must come after setAdapter, because the tabs are built from the adapter's pages and
        // titles.
        spellGroupTab.setupWithViewPager(spellGroupViewpager);
        spellGroupViewpager.setNoScroll(true);// true:禁止滑动
        // With four pages and a limit of 3 on each side, every other page stays loaded from any
        // tab; for example, from tab 0, tabs 1 to 3 are kept.
        spellGroupViewpager.setOffscreenPageLimit(3);//预加载3个页面


    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The false default makes a missing key count as not logged in.
        boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant", false);
        if (!isLofin) {
            intentLogin();
            return;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //在每一次切换Fragment的时候，onHiddenChanged都会被调用，在这里可以进行判断Fragment的显示隐藏进行特定的操作。
        if (!hidden) {
            //显示上边透明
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

    public int getScreenHeight() {
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    public int getScreenWidth() {
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the view is destroyed; unbind throws if it is called a
        // second time.
        unbinder.unbind();
    }

    private void intentLogin() {
        startActivity(new Intent(getContext(), UserLoginActivity.class));
    }

    /**
     * Pager adapter that serves fragments from the list it is given; positions must lie within 0
     * and size minus one.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private FragmentManager fm;

        public MyAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragments = fragmentList;
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


    }
}
