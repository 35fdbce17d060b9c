/*
 * Holds one SKU's id, property text, several price amounts as strings, an image reference, a
 * credit count and a stock count, with getters and setters that store and return values unchanged.
 * It implements Serializable, and every field is a String, an int or an Integer, so an instance
 * can be written whole by Java serialization.
 */
package com.kh.shopmerchants.bean;

import java.io.Serializable;

public class SkuBean implements Serializable {
    private int skuId;
    private String spuPropertyValue;
    /**
     * Prices are kept as strings, so this class does no number parsing or rounding; any arithmetic
     * needs the caller to convert them.
     */
    private String quickPrice;
    private String packagePrice;
    private String skuCostPrice;
    private String skuSuggestPrice;
    private String mallPrice;
    private String skuShareTotalAmount;
    private String skuSelfPurchasePrice;
    private String skuMainImg;
    /**
     * Boxed, so unlike skuId and skuStore it can hold null when no credit value was set.
     */
    private Integer skuCredits;
    private int skuStore;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSpuPropertyValue() {
        return spuPropertyValue;
    }

    public void setSpuPropertyValue(String spuPropertyValue) {
        this.spuPropertyValue = spuPropertyValue;
    }

    public String getQuickPrice() {
        return quickPrice;
    }

    public void setQuickPrice(String quickPrice) {
        this.quickPrice = quickPrice;
    }

    /**
     * The field is a primitive int, so the getter autoboxes it and never returns null. The setter
     * unboxes its Integer argument, so passing null throws a NullPointerException.
     */
    public Integer getSkuStore() {
        return skuStore;
    }

    public void setSkuStore(Integer skuStore) {
        this.skuStore = skuStore;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public String getSkuCostPrice() {
        return skuCostPrice;
    }

    public void setSkuCostPrice(String skuCostPrice) {
        this.skuCostPrice = skuCostPrice;
    }

    public String getSkuSuggestPrice() {
        return skuSuggestPrice;
    }

    public void setSkuSuggestPrice(String skuSuggestPrice) {
        this.skuSuggestPrice = skuSuggestPrice;
    }

    public String getMallPrice() {
        return mallPrice;
    }

    public void setMallPrice(String mallPrice) {
        this.mallPrice = mallPrice;
    }

    public String getSkuShareTotalAmount() {
        return skuShareTotalAmount;
    }

    public void setSkuShareTotalAmount(String skuShareTotalAmount) {
        this.skuShareTotalAmount = skuShareTotalAmount;
    }

    public String getSkuSelfPurchasePrice() {
        return skuSelfPurchasePrice;
    }

    public void setSkuSelfPurchasePrice(String skuSelfPurchasePrice) {
        this.skuSelfPurchasePrice = skuSelfPurchasePrice;
    }

    public Integer getSkuCredits() {
        return skuCredits;
    }

    public void setSkuCredits(Integer skuCredits) {
        this.skuCredits = skuCredits;
    }

    public String getSkuMainImg() {
        return skuMainImg;
    }

    public void setSkuMainImg(String skuMainImg) {
        this.skuMainImg = skuMainImg;
    }
}
