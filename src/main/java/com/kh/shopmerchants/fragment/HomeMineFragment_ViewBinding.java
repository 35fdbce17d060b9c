/*
 * Binds a HomeMineFragment to its layout. The constructor finds thirteen views by id in the given
 * root and writes them into the fragment's fields, and unbind sets the same thirteen fields to
 * null. The fragment is held in target between those calls, and unbind can succeed only once per
 * binder instance.
 */
package com.kh.shopmerchants.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kh.shopmerchants.R;

public class HomeMineFragment_ViewBinding<T extends HomeMineFragment> implements Unbinder {
    /**
     * The fragment being bound; it is set by the constructor and cleared by unbind, which uses
     * null to detect a repeated call.
     */
    protected T target;

    @UiThread
    public HomeMineFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, quoting the field description, if the id is
        // absent from source or the view found is not of the requested class. Every id here must
        // therefore exist in the inflated layout with a matching widget type.
        target.tvCarTop = Utils.findRequiredViewAsType(source, R.id.tv_car_top, "field 'tvCarTop'", TextView.class);
        target.mineShopSetting = Utils.findRequiredViewAsType(source, R.id.mine_shop_setting, "field 'mineShopSetting'", TextView.class);
        target.mineShopSettingAccount = Utils.findRequiredViewAsType(source, R.id.mine_shop_setting_account, "field 'mineShopSettingAccount'", TextView.class);
        target.homeOrderProcessed = Utils.findRequiredViewAsType(source, R.id.home_order_processed, "field 'homeOrderProcessed'", TextView.class);
        target.homeOrderHistory = Utils.findRequiredViewAsType(source, R.id.home_order_history, "field 'homeOrderHistory'", TextView.class);
        target.homeMineSettingImage = Utils.findRequiredViewAsType(source, R.id.home_mine_setting_image, "field 'homeMineSettingImage'", ImageView.class);
        target.mineFlashBalanceTextview = Utils.findRequiredViewAsType(source, R.id.mine_flash_balance_textview, "field 'mineFlashBalanceTextview'", TextView.class);
        target.mineFlashBalanceLinear = Utils.findRequiredViewAsType(source, R.id.mine_flash_balance_linear, "field 'mineFlashBalanceLinear'", LinearLayout.class);
        target.mineFlashCloudCurrencyTextview = Utils.findRequiredViewAsType(source, R.id.mine_flash_cloud_currency_textview, "field 'mineFlashCloudCurrencyTextview'", TextView.class);
        target.mineFlashCloudCurrencyLinear = Utils.findRequiredViewAsType(source, R.id.mine_flash_cloud_currency_linear, "field 'mineFlashCloudCurrencyLinear'", LinearLayout.class);
        target.mineFlashRedPacketTextview = Utils.findRequiredViewAsType(source, R.id.mine_flash_red_packet_textview, "field 'mineFlashRedPacketTextview'", TextView.class);
        target.mineFlashRedPacketLinear = Utils.findRequiredViewAsType(source, R.id.mine_flash_red_packet_linear, "field 'mineFlashRedPacketLinear'", LinearLayout.class);
        // This is the panel that the fragment hides or shows on each resume according to the admin
        // parent id, so it must be bound before onResume runs.
        target.mineFlashMyAssetsLinear = Utils.findRequiredViewAsType(source, R.id.mine_flash_my_assets_linear, "field 'mineFlashMyAssetsLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated call throws rather than clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCarTop = null;
        target.mineShopSetting = null;
        target.mineShopSettingAccount = null;
        target.homeOrderProcessed = null;
        target.homeOrderHistory = null;
        target.homeMineSettingImage = null;
        target.mineFlashBalanceTextview = null;
        target.mineFlashBalanceLinear = null;
        target.mineFlashCloudCurrencyTextview = null;
        target.mineFlashCloudCurrencyLinear = null;
        target.mineFlashRedPacketTextview = null;
        target.mineFlashRedPacketLinear = null;
        target.mineFlashMyAssetsLinear = null;

        // Dropping the reference releases the fragment from this binder and makes the check above
        // fire on any further call.
        this.target = null;
    }
}
