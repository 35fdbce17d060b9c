/*
 * Shows the merchant's own page: the shop name and its open state, an account balance, and entries
 * to the shop settings, account settings, log-out and balance screens. onCreateView inflates and
 * binds the views, and initDeta attaches the click handlers that open those screens. On every
 * onResume the fragment first checks the stored login flag and opens the login screen when the
 * flag is false. Otherwise it reads the saved merchant info, shows or hides the assets panel and
 * the account entry according to the admin parent id, and requests the shop info and, when shown,
 * the assets from the server. Both responses update the bound views in their callbacks.
 */
package com.kh.shopmerchants.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.activity.AdministratorlSettingActivity;
import com.kh.shopmerchants.activity.MainBalanceActivity;
import com.kh.shopmerchants.activity.MineSettingOutLoginActivity;
import com.kh.shopmerchants.activity.MineShopSettingActivity;
import com.kh.shopmerchants.activity.UserLoginActivity;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.HomeMineAssetsBean;
import com.kh.shopmerchants.bean.ShopMineInfoBean;
import com.norvivex.common.been.Relogin;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.utils.UserInforM;

public class HomeMineFragment extends Fragment {

    @BindView(R.id.home_order_processed)
    TextView homeOrderProcessed;
    @BindView(R.id.home_order_history)
    TextView homeOrderHistory;
    @BindView(R.id.home_mine_setting_image)
    ImageView homeMineSettingImage;



    @BindView(R.id.mine_flash_balance_textview)
    TextView mineFlashBalanceTextview;
    @BindView(R.id.mine_flash_balance_linear)
    LinearLayout mineFlashBalanceLinear;
    @BindView(R.id.mine_flash_cloud_currency_textview)
    TextView mineFlashCloudCurrencyTextview;
    @BindView(R.id.mine_flash_cloud_currency_linear)
    LinearLayout mineFlashCloudCurrencyLinear;
    @BindView(R.id.mine_flash_red_packet_textview)
    TextView mineFlashRedPacketTextview;
    @BindView(R.id.mine_flash_red_packet_linear)
    LinearLayout mineFlashRedPacketLinear;


    @BindView(R.id.tv_car_top)
    TextView tvCarTop;


    @BindView(R.id.mine_shop_setting)
    TextView mineShopSetting;

    @BindView(R.id.mine_shop_setting_account)
    TextView mineShopSettingAccount;

    @BindView(R.id.mine_flash_my_assets_linear)
    LinearLayout mineFlashMyAssetsLinear;
    /**
     * The latest parsed assets response, written only by getAssetsDate; it stays null until a
     * request returns code 1.
     */
    private HomeMineAssetsBean homeMineAssetsBean;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_mine, container, false);
        ButterKnife.bind(this, view);
        initDeta();
        return view;
    }

    /**
     * Each handler opens its screen through that activity's static start helper, using the
     * fragment's context. The listeners are set once for each created view.
     */
    @SuppressLint("NewApi")
    private void initDeta() {
        //店铺信息
        mineShopSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineShopSettingActivity.start(getContext());
            }
        });
        //账户
        mineShopSettingAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdministratorlSettingActivity.start(getContext());
            }
        });
        //退出
        homeMineSettingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineSettingOutLoginActivity.start(getContext());
            }
        });
        //闪行余额
        mineFlashBalanceLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainBalanceActivity.start(getContext());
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

        // Read on every resume, so a user who returns without the flag set is sent to the login
        // screen again, and no data is requested.
        boolean isLofin = SPutils.getBoolean(getContext(), "isLoginMerchant", false);
        if (!isLofin) {
            intentLogin();
        } else {
            Relogin relogin = UserInforM.getUserInfoMerchant(getActivity());
            // A positive admin parent id hides the assets panel and the account entry and skips
            // the assets request; zero or less shows both and loads the balance. For example,
            // parent id 3 leads to one request (shop info), and parent id 0 leads to two.
            if (relogin.getData().getAdminInfo().getAdminParentid() > 0) {
                mineFlashMyAssetsLinear.setVisibility(View.GONE);
                mineShopSettingAccount.setVisibility(View.GONE);
            } else {
                mineFlashMyAssetsLinear.setVisibility(View.VISIBLE);
                mineShopSettingAccount.setVisibility(View.VISIBLE);
                getAssetsDate();
            }

            // The shop info is requested on every logged-in resume, whichever branch ran above.
            getDate();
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

    /**
     * Screen size in pixels from the default display; valid only while the fragment is attached to
     * an activity.
     */
    public int getScreenHeight() {
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    public int getScreenWidth() {
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    private void getDate() {
        // Requests the shop info. An empty response is ignored, code 1 fills in the shop name and
        // state text, and any other code shows the server's message as a toast.
        HttpUtils.useGet(getContext(), "/sm-shop/queryShopInfo", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!json.isEmpty()) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        ShopMineInfoBean shopMineInfoBean = JsonParseUtil.jsonToBeen(json, ShopMineInfoBean.class);
                        homeOrderProcessed.setText(shopMineInfoBean.getData().getShopName());
                        // A business state of 0 shows the closed text; any other value, such as 1
                        // or 2, shows the open text.
                        if (shopMineInfoBean.getData().getShopBusinessState() == 0) {
                            homeOrderHistory.setText("打烊");
                        } else {
                            homeOrderHistory.setText("营业中");
                        }

                    } else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });

    }
    private void getAssetsDate() {
        // Requests the money account info. On code 1 the parsed bean is kept in homeMineAssetsBean
        // and its balance string is shown; any other code shows the server's message as a toast,
        // the same as in getDate.
        HttpUtils.useGet(getContext(), "/sm-bingingacc/querymoneyaccountinfo", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!json.isEmpty()) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        homeMineAssetsBean = JsonParseUtil.jsonToBeen(json, HomeMineAssetsBean.class);
                        // TextUtils.isEmpty covers both null and empty, so either case shows "0".
                        // Any other string is shown unchanged, so "12.50" stays "12.50".
                        if (TextUtils.isEmpty(homeMineAssetsBean.getData().getBalance())) {
                            mineFlashBalanceTextview.setText("0");
                        } else {
                            mineFlashBalanceTextview.setText(homeMineAssetsBean.getData().getBalance());
                        }

                    } else {
                        FailureBean successBean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                        Uiutils.showToast(successBean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Starts the login activity from this fragment's context; nothing here finishes the current
     * screen.
     */
    private void intentLogin() {
        Intent intent = new Intent(getContext(), UserLoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
