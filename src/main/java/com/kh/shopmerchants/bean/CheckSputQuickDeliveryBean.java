package com.kh.shopmerchants.bean;

/**
 * Answer of the "can this goods item join quick delivery" check: data true allows it, else the
 * message says why not.
 */
public class CheckSputQuickDeliveryBean {

    private String message;
    private boolean data;

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }
}
