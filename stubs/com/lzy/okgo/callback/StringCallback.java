// Stands in for OkGo 2.x's StringCallback: the response body as a String, delivered on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    /** An answer with a status below 400, its body read as text. */
    public abstract void onSuccess(String s, Call call, Response response);

    /** A network failure (response null) or an answer with a status of 400 or more. */
    public void onError(Call call, Response response, Exception e) {
    }
}
