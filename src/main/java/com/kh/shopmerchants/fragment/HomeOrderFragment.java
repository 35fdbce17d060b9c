/*
 * Shows two order pages in a ViewPager, picked by two text buttons, plus a search button that
 * opens the order search screen. onCreateView inflates the layout, binds the views with
 * ButterKnife and then calls initDeta. initDeta builds the pages, hands them to MyAdapter and
 * wires the three click handlers. Each onResume reads the stored merchant login flag and opens the
 * login screen when it is false. onDestroyView releases the bindings that onCreateView made.
 */
package com.kh.shopmerchants.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.activity.SeachOrderActivity;
import com.kh.shopmerchants.activity.UserLoginActivity;
import com.kh.shopmerchants.adapter.TabLayoutFragmentPageAdapter;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.kh.shopmerchants.view.NoScrollViewPager;
import com.norvivex.common.utils.SPutils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
public class HomeOrderFragment extends Fragment {
    @BindView(R.id.tv_car_top)
    TextView tvCarTop;
    @BindView(R.id.home_order_processed)
    TextView homeOrderProcessed;
    @BindView(R.id.home_order_history)
    TextView homeOrderHistory;
    @BindView(R.id.home_order_seach)
    TextView homeOrderSeach;
    @BindView(R.id.spell_group_viewpager)
    NoScrollViewPager spellGroupViewpager;

    /**
     * Root view inflated in onCreateView and returned to the fragment manager.
     */
    private View view;
    /**
     * Kept from ButterKnife.bind so onDestroyView can null the five bound view fields; unbinding a
     * second time throws IllegalStateException.
     */
    private Unbinder unbinder;
    private TabLayoutFragmentPageAdapter mFragmentPageAdapter;
    private OrderEcommendedrFragment orderEcommendedrFragment;
    private OrderHistoryFragment orderHistoryFragment;
    /**
     * Page order matters: index 0 is orderEcommendedrFragment and index 1 is orderHistoryFragment,
     * matching the setCurrentItem(0) and setCurrentItem(1) calls in the click handlers.
     */
    private ArrayList<Fragment> list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_home_order, container, false);
        //返回一个Unbinder值（进行解绑），注意这里的this不能使用getActivity()
        unbinder = ButterKnife.bind(this, view);
        // Must run after bind, because initDeta dereferences the bound view fields, which are null
        // before binding.
        initDeta();
        return view;
    }

    private void initDeta() {
        orderEcommendedrFragment=new OrderEcommendedrFragment();
        orderHistoryFragment=new OrderHistoryFragment();
        list=new ArrayList<>();
        list.add(orderEcommendedrFragment);
        list.add(orderHistoryFragment);
        // The child fragment manager nests the two pages inside this fragment rather than the
        // activity.
        MyAdapter myAdapter=new MyAdapter(getChildFragmentManager(),list);
        spellGroupViewpager.setAdapter(myAdapter);
        // In this class the page changes only through the setCurrentItem calls in the two button
        // handlers below.
        spellGroupViewpager.setNoScroll(true);
        homeOrderProcessed .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting page 0 gives its button the bg_write_r5 background and clears the
                // other to transparent; the history handler mirrors this, so the two must stay in
                // step.
                spellGroupViewpager.setCurrentItem(0);
                homeOrderProcessed .setBackgroundResource(R.drawable.bg_write_r5);
                homeOrderHistory.setBackgroundResource(R.color.transparent);
            }
        });
        homeOrderHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spellGroupViewpager.setCurrentItem(1);
                homeOrderHistory.setBackgroundResource(R.drawable.bg_write_r5);
                homeOrderProcessed.setBackgroundResource(R.color.transparent);
            }
        });
        homeOrderSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen only when OrdinaryUtil.isClickAllowed() returns true.
                if(OrdinaryUtil.isClickAllowed()){
                    SeachOrderActivity.start(getActivity());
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
        // Read on every resume with a default of false, so a missing key counts as logged out and
        // opens the login screen again each time this fragment resumes.
        boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant", false);
        if (!isLofin) {
            intentLogin();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // onResume is not called when a fragment is shown or hidden, so the status bar style
            // is reapplied here each time this fragment becomes visible.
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
        // Needs the fragment to be attached, since getActivity() is dereferenced directly; the
        // result is in pixels.
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    public int getScreenWidth() {
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so no handler may touch them once the view is
        // destroyed.
        unbinder.unbind();
    }

    /**
     * 页面跳转登陆
     */
    private void intentLogin() {
        Intent intent = new Intent(getContext(), UserLoginActivity.class);
        this.startActivity(intent);
    }

    /**
     * Serves the fragments from the list it is given by position; getCount is the list size, 2
     * here.
     */
    class MyAdapter extends FragmentPagerAdapter {

        private FragmentManager fm;// 需要一个FragmentManager
        private List<Fragment> fragments; // 每个Fragment对应一个Page

        public MyAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragments = fragmentList; // 根据传入的参数
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position yet;
            // a position outside 0..size-1 makes get throw IndexOutOfBoundsException.
            return fragments.get(position); // 返回对应的Fragment
        }

        @Override
        public int getCount() {
            return fragments.size(); // 返回Fragment的个数
        }

    }
}
