/*
 * Pairs an int detailId with a double buyerPrice in a plain holder with accessors.
 */
package com.kh.shopmerchants.bean;

public class RefundIdBean {

    /**
     * Both fields have package access, so code in the same package can read or change them without
     * the setters.
     */
    double buyerPrice;
    int detailId;

    public double getBuyerPrice() {
        return buyerPrice;
    }

    public void setBuyerPrice(double buyerPrice) {
        this.buyerPrice = buyerPrice;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }
}
