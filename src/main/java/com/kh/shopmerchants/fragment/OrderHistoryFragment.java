/*
 * Hosts two tabs, all history orders and canceled history orders, in a NoScrollViewPager, and owns
 * the selected date that both child fragments read from the static getDate. On creation it sets
 * getDate to today's date from DateUtil and shows it before creating the children, so their first
 * loads use it. Tab clicks recolor the labels and underlines and switch the page. A date click
 * opens DateChooseWindows; the chosen date updates getDate and reloads only the current tab, by
 * resetting that child's pageNum, clearing its dateList and calling its getOrderListDate. The
 * Unbinder from onCreateView is released in onDestroyView.
 */
package com.kh.shopmerchants.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.view.NoScrollViewPager;
import com.kh.shopmerchants.window.DateChooseWindows;
import com.norvivex.common.utils.DateUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.wight.ViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史订单模块
 */
public class OrderHistoryFragment extends Fragment {

    @BindView(R.id.commodity_textview)
    TextView commodityTextview;
    @BindView(R.id.commodity_line)
    TextView commodityLine;
    @BindView(R.id.commodity_linear)
    LinearLayout commodityLinear;
    @BindView(R.id.evaluation_textview)
    TextView evaluationTextview;
    @BindView(R.id.evaluation_score_textview)
    TextView evaluationScoreTextview;
    @BindView(R.id.evaluation_fragment)
    FrameLayout evaluationFragment;
    @BindView(R.id.evaluation_line)
    TextView evaluationLine;
    @BindView(R.id.evaluation_linear)
    LinearLayout evaluationLinear;
    @BindView(R.id.spell_group_viewpager)
    NoScrollViewPager spellGroupViewpager;
    @BindView(R.id.history_date)
    TextView historyDate;

    private View view;
    private Unbinder unbinder;
    private ArrayList<ViewPagerFragment> list;
    private OrderHistoryAllFragment orderHistoryAllFragment;
    private OrderHistoryCancelFragment orderHistoryCancelFragment;

    /**
     * Static and shared with both child fragments; it is written on creation, on each tab click
     * and on each date choice, and as a static it outlives this fragment instance.
     */
    public static String getDate;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_history, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Must come before initDeta, because the children created there read this value on their
        // first load.
        getDate = DateUtil.getSystemDateYMD();

        historyDate.setText(getDate);

        initDeta();
        return view;
    }

    @SuppressLint("NewApi")
    private void initDeta() {

        // The first tab starts highlighted, to match the ViewPager's default page 0.
        commodityTextview.setTextColor(getActivity().getResources().getColor(R.color.color_fc2c67));
        commodityLine.setBackgroundResource(R.color.color_fc2c67);

        evaluationTextview.setTextColor(getActivity().getResources().getColor(R.color.color333333));
        evaluationLine.setBackgroundResource(R.color.transparent);

        spellGroupViewpager.setNoScroll(true);

        orderHistoryAllFragment = new OrderHistoryAllFragment();
        orderHistoryCancelFragment = new OrderHistoryCancelFragment();

        // The order of this list fixes the page indexes, 0 for all orders and 1 for canceled,
        // which the date handler below relies on.
        list = new ArrayList();
        list.add(orderHistoryAllFragment);
        list.add(orderHistoryCancelFragment);

        // The child fragment manager nests both pages inside this fragment.
        MyAdapter adapter = new MyAdapter(getChildFragmentManager(), list);
        spellGroupViewpager.setAdapter(adapter);


        commodityLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the shown date into getDate; after a date choice both already hold the
                // same value.
                getDate = historyDate.getText().toString();
                commodityTextview.setTextColor(getActivity().getResources().getColor(R.color.color_fc2c67));
                commodityLine.setBackgroundResource(R.color.color_fc2c67);
                evaluationTextview.setTextColor(getActivity().getResources().getColor(R.color.color333333));
                evaluationLine.setBackgroundResource(R.color.transparent);
                spellGroupViewpager.setCurrentItem(0);
            }
        });
        evaluationFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDate = historyDate.getText().toString();
                evaluationTextview.setTextColor(getActivity().getResources().getColor(R.color.color_fc2c67));
                evaluationLine.setBackgroundResource(R.color.color_fc2c67);
                commodityTextview.setTextColor(getActivity().getResources().getColor(R.color.color333333));
                commodityLine.setBackgroundResource(R.color.transparent);
                spellGroupViewpager.setCurrentItem(1);
            }
        });
        historyDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("======点击==========");
                View view = View.inflate(getActivity(), R.layout.layout_date_choose, null);
                DateChooseWindows dateChooseWindows = new DateChooseWindows(view, getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The popup is anchored at the clicked date view with left gravity.
                dateChooseWindows.showPopAtLocation(v, v, Gravity.LEFT);
                dateChooseWindows.setItemListener(new DateChooseWindows.HomeSortingWindowListener() {
                    @Override
                    public void ItemListClick(String name) {
                        // The popup is closed before the new date is applied and the reload
                        // starts.
                        dateChooseWindows.dismiss();
                        historyDate.setText(name);
                        getDate = name;
                        // Only the tab on screen is reloaded; the other tab is not requested again
                        // here.
                        if (spellGroupViewpager.getCurrentItem() == 0) {
                            // This is the same reset the child does on refresh: page 1 and an
                            // empty list before the request, so rows for the new date are not
                            // added to the old date's rows.
                            orderHistoryAllFragment.pageNum = 1;
                            orderHistoryAllFragment.dateList.clear();
                            orderHistoryAllFragment.getOrderListDate(getDate);
                        } else {
                            orderHistoryCancelFragment.pageNum = 1;
                            orderHistoryCancelFragment.dateList.clear();
                            orderHistoryCancelFragment.getOrderListDate(getDate);
                        }

                    }
                });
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
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Default display height in pixels; it needs an attached activity.
     */
    public int getScreenHeight() {
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }


    /**
     * 获取屏幕的宽度
     */
    public int getScreenWidth() {
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null once the view is gone; calling it a second time would
        // throw.
        unbinder.unbind();
    }

    /**
     * Returns the fragments by position from the given list; the count is the list size, which is
     * two here.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private List<ViewPagerFragment> fragments;
        private FragmentManager fm;

        public MyAdapter(FragmentManager fm, List<ViewPagerFragment> fragmentList) {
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
