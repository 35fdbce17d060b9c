package com.norvivex.common.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.norvivex.common.been.Relogin;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Every API and chat-HTTP call goes through here. path is relative ("/..."), with its query
 * string already in it for GETs. The logged-in merchant's token goes in the header "wpsatk".
 * The listener gets the body, or "" when the request fails. The boolean argument is accepted;
 * nothing the callers show depends on it.
 */
public class HttpUtils {
    private static final String API = "https://shop.example:8085/API";
    private static final String IM = "https://203.0.113.10:61617";

    public interface onResultListener {
        void onResponse(String json);
    }

    public static void useGet(Context context, String path, boolean show, onResultListener listener) {
        OkGo.get(serverUrl(API + path)).headers("wpsatk", token(context)).execute(callback(listener));
    }

    public static void useImGet(Context context, String path, boolean show, onResultListener listener) {
        OkGo.get(serverUrl(IM + path)).headers("wpsatk", token(context)).execute(callback(listener));
    }

    public static void postParams(Context context, String path, boolean show, HttpParams params, onResultListener listener) {
        OkGo.post(serverUrl(API + path)).headers("wpsatk", token(context)).params(params).execute(callback(listener));
    }

    /**
     * With the system property "shop.server" (or the environment variable SHOP_SERVER) set to a
     * host, any server URL of the code goes to that host over plain http/ws, keeping port and
     * path: "https://shop.example:8085/API/x" becomes "http://127.0.0.1:8085/API/x". Unset, the
     * URL is returned as it is.
     */
    public static String serverUrl(String url) {
        String host = System.getProperty("shop.server", System.getenv("SHOP_SERVER"));
        if (host == null || host.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://") + 3;
        int end = start;
        while (end < url.length() && ":/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        String scheme = url.startsWith("ws") ? "ws://" : "http://";
        return scheme + host + url.substring(end);
    }

    private static String token(Context context) {
        // A fragment's answer can come after it left its screen, with no context: the app's then.
        Relogin relogin = UserInforM.getUserInfoMerchant(context == null ? OkGo.getContext() : context);
        String token = relogin == null || relogin.getData() == null ? null : relogin.getData().getWpsatk();
        return token == null ? "" : token;
    }

    /**
     * An answer with code -1 (missing or stale token) opens the "log in again" dialog and is
     * still handed on.
     */
    private static StringCallback callback(final onResultListener listener) {
        return new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (JsonParseUtil.jsonToBeenGetCode(s) == -1) {
                    ARouter.getInstance().build("/im/dialog").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                }
                listener.onResponse(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                LogUtil.e("request failed: " + e);
                listener.onResponse("");
            }
        };
    }
}
