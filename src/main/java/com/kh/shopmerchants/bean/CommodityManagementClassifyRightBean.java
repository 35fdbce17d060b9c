/*
 * Models a response holding integer status and code, a message and a list of DataBean records,
 * each a flat set of item fields with prices as doubles and some counts as strings. Every member
 * is a private field with a getter and setter; nothing is computed or checked, and getData returns
 * the stored list itself.
 */
package com.kh.shopmerchants.bean;

import java.util.List;

public class CommodityManagementClassifyRightBean {

    private int status;
    private int code;
    private String message;
    /**
     * Null until setData runs, so an absent list is null rather than empty and must be checked
     * before iterating.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so each record can be created without an enclosing response object.
     */
    public static class DataBean {

        private int spuId;
        private String spuTitle;
        private String spuSubTitle;
        private String spuImg;
        /**
         * spuMonthSales and stock are held as strings, not numbers, so any arithmetic on them
         * needs the caller to parse them first.
         */
        private String spuMonthSales;
        /**
         * The spelling spuPrce carries into getSpuPrce and setSpuPrce; renaming only one of the
         * three changes the property name seen by anything that maps by field or accessor name.
         */
        private double spuPrce;
        private double priceBeforeDiscount;
        private int limitSize;
        private String discountRate;
        private boolean isDiscount;
        private int spuQuickdeliverySaleable;
        private String stock;

        public int getSpuId() {
            return spuId;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public String getSpuTitle() {
            return spuTitle;
        }

        public void setSpuTitle(String spuTitle) {
            this.spuTitle = spuTitle;
        }

        public String getSpuSubTitle() {
            return spuSubTitle;
        }

        public void setSpuSubTitle(String spuSubTitle) {
            this.spuSubTitle = spuSubTitle;
        }

        public String getSpuImg() {
            return spuImg;
        }

        public void setSpuImg(String spuImg) {
            this.spuImg = spuImg;
        }

        public String getSpuMonthSales() {
            return spuMonthSales;
        }

        public void setSpuMonthSales(String spuMonthSales) {
            this.spuMonthSales = spuMonthSales;
        }

        public double getSpuPrce() {
            return spuPrce;
        }

        public void setSpuPrce(double spuPrce) {
            this.spuPrce = spuPrce;
        }

        public double getPriceBeforeDiscount() {
            return priceBeforeDiscount;
        }

        public void setPriceBeforeDiscount(double priceBeforeDiscount) {
            this.priceBeforeDiscount = priceBeforeDiscount;
        }

        public int getLimitSize() {
            return limitSize;
        }

        public void setLimitSize(int limitSize) {
            this.limitSize = limitSize;
        }

        public String getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(String discountRate) {
            this.discountRate = discountRate;
        }

        /**
         * For the boolean field isDiscount the accessors are isIsDiscount and setIsDiscount, so
         * JavaBeans naming yields a property called isDiscount, matching the field.
         */
        public boolean isIsDiscount() {
            return isDiscount;
        }

        public void setIsDiscount(boolean isDiscount) {
            this.isDiscount = isDiscount;
        }

        public int getSpuQuickdeliverySaleable() {
            return spuQuickdeliverySaleable;
        }

        public void setSpuQuickdeliverySaleable(int spuQuickdeliverySaleable) {
            this.spuQuickdeliverySaleable = spuQuickdeliverySaleable;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }
}
