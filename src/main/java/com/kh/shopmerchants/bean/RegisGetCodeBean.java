package com.kh.shopmerchants.bean;

/**
 * Answer of /tmy/sendKaptcha: the message shown once the code has been sent.
 */
public class RegisGetCodeBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
