package com.kh.shopmerchants.bean;

/**
 * An answer whose code is not 1: its message is shown to the user.
 */
public class FailureBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
