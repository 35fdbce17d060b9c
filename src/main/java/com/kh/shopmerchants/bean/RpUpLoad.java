package com.kh.shopmerchants.bean;

/**
 * Answer of /upload/uploadImage: data is the stored image's path.
 */
public class RpUpLoad {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
