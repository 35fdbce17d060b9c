package com.norvivex.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态申请权限类
 */
public class RequetPermission {
    private static RequetPermission requestPermissions;
    //设置权限请求码
    public static final int REQUEST_CODE_PERMISSION_LOCATION = 0x002;
    private ResultPermission resultPermission;

    public RequetPermission(ResultPermission resultPermission) {
        this.resultPermission = resultPermission;
    }

    public RequetPermission() {
    }

    /**
     * One instance is shared process-wide. Each call of this overload hands it the caller's
     * callback; the no-argument overload keeps the callback it has.
     */
    public static RequetPermission getInstance(ResultPermission resultPermission) {

        if (requestPermissions == null) {
            requestPermissions = new RequetPermission(resultPermission);
        }
        requestPermissions.resultPermission = resultPermission;
        return requestPermissions;
    }

    public static RequetPermission getInstance() {

        if (requestPermissions == null) {
            requestPermissions = new RequetPermission();
        }
        return requestPermissions;
    }

    /**
     * From API 23 on, onPermissionSet is called. Earlier versions report through
     * successPermissons.
     */
    private void onPermissionGranted() {  //权限结果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (resultPermission != null) {
                resultPermission.onPermissionSet();
            }
        } else {
            if (resultPermission != null) {
                resultPermission.successPermissons();
            }
        }

    }

    //判断手机是否开启GPS
    private boolean checkGPSIsOpen(Context context) {
        boolean isOpen = true;
        if (context == null || TextUtils.isEmpty(Context.LOCATION_SERVICE)) {
            return false;
        }
        try {
            //查看GPS是否开启
            LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
            if (locationManager == null) {
                return false;
            }
            // 判断GPS是否正常启动
            if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e + "定位权限");
            isOpen = false;
        }
        return isOpen;
    }

    /**
     * onPermissionGranted runs once when every permission is already held. If any permission is
     * missing, the whole array is requested again.
     * The request goes through the fragment when there is one, so the fragment's own result method
     * receives it.
     */
    public void checkPermission(TContextType type, String[] permissions, int code) {   //权限申请
        List<String> permissionDeniedList = new ArrayList<>();
        for (String permission : permissions) {
            int permissionCheck = ContextCompat.checkSelfPermission(type.getActivity(), permission);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(permission);
            }
        }
        if (permissionDeniedList.isEmpty()) {
            onPermissionGranted();
        } else {
            //onRequestPermissionsResult(int, String[], int[]) 权限回调结果
            if (type.getFragment() != null) {
                type.getFragment().requestPermissions(permissions, code);
                LogUtil.e("----getFragment-");
            } else {
                ActivityCompat.requestPermissions(type.getActivity(), permissions, code);
            }
        }

    }

    /**
     * Only REQUEST_CODE_PERMISSION_LOCATION is handled. An empty result array, as from a cancelled
     * request, does nothing. Otherwise the callback fires once when every entry is granted.
     */
    public void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {//权限返回码 ，权限名字字符串集合，权限对应结果码集合
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION && grantResults.length > 0) {
            //If request is cancelled, the result arrays are empty.
            boolean allGranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {//权限拒绝
                    allGranted = false;
                }
            }
            if (allGranted) {//权限同意
                onPermissionGranted();
            }
        }

    }

    public interface ResultPermission {
        void onPermissionSet(); //权限结果回调

        void successPermissons();
    }

}
