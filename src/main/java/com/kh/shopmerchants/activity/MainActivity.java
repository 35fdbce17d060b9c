/*
 * Hosts the merchant app's five-tab home screen and a shared flow for picking and uploading
 * photos. initView inflates a header for CustomHelperHead2 and creates the static image and URL
 * lists, initData builds the tabs, and addData asks the server whether a newer version exists.
 * Photos chosen from the bottom dialog pass through TakePhoto; their compressed files are uploaded
 * as multipart parts, and the returned paths become foodImg and the URL list shown in tvPhoneView.
 * The photo state lives in public static fields that other classes can reach, and onDestroy nulls
 * the view and helper references among them.
 */
package com.kh.shopmerchants.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.im.immine.WsManager;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.kh.shopmerchants.R;
import com.kh.shopmerchants.bean.FailureBean;
import com.kh.shopmerchants.bean.RpVersionInfo;
import com.kh.shopmerchants.bean.UpLoadEvaluationImageBean;
import com.kh.shopmerchants.fragment.HomeMessageFragment;
import com.kh.shopmerchants.fragment.HomeMineFragment;
import com.kh.shopmerchants.fragment.HomeOrderFragment;
import com.kh.shopmerchants.fragment.HomePromoteFragment;
import com.kh.shopmerchants.fragment.HomeShopFragment;
import com.kh.shopmerchants.util.OrdinaryUtil;
import com.kh.shopmerchants.view.CustomHelperHead2;
import com.kh.shopmerchants.view.PhotoView4;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.norvivex.common.base.BaseActivity;
import com.norvivex.common.interfaces.IDialogOnClick;
import com.norvivex.common.interfaces.IDialogOnClickItem;
import com.norvivex.common.utils.AppUtils;
import com.norvivex.common.utils.HttpUtils;
import com.norvivex.common.utils.JsonParseUtil;
import com.norvivex.common.utils.LogUtil;
import com.norvivex.common.utils.SPutils;
import com.norvivex.common.utils.Uiutils;
import com.norvivex.common.wight.BottomBar;
import com.norvivex.common.wight.dialog.BottomDialog;
import com.norvivex.common.wight.dialog.PointDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends BaseActivity implements BottomBar.OnItemListener,TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Launches this activity from any context with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.bottom)
    BottomBar bottom;
    @BindView(R.id.fl_mains)
    FrameLayout flMains;
    private HomeOrderFragment homeOrderFragment;
    private HomeMessageFragment homeMessageFragment;
    private HomePromoteFragment homePromoteFragment;
    private HomeShopFragment homeShopFragment;
    private HomeMineFragment homeMineFragment;
    private String permissionInfo;
    private final int SDK_PERMISSION_REQUEST = 127;
    private String zonId = "";
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always falls outside the 2000 ms window.
     */
    private long exitTime = 0;
    /**
     * These statics outlive the instance that fills them; onDestroy nulls customHelper, takePhoto,
     * tvPhoneView and invokeParam, while images, list and foodImg are replaced only by the next
     * initView.
     */
    public static CustomHelperHead2 customHelper;
    /**
     * Most recently picked images, newest batch first, trimmed to at most 3 by takeSuccess.
     */
    public static List<TImage> images;
    public static TakePhoto takePhoto;
    public static InvokeParam invokeParam;
    /**
     * Full image URLs from the last upload, minus any the user deleted; this is what tvPhoneView
     * displays.
     */
    public static List<String> list;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    public static PhotoView4 tvPhoneView;
    /**
     * Comma-joined image entries with no trailing comma, for example "a.jpg,b.jpg"; it is empty
     * when there are no images.
     */
    public static String foodImg = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Inflated with a null parent only so CustomHelperHead2 has its option views; it is never
        // added to this screen's layout.
        View foodHead = LayoutInflater.from(this).inflate(R.layout.common_layout_head3, null);
        customHelper = CustomHelperHead2.of(foodHead);
        images = new ArrayList<>();
        list = new ArrayList<>();
        init();
    }
    //集成极光推送
    private void init() {
        JPushInterface.init(getApplicationContext());
    }

    @Override
    public void initData() {
        initBottom();
        bottom.setOnItemListener(this);
        llTop.setVisibility(View.GONE);
    }

    @Override
    public void addData() {
        getVersion();
    }

    @Override
    public void setChangeTitle(TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, ImageView ivTitle) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses: a press more than 2000 ms after the last toast only shows the
        // toast and records the time, and a press within 2000 ms exits. Example: a press at 10000
        // ms toasts, then a press at 11500 ms exits, but one at 12500 ms would toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                Uiutils.showToast(getString(R.string.exit_app));
                exitTime = System.currentTimeMillis();
            } else {
                // The socket heartbeat is cancelled and the connection closed before finishing, so
                // nothing keeps sending after the home screen exits.
                WsManager.getInstance().cancelHeartbeat();
                WsManager.getInstance().disconnect();
                finish();
            }
            // Consuming the key stops the default back handling from closing the screen on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initBottom() {
        homeOrderFragment = new HomeOrderFragment();
        homeMessageFragment = new HomeMessageFragment();
        homePromoteFragment = new HomePromoteFragment();
        homeShopFragment = new HomeShopFragment();
        homeMineFragment = new HomeMineFragment();
        // The order of addItem fixes the tab indexes used by onItem: 0 orders, 1 promote, 2 shop,
        // 3 messages, 4 mine. Index 0 is selected at start.
        bottom.init(getSupportFragmentManager(), R.id.fl_mains, this)
                .addItem(getString(R.string.home_order_f_name), R.mipmap.order_active_select, R.mipmap.order_active_nomal, homeOrderFragment, false)
                .addItem(getString(R.string.home_promote_name), R.mipmap.home_mall_select, R.mipmap.home_mall_normal, homePromoteFragment, false)
                .addItem(getString(R.string.home_shop_name), R.mipmap.home_home_select, R.mipmap.home_home_nomal, homeShopFragment, false)
                .addItem(getString(R.string.home_message_f_name), R.mipmap.home_message_select, R.mipmap.home_message_nomal, homeMessageFragment, false)
                .addItem(getString(R.string.home_mine_name), R.mipmap.home_person_select, R.mipmap.home_person_nomal, homeMineFragment, false)
                .defaultIndext(0);

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // A fragment that attaches before initBottom has created that tab, such as one re-added by
        // the fragment manager, is kept in the matching field; a field that is already set is
        // never replaced.
        if (homeOrderFragment == null && fragment instanceof HomeOrderFragment) {
            homeOrderFragment = (HomeOrderFragment) fragment;
        }
        if (homeMessageFragment == null && fragment instanceof HomeMessageFragment) {
            homeMessageFragment = (HomeMessageFragment) fragment;
        }
        if (homePromoteFragment == null && fragment instanceof HomePromoteFragment) {
            homePromoteFragment = (HomePromoteFragment) fragment;
        }
        if (homeShopFragment == null && fragment instanceof HomeShopFragment) {
            homeShopFragment = (HomeShopFragment) fragment;
        }
        if (homeMineFragment == null && fragment instanceof HomeMineFragment) {
            homeMineFragment = (HomeMineFragment) fragment;
        }
    }

    @Override
    public void onItem(int i) {
        // Indexes 0 to 4 each select the same index on the bottom bar; any other value is ignored.
        if (i == 0) {
            bottom.defaultIndext(0);
        } else if (i == 1) {
            bottom.defaultIndext(1);
        } else if (i == 2) {
            bottom.defaultIndext(2);
        } else if (i == 3) {
            bottom.defaultIndext(3);
        } else if (i == 4) {
            bottom.defaultIndext(4);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to TakePhoto so that camera and gallery returns end in
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the given URLs in tvPhoneView and wires its clicks: the add tap opens the photo-source
     * dialog and a delete tap removes one entry. Nothing happens while tvPhoneView is null.
     */
    public void defaultImg(final List<String> list) {
        if (tvPhoneView == null) {
            return;
        }
        tvPhoneView.setList(list, MainActivity.this);
        tvPhoneView.setClick(new PhotoView4.Click() {
            @Override
            public void click(View v) {
                initPopupWindow(v);//选择照片地址
            }

            @Override
            public void clickMore(View v, int i) {
                if (list != null) {
                    list.size();
                }
            }

            @Override
            public void deleteClick(View v, int i) {
                if (list != null) {
                    if (list.size() > 0) {
                        // When upLoadHead is the caller, this list is the static list itself, so
                        // the removal changes the shared list too.
                        list.remove(i);
                        foodImg = "";
                        // foodImg is rebuilt from what remains, joined by commas: after removing
                        // "u2" from ["u1","u2","u3"] it becomes "u1,u3", and it stays empty once
                        // the list is empty.
                        for (int index = 0; index < list.size(); index++) {
                            if ((list.size() - 1) == index) {
                                foodImg += list.get(index);
                            } else {
                                foodImg += list.get(index) + ",";
                            }
                        }
                    }
                }
                tvPhoneView.setList(list, MainActivity.this);//刷新列表
            }
        });
    }

    //选择照片
    private void initPopupWindow(final View view) {
        final List<String> phone = new ArrayList<>();
        // The options come from the photo string array. The chosen index is handed to customHelper
        // together with this activity's TakePhoto instance.
        String[] photos = getResources().getStringArray(R.array.photo);
        for (int i = 0; i < photos.length; i++) {
            phone.add(photos[i]);
        }
        new BottomDialog(this).setList(phone).setItemClick(new IDialogOnClickItem() {
            @Override
            public void sure(int i) {
                customHelper.onClick(view, getTakePhoto(), i);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    @Override
    protected void initPhoto(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before the base class handles creation. Each new
        // screen builds its own, so results come back to this one.
        takePhoto = null;
        getTakePhoto().onCreate(savedInstanceState);
        super.initPhoto(savedInstanceState);
    }

    /**
     * Creates TakePhoto lazily, wrapped by TakePhotoInvocationHandler so that each call first goes
     * through invoke for a permission check. Results come back to this activity's take callbacks.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing these statics drops references to this destroyed activity and to views it
        // showed.
        takePhoto = null;
        customHelper = null;
        tvPhoneView = null;
        invokeParam = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant result into a permission type, then lets PermissionManager go on with or
        // drop the call that invoke saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When permission must still be requested (WAIT), the pending call is kept in the static
        // invokeParam so onRequestPermissionsResult can complete it. The type is returned either
        // way.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            MainActivity.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto's state is saved before the base class runs, matching initPhoto, where it is
        // restored before super.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);

    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path of each picked image is sent for upload first; the image objects are
        // recorded afterwards.
        ArrayList<String> dateList = new ArrayList<>();
        for (int index = 0; index < result.getImages().size(); index++) {
            dateList.add(result.getImages().get(index).getCompressPath());
        }
        upLoadHead(dateList);

        for (int index = 0; index < result.getImages().size(); index++) {
            // Inserting at index puts a new batch, in its own order, ahead of older images: with
            // images [A,B] and a result [C,D], the list becomes [C,D,A,B].
            images.add(index,result.getImages().get(index));
        }
        // Once the total exceeds 3, the oldest items are dropped from the end, keeping 3.
        if (images.size()>3){
            // Example: [C,D,A,B,E] has size 5, so j is 2 and the last two, B and E, are removed.
            int j=images.size()-3;
            for (int i=0;i<j;i++){
                images.remove(images.size()-1);
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Uiutils.showToast(getString(R.string.image_error));
    }

    @Override
    public void takeCancel() {
        Uiutils.showToast(getString(R.string.image_cancel));
    }

    /**
     * Sends every path as a "file" part of one multipart POST tagged with this activity. On code 1
     * with data, the returned paths replace the static list as full URLs and foodImg as a
     * comma-joined string, and defaultImg redraws the images.
     */
    private void upLoadHead(ArrayList<String> dateList) {
        final List<File> files = new ArrayList<>();
        // With an empty dateList the request is still sent, but with no file parts.
        if (list != null && dateList.size() > 0) {
            for (int i = 0; i < dateList.size(); i++) {
                files.add(new File(dateList.get(i)));
            }
        }
        //上传文件
        OkGo.post(HttpUtils.serverUrl("https://shop.example:8085/API/upload/uploadImage?useType=express")).tag(this).isMultipart(true).addFileParams("file", files).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (JsonParseUtil.jsonToBeenGetCode(s) == 1) {
                    UpLoadEvaluationImageBean rpImages = JsonParseUtil.jsonToBeen(s, UpLoadEvaluationImageBean.class);
                    // The response data is turned into a list of server paths by
                    // OrdinaryUtil.stringToArrayList.
                    ArrayList<String> getList = OrdinaryUtil.stringToArrayList(rpImages.getData());
                    if (rpImages.getCode() == 1 && rpImages.getData() != null) {
                        // The old URLs are cleared, so the view shows only the images from this
                        // upload.
                        list.clear();
                        foodImg = "";
                        for (int i = 0; i < getList.size(); i++) {
                            if ((getList.size() - 1) == i) {
                                foodImg += getList.get(i);
                            } else {
                                foodImg += getList.get(i) + ",";
                            }
                            LogUtil.e(foodImg + "==========foodImg==========");
                            // foodImg stores each path as the server returned it, while list
                            // stores it with a host prefix for display.
                            list.add("https://www.shop.example" + getList.get(i));
                        }
                        defaultImg(list);
                    }
                    LogUtil.e(rpImages.getMessage() + "上传图片");
                } else {
                    FailureBean bean = JsonParseUtil.jsonToBeen(s, FailureBean.class);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // If response is null, toString throws here, and the catch shows the request-error
                // toast instead.
                try {
                    LogUtil.e("onError" + response.toString());

                } catch (Exception e1) {
                    e1.printStackTrace();
                    Uiutils.showToast(getString(R.string.request_error));
                }
            }

        });
    }

    //版本更新
    public void getVersion() {
        // The installed version code is sent along with upType=7. A dialog appears only when the
        // server reports a higher versionCode.
        final int oldCode = AppUtils.getVersionCode(this);
        HttpUtils.useGet(MainActivity.this, "/checkVersion?versionCode=" + oldCode+ "&upType=7", false, new HttpUtils.onResultListener() {

            @Override
            public void onResponse(String json) {
                try {
                    if (JsonParseUtil.jsonToBeenGetCode(json) == 1) {
                        RpVersionInfo versionInfo = JsonParseUtil.jsonToBeen(json, RpVersionInfo.class);
                        int code = versionInfo.getCode();
                        if (code == 1) {
                            final int versionCode = versionInfo.getData().getVersionCode();
                            int desc = versionInfo.getIsforcedUpdating();
                            final String url = versionInfo.getData().getNewestVerDownloadUrl();
                            if (versionCode > oldCode) {
                                // A value of 0 means an optional update: the dialog appears only
                                // while the "isUpdataMerchant" preference is true (default true),
                                // and cancelling sets it to false so later checks stay quiet. Any
                                // other value is forced: the preference is reset and the dialog
                                // cannot be cancelled.
                                if (desc == 0) {
                                    boolean isUpdata = SPutils.getBoolean(MainActivity.this, "isUpdataMerchant", true);
                                    if (isUpdata) {
                                        final PointDialog pointDialog = new PointDialog(MainActivity.this);
                                        pointDialog.setContent(getString(R.string.new_ersion)).setDialogOnClick(new IDialogOnClick() {
                                            @Override
                                            public void sure() {
                                                // Downloads from the URL the server returned,
                                                // showing progress.
                                                AppUtils.showProgress(MainActivity.this, url);
                                            }

                                            @Override
                                            public void cancel() {
                                                SPutils.setBoolean(MainActivity.this, "isUpdataMerchant", false);
                                            }
                                        });
                                        // If show throws, the error is caught here, and the dialog
                                        // is dismissed if it got as far as showing.
                                        try {
                                            if (!pointDialog.isShowing()) {
                                                pointDialog.show();
                                            }
                                        } catch (Exception e) {
                                            if (pointDialog.isShowing()) {
                                                pointDialog.dismiss();
                                            }
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    // Resetting the flag means that if a later check reports an
                                    // optional update, the prompt appears again.
                                    SPutils.setBoolean(MainActivity.this, "isUpdataMerchant", true);
                                    final PointDialog pointDialog = new PointDialog(MainActivity.this);
                                    pointDialog.setContent(getString(R.string.new_ersion)).setDialogOnClick(new IDialogOnClick() {
                                        @Override
                                        public void sure() {
                                            AppUtils.showProgress(MainActivity.this, url);
                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    }).setCancel(false);
                                    try {
                                        if (!pointDialog.isShowing()) {
                                            pointDialog.show();
                                        }
                                    } catch (Exception e) {
                                        if (pointDialog.isShowing()) {
                                            pointDialog.dismiss();
                                        }
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } else {
                        FailureBean bean = JsonParseUtil.jsonToBeen(json, FailureBean.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
