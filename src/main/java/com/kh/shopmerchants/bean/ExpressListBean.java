package com.kh.shopmerchants.bean;

/**
 * One courier company of assets/expressList.json; expressListId is sent when a waybill is uploaded.
 */
public class ExpressListBean {

    private int expressListId;
    private String expressName;
    private String expressCode;

    public int getExpressListId() {
        return expressListId;
    }

    public String getExpressName() {
        return expressName;
    }
}
