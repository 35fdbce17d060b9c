// Stands in for OkGo 2.x (com.lzy.okgo.OkGo): the app-wide Context and GET/POST requests over OkHttp 3.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static Application context;
    private static OkHttpClient client;

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        // This builds a bare OkHttpClient with OkHttp's defaults on first use, whereas OkGo builds
        // its client with its own timeouts and settings.
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
