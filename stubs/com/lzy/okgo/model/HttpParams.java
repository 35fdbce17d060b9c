// Stands in for OkGo 2.x's HttpParams: the text and file parameters of one request, in the order put.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {
    /** Text parameters; a key put with isReplace false keeps its earlier values too. */
    public final Map<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    /**
     * This map holds plain Files, whereas OkGo keeps a FileWrapper per file here, with its file
     * name and content type.
     */
    public final Map<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public HttpParams put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return this;
        List<String> values = urlParamsMap.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
        return this;
    }

    public HttpParams put(String key, int value, boolean... isReplace) {
        return put(key, String.valueOf(value), isReplace);
    }

    public HttpParams put(String key, long value, boolean... isReplace) {
        return put(key, String.valueOf(value), isReplace);
    }

    public HttpParams put(String key, double value, boolean... isReplace) {
        return put(key, String.valueOf(value), isReplace);
    }

    public HttpParams put(String key, boolean value, boolean... isReplace) {
        return put(key, String.valueOf(value), isReplace);
    }

    public HttpParams put(String key, File file) {
        if (key == null || file == null) return this;
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParamsMap.put(key, files);
        return this;
    }

    public HttpParams putFileParams(String key, List<File> files) {
        if (key == null || files == null) return this;
        List<File> all = fileParamsMap.get(key);
        if (all == null) fileParamsMap.put(key, all = new ArrayList<>());
        all.addAll(files);
        return this;
    }

    public void put(HttpParams params) {
        if (params == null) return;
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            urlParamsMap.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            putFileParams(e.getKey(), e.getValue());
        }
    }
}
