/*
 * Keeps only the int result code of the answer, which reads 0 if the answer lacks one.
 */
package com.kh.shopmerchants.bean;

/**
 * Answer of /sellerAppLogin/logout.do.
 */
public class OutBean {
    private int code;

    public int getCode() {
        return code;
    }
}
