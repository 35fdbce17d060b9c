// Stands in for OkGo 2.x's PostRequest: the parameters go as a form, or as multipart when there are files or isMultipart(true).
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest isMultipart(boolean isMultipart) {
        multipart = isMultipart;
        return this;
    }

    /** One part per file, all under the same name. */
    public PostRequest addFileParams(String key, List<File> files) {
        params.putFileParams(key, files);
        return this;
    }

    @Override
    protected Request.Builder build() {
        RequestBody body;
        if (multipart || !params.fileParamsMap.isEmpty()) {
            String boundary = UUID.randomUUID().toString();
            MultipartBody.Builder b = new MultipartBody.Builder(boundary).setType(MultipartBody.FORM);
            // Parts are counted so an empty multipart request still gets a body. OkGo builds its
            // multipart body without this check, so OkHttp would throw there.
            int parts = 0;
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) {
                    b.addFormDataPart(e.getKey(), v);
                    parts++;
                }
            }
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
                for (File f : e.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    b.addFormDataPart(e.getKey(), f.getName(),
                            RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f));
                    parts++;
                }
            }
            // OkHttp's builder refuses a multipart body without parts, so an empty one is written out.
            body = parts == 0
                    ? RequestBody.create(MediaType.parse("multipart/form-data; boundary=" + boundary), "--" + boundary + "--\r\n")
                    : b.build();
        } else {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) b.add(e.getKey(), v);
            }
            body = b.build();
        }
        return new Request.Builder().url(url).post(body);
    }
}
