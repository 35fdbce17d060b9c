package com.kh.shopmerchants.bean;

/**
 * The answer of an action that returns no data: its code and message.
 */
public class SuccessBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
