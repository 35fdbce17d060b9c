/*
 * Shows a two-tab messages screen, where two header rows act as tabs over a pager holding an
 * AllMessageFragment at position 0 and an AllMessageUnRefundFragment at position 1. onCreateView
 * inflates the layout and binds views through ButterKnife. initDeta then sets the first tab's
 * highlight, builds the page list and adapter, and wires the tab clicks, and onDestroyView
 * releases the binding kept in unbinder. Each onResume checks a stored login flag and opens the
 * login screen when it is false. When the fragment becomes visible again, the status bar is reset
 * to translucent.
 */
package com.kh.shopmerchants.fragment;

import android.annotation.SuppressLint;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.activity.UserLoginActivity;
import com.kh.shopmerchants.adapter.TabLayoutFragmentPageAdapter;
import com.kh.shopmerchants.view.NoScrollViewPager;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.wight.ViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeMessageFragment extends Fragment {
    @BindView(R.id.tv_car_top)
    TextView tvCarTop;

    @BindView(R.id.commodity_textview)
    TextView commodityTextview;
    @BindView(R.id.commodity_textview_count)
    TextView commodityTextviewCount;
    @BindView(R.id.commodity_line)
    TextView commodityLine;
    @BindView(R.id.commodity_linear)
    LinearLayout commodityLinear;
    @BindView(R.id.evaluation_textview)
    TextView evaluationTextview;
    @BindView(R.id.evaluation_textview_count)
    TextView evaluationTextviewCount;
    @BindView(R.id.evaluation_line)
    TextView evaluationLine;
    @BindView(R.id.evaluation_linear)
    LinearLayout evaluationLinear;


    @BindView(R.id.spell_group_viewpager)
    NoScrollViewPager spellGroupViewpager;
    @BindView(R.id.evaluation_fragment)
    FrameLayout evaluationFragment;

    private AllMessageFragment allMessageFragment1;
    private AllMessageUnRefundFragment allMessageUnRefundFragment;
    private TabLayoutFragmentPageAdapter mFragmentPageAdapter;
    /**
     * Page list shared with MyAdapter; its order fixes the page positions that the click handlers
     * select.
     */
    private ArrayList<ViewPagerFragment> list;

    private View view;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView; a new one is made each time the
     * view is created.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        initDeta();
        return view;
    }

    @SuppressLint("NewApi")
    private void initDeta() {

        // Starts with the first tab's text and underline highlighted, and the second tab in plain
        // text with a transparent underline. This matches the pager's default page 0.
        commodityTextview.setTextColor(getActivity().getResources().getColor(R.color.color_fc2c67));
        commodityLine.setBackgroundResource(R.color.color_fc2c67);
        evaluationTextview.setTextColor(getActivity().getResources().getColor(R.color.color333333));
        evaluationLine.setBackgroundResource(R.color.transparent);
        spellGroupViewpager.setNoScroll(true);
        allMessageFragment1 = new AllMessageFragment();
        allMessageUnRefundFragment = new AllMessageUnRefundFragment();

        list = new ArrayList<>();
        list.add(allMessageFragment1);
        list.add(allMessageUnRefundFragment);

        // The child fragment manager keeps the pages nested under this fragment, so their
        // lifecycle follows this fragment's.
        MyAdapter adapter = new MyAdapter(getChildFragmentManager(), list);
        spellGroupViewpager.setAdapter(adapter);


        // Selects the first tab: it highlights that tab's text and underline, dims the other tab,
        // and moves the pager to position 0 (AllMessageFragment).
        commodityLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commodityTextview.setTextColor(getActivity().getResources().getColor(R.color.color_fc2c67));
                commodityLine.setBackgroundResource(R.color.color_fc2c67);
                evaluationTextview.setTextColor(getActivity().getResources().getColor(R.color.color333333));
                evaluationLine.setBackgroundResource(R.color.transparent);
                spellGroupViewpager.setCurrentItem(0);
            }
        });

        // The second tab reacts to clicks on evaluationFragment. It mirrors the first handler with
        // the colours swapped and moves the pager to position 1 (AllMessageUnRefundFragment).
        evaluationFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluationTextview.setTextColor(getActivity().getResources().getColor(R.color.color_fc2c67));
                evaluationLine.setBackgroundResource(R.color.color_fc2c67);
                commodityTextview.setTextColor(getActivity().getResources().getColor(R.color.color333333));
                commodityLine.setBackgroundResource(R.color.transparent);
                spellGroupViewpager.setCurrentItem(1);

            }
        });



    }

    /**
     * Serves the fixed fragment list to the pager: getItem returns the instance at the given
     * position, and getCount returns the list size, two here. A position outside 0..size-1 throws
     * from List.get.
     */
    class MyAdapter extends FragmentPagerAdapter {

        private List<ViewPagerFragment> fragments; //里面存放的是要切换的fragment对象
        private FragmentManager fm;

        public MyAdapter(FragmentManager fm, List<ViewPagerFragment> fragments) {
            super(fm);
            this.fragments = fragments;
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


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the login screen opens again each time the user returns while
        // the flag is still false. The flag defaults to false when it was never stored.
        boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant", false);
        if (!isLofin) {
            intentLogin();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called when the fragment is shown or hidden through the fragment manager. On becoming
        // visible it reapplies a fully transparent status bar, with alpha 0 and no view to offset.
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
     * Both sizes are pixels from the activity's default display, and both need the fragment to be
     * attached, since getActivity() returns null otherwise.
     */
    public int getScreenHeight() {
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    public int getScreenWidth() {
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; the unbinder throws if it is called
        // twice.
        unbinder.unbind();
    }


    private void intentLogin() {
        Intent intent = new Intent(getContext(), UserLoginActivity.class);
        startActivity(intent);
    }

}
