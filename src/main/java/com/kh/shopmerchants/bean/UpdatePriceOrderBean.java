package com.kh.shopmerchants.bean;

/**
 * One line of /mallorder/modifyPriceOrFreight's listString: the new freight and the price cut of
 * an order detail.
 */
public class UpdatePriceOrderBean {

    private int detailId;
    private double freight;
    private double price;

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
