/*
 * Merchant shop home screen: a five-column grid of entries, where positions 0, 1 and 2 open
 * new-commodity management, commodity management and freight settings. On each resume it checks
 * the stored login flag. If the merchant is logged in, it fetches the shop info with a GET request
 * and shows the shop name and business hours in two bound text views. If not, it opens the login
 * screen. Views are bound in onCreateView before initDeta sets up the grid.
 */
package com.kh.shopmerchants.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.activity.CommodityManagementActivity;
import com.kh.shopmerchants.activity.CommodityManagementNewActivity;
import com.kh.shopmerchants.activity.FreightSetActivity;
import com.kh.shopmerchants.activity.UserLoginActivity;
import com.kh.shopmerchants.adapter.HomeShopClassifyItemAdapter;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.ShopDetailBean;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.SPutils;

public class HomeShopFragment extends Fragment {

    @BindView(R.id.tv_car_top)
    TextView tvCarTop;
    @BindView(R.id.home_order_processed)
    TextView homeOrderProcessed;
    @BindView(R.id.home_order_history)
    TextView homeOrderHistory;
    @BindView(R.id.home_shop_recyclerview)
    RecyclerView homeShopRecyclerview;

    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_shop, container, false);
        //返回一个Unbinder值（进行解绑），注意这里的this不能使用getActivity()
        ButterKnife.bind(this, view);
        // Runs after binding, since it dereferences homeShopRecyclerview.
        initDeta();
        return view;
    }
    private HomeShopClassifyItemAdapter homeShopClassifyItemAdapter;
    @SuppressLint("NewApi")
    private void initDeta() {
        // Five spans in a vertical grid, so items fill rows of five.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        gridLayoutManager.setReverseLayout(false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        homeShopRecyclerview.setLayoutManager(gridLayoutManager);
        homeShopClassifyItemAdapter=new HomeShopClassifyItemAdapter(getContext());
        homeShopRecyclerview.setAdapter(homeShopClassifyItemAdapter);

        homeShopClassifyItemAdapter.setOnItemClickListener(new HomeShopClassifyItemAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int postion) {
                // The mapping is by position alone: 0 opens CommodityManagementNewActivity, 1
                // CommodityManagementActivity and 2 FreightSetActivity; any other position does
                // nothing, so it must match the adapter's item order.
                if(postion==1){
                    CommodityManagementActivity.start(getContext());
                }else if(postion==2){
                    FreightSetActivity.start(getContext());
                }else if(postion==0){
                    CommodityManagementNewActivity.start(getContext());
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
        // A missing key reads as false, which sends the user to login.
        boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant", false);
        if (!isLofin) {
            intentLogin();
        }else{
            // Fetched on every resume, so the name and hours are refreshed whenever this fragment
            // comes back to the foreground.
            getShopDetail();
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
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    private void getShopDetail(){
        HttpUtils.useGet(getContext(), "/sm-shop/getshopinfobyid", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // An empty response leaves the text views unchanged.
                if (!TextUtils.isEmpty(json)) {
                    // Only code 1 is treated as success; any other code is parsed as a
                    // FailureBean.
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        ShopDetailBean shopDetailBean = JsonParseUtil.jsonToBeen(json, ShopDetailBean.class);
                        // Assumes getData() is non-null on success; the shop name goes into
                        // homeOrderProcessed and the business time into homeOrderHistory.
                        homeOrderProcessed.setText(shopDetailBean.getData().getShopName());
                        homeOrderHistory.setText(shopDetailBean.getData().getShopBusinessTime());
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                    }
                }
            }
        });
    }

    public int getScreenHeight() {
        // Dereferences getActivity() directly, so this works only while attached; the result is in
        // pixels.
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    public int getScreenWidth() {
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * 页面跳转登陆
     */
    private void intentLogin() {
        Intent intent = new Intent(getContext(), UserLoginActivity.class);
        this.startActivity(intent);
    }
}
