package com.kh.shopmerchants.bean;

/**
 * Answer of /privacy/policy: the address of the privacy policy page.
 */
public class AgreementBean {
    private int code;
    private String url;

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
