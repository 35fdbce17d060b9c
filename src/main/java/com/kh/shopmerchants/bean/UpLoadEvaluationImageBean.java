package com.kh.shopmerchants.bean;

/**
 * Answer of a multi-file /upload/uploadImage: data holds the stored images' paths, comma-joined.
 */
public class UpLoadEvaluationImageBean {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
