// Stands in for OkGo 2.x's BaseRequest: the chained settings of one call, run through OkHttp with the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest<R>> {
    private static Handler mainHandler;
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final Headers.Builder headers = new Headers.Builder();
    protected Object tag;

    BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) headers.set(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /** The OkHttp request to send: url, parameters, headers and tag. */
    protected abstract Request.Builder build();

    public void execute(final StringCallback callback) {
        Call call;
        try {
            call = OkGo.getOkHttpClient().newCall(build().headers(headers.build()).tag(tag).build());
        } catch (final RuntimeException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, null, e);
                }
            });
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                final String text = body;
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Every status of 400 or more goes to onError in this stub. OkGo 2.x fails
                        // only 404 and statuses of 500 or more, and hands other codes to
                        // onSuccess.
                        if (response.code() >= 400) {
                            callback.onError(call, response, new IllegalStateException("HTTP " + response.code() + ": " + text));
                        } else {
                            callback.onSuccess(text, call, response);
                        }
                    }
                });
            }
        });
    }

    private static synchronized void post(Runnable r) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(r);
    }
}
