/*
 * Shows a merchant's shop profile and opens a separate editor for each editable item. Every
 * onResume calls getDate, which loads the shop info, stores it in shopMineInfoBean and fills the
 * text fields and the shop image. The click handlers read that stored bean to pass the shop id and
 * the current value to the matching editor. Because the data is reloaded on each resume, a value
 * changed in an editor appears here once the user comes back. Taps do nothing until a load has
 * succeeded, and a tap is also dropped when OrdinaryUtil.isClickAllowed returns false.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.ShopMineInfoBean;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.TextsUtils;

public class MineShopSettingActivity extends BaseActivity {
    @BindView(R.id.shop_setting_name)
    TextView shopSettingName;
    @BindView(R.id.shop_setting_classify)
    TextView shopSettingClassify;
    @BindView(R.id.shop_setting_image)
    ImageView shopSettingImage;
    @BindView(R.id.shop_setting_business_state)
    TextView shopSettingBusinessState;
    @BindView(R.id.shop_setting_business_ad)
    TextView shopSettingBusinessAd;
    @BindView(R.id.shop_setting_business_phone)
    TextView shopSettingBusinessPhone;
    @BindView(R.id.shop_setting_business_address)
    TextView shopSettingBusinessAddress;
    @BindView(R.id.shop_setting_business_time)
    TextView shopSettingBusinessTime;
    /**
     * Holds the last successful response. It is null until the first load with code 1 arrives,
     * which is why each click handler checks it before use.
     */
    private ShopMineInfoBean shopMineInfoBean;

    public static void start(Context context) {
        Intent starter = new Intent(context, MineShopSettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_mine_shop_setting);
        ButterKnife.bind(this);
    }

    /**
     * Reloads on every return to the screen, not just on creation, so edits saved in the editors
     * are picked up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDate();
    }

    @Override
    public void initData() {

        // Opens the name editor with the shop id and the current name.
        shopSettingName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrdinaryUtil.isClickAllowed()) {

                    if (shopMineInfoBean != null) {
                        ShopSettingNameActivity.start(MineShopSettingActivity.this, shopMineInfoBean.getData().getShopId(), shopMineInfoBean.getData().getShopName());
                    }
                }
            }
        });
        shopSettingClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Tapping the image opens ShopSettingClassifActivity with the shop id and the current
        // image path.
        shopSettingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrdinaryUtil.isClickAllowed()) {

                    if (shopMineInfoBean != null) {
                        ShopSettingClassifActivity.start(MineShopSettingActivity.this, shopMineInfoBean.getData().getShopId(), shopMineInfoBean.getData().getShopImg());
                    }
                }
            }
        });
        // The notice text follows the same pattern, as do the phone and business hours below. The
        // state and address fields have no click handler here.
        shopSettingBusinessAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrdinaryUtil.isClickAllowed()) {

                    if (shopMineInfoBean != null) {
                        ShopSettingAnnouncementActivity.start(MineShopSettingActivity.this, shopMineInfoBean.getData().getShopId(), shopMineInfoBean.getData().getShopNotice());
                    }
                }
            }
        });
        shopSettingBusinessPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrdinaryUtil.isClickAllowed()) {
                    if (shopMineInfoBean != null) {
                        ShopSettingPhoneActivity.start(MineShopSettingActivity.this, shopMineInfoBean.getData().getShopId(), shopMineInfoBean.getData().getShopPhone());
                    }
                }
            }
        });
        shopSettingBusinessTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OrdinaryUtil.isClickAllowed()) {

                    if (shopMineInfoBean != null) {
                        BusinessHoursActivity.start(MineShopSettingActivity.this, shopMineInfoBean.getData().getShopId(), shopMineInfoBean.getData().getShopBusinessTime());
                    }
                }
            }
        });
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        // Sets the header to "Shop settings".
        tvTitle.setText("店铺设置");
    }

    private void getDate() {

        // Runs on every onResume, so each return to the screen sends a fresh request.
        HttpUtils.useGet(MineShopSettingActivity.this, "/sm-shop/queryShopInfo", true, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                // An empty response leaves the screen and the stored bean as they were.
                if (!json.isEmpty()) {
                    int code = JsonParseUtil.jsonToBeenGetCode(json);
                    if (code == 1) {
                        // Replaces the stored bean before the fields are filled, so later taps use
                        // the newest data.
                        shopMineInfoBean = JsonParseUtil.jsonToBeen(json, ShopMineInfoBean.class);
                        shopSettingName.setText(shopMineInfoBean.getData().getShopName());
                        shopSettingClassify.setText(shopMineInfoBean.getData().getShopType());

                        // A non-empty image path is loaded relative to the server host; otherwise
                        // the default image is shown. The placeholder and the error image are the
                        // same drawable, so a slow or failed load looks the same as having no
                        // image.
                        if (!TextsUtils.isEmpty(shopMineInfoBean.getData().getShopImg())) {
                            Glide.with(MineShopSettingActivity.this)
                                    .load("https://www.shop.example" + shopMineInfoBean.getData().getShopImg())
                                    .placeholder(R.mipmap.putumoren)
                                    .error(R.mipmap.putumoren)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(shopSettingImage);
                        } else {
                            Glide.with(MineShopSettingActivity.this)
                                    .load(R.mipmap.putumoren)
                                    .placeholder(R.mipmap.putumoren)
                                    .error(R.mipmap.putumoren)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(shopSettingImage);
                        }

                        // Only 0 shows "closed". Every other value, for example 1 or 2, shows
                        // "open for business".
                        if (shopMineInfoBean.getData().getShopBusinessState() == 0) {
                            shopSettingBusinessState.setText("打烊");
                        } else {
                            shopSettingBusinessState.setText("营业中");
                        }

                        shopSettingBusinessAd.setText(shopMineInfoBean.getData().getShopNotice());
                        shopSettingBusinessPhone.setText(shopMineInfoBean.getData().getShopPhone());
                        shopSettingBusinessAddress.setText(shopMineInfoBean.getData().getShopAddress());
                        shopSettingBusinessTime.setText(shopMineInfoBean.getData().getShopBusinessTime());
                    } else {
                        // On a failure code the fields keep whatever the previous load put there.
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);

                    }
                }
            }
        });

    }
}
