/*
 * Lets the merchant replace the shop's image and save it. The path from the intent is shown first,
 * and tapping it opens a choice from the photo array that is handed to TakePhoto. A successful
 * pick is uploaded at once, and the path the server returns replaces shopImg. Save posts shopId
 * and that path to the shop update endpoint and closes on success. shopImg is the state shared by
 * display, upload and save, and it is kept across recreation along with TakePhoto's own state.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.RpUpLoad;
import com.kh.shopmerchants.bean.SuccessBean;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.kh.shopmerchants.view.CustomHelperHead2;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.interfaces.IDialogOnClickItem;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.dialog.BottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shop image: tapping the image picks a new one (camera or gallery), which is uploaded at once;
 * save writes the uploaded path to the shop.
 */
public class ShopSettingClassifActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.save_submit_btn)
    TextView saveSubmitBtn;

    /**
     * Defaults to -1 when the intent has none, and is sent as is on save.
     */
    private int shopId;
    /**
     * A path relative to the image host. While it is empty, save only shows a toast; it becomes
     * the server's path after each successful upload.
     */
    private String shopImg;
    /**
     * Receives the tapped view, the TakePhoto instance and the chosen index, and acts on that
     * choice.
     */
    private CustomHelperHead2 customHelper;
    private TakePhoto takePhoto;
    /**
     * Set only when a permission check returns WAIT, and handed back to PermissionManager once the
     * system reports the result.
     */
    private InvokeParam invokeParam;

    public static void start(Context context, int shopId, String shopImg) {
        Intent starter = new Intent(context, ShopSettingClassifActivity.class);
        starter.putExtra("shopId", shopId);
        starter.putExtra("shopImg", shopImg);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_setting_classif);
        ButterKnife.bind(this);
        shopId = getIntent().getIntExtra("shopId", -1);
        shopImg = getIntent().getStringExtra("shopImg");
        // Inflated without a parent and never added to this screen; it is only passed to
        // CustomHelperHead2.of.
        customHelper = CustomHelperHead2.of(LayoutInflater.from(this).inflate(R.layout.common_layout_head3, null));
        showImg();
    }

    @Override
    public void initData() {
        ivGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                new BottomDialog(ShopSettingClassifActivity.this).setList(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.photo)))).setItemClick(new IDialogOnClickItem() {
                    @Override
                    public void sure(int i) {
                        // i is the index of the tapped item in the photo array.
                        customHelper.onClick(view, getTakePhoto(), i);
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
            }
        });
        saveSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-image check and the request run only when OrdinaryUtil.isClickAllowed
                // returns true.
                if (OrdinaryUtil.isClickAllowed()) {
                    if (TextUtils.isEmpty(shopImg)) {
                        Uiutils.showToast("请选择店铺图片");
                        return;
                    }
                    getDate();
                }
            }
        });
    }

    @Override
    public void addData() {

    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {
        tvTitle.setText("店铺图片");
    }

    private void showImg() {
        // A null model is used when there is no path, so the putumoren drawable shows instead of a
        // request to a bare host.
        Glide.with(this)
                .load(TextUtils.isEmpty(shopImg) ? null : "https://www.shop.example" + shopImg)
                .placeholder(R.mipmap.putumoren)
                .error(R.mipmap.putumoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivGood);
    }

    /**
     * Uploads the picked file. On code 1 the returned path replaces shopImg, so save sends the
     * uploaded path and not the local one. Any other code shows the server's message and keeps the
     * old path, and an empty response is ignored.
     */
    private void upLoadHead(String path) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("file", new File(path));
        HttpUtils.postParams(this, "/upload/uploadImage", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!json.isEmpty()) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        shopImg = JsonParseUtil.jsonToBeen(json, RpUpLoad.class).getData();
                        showImg();
                    } else {
                        Uiutils.showToast(JsonParseUtil.jsonToBeen(json, FailureBean.class).getMessage());
                    }
                }
            }
        });
    }

    /**
     * Writes shopId and the current shopImg to the shop. Only code 1 closes the screen; any other
     * code keeps it open and shows the server's message.
     */
    private void getDate() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("shopId", shopId);
        httpParams.put("shopImg", shopImg);
        HttpUtils.postParams(this, "/sm-shop/updateShopInfo", true, httpParams, new HttpUtils.onResultListener() {
            @Override
            public void onResponse(String json) {
                if (!json.isEmpty()) {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        Uiutils.showToast(JsonParseUtil.jsonToBeen(json, SuccessBean.class).getMessage());
                        finish();
                    } else {
                        Uiutils.showToast(JsonParseUtil.jsonToBeen(json, FailureBean.class).getMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void initPhoto(Bundle savedInstanceState) {
        // Gives TakePhoto the saved state, so its own state set aside in onSaveInstanceState is
        // restored on recreation.
        getTakePhoto().onCreate(savedInstanceState);
        super.initPhoto(savedInstanceState);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created lazily and wrapped by TakePhotoInvocationHandler, so TakePhoto calls pass
            // through invoke below for permission checks.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the parked invokeParam back, so the call that waited for permission can carry on
        // or fail with this listener.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result is remembered, because only then does a later permission result need
        // the original call.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        // shopImg may already be a new uploaded path not yet saved, so it is kept across
        // recreation.
        outState.putString("shopImg", shopImg);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to the current value when the key is absent, then reloads the image.
        shopImg = savedInstanceState.getString("shopImg", shopImg);
        showImg();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhoto needs the camera or gallery result to call takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first image is used, and its compressed file is the one uploaded.
        upLoadHead(result.getImages().get(0).getCompressPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Uiutils.showToast(getString(R.string.image_error));
    }

    @Override
    public void takeCancel() {
        Uiutils.showToast(getString(R.string.image_cancel));
    }
}
