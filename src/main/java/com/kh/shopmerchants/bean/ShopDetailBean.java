/*
 * Holds a shop's detail result: an int status, an int code, a message string and one nested
 * DataBean with the shop's fields. Each field has a plain getter and setter that stores or returns
 * the value unchanged. Nothing is computed, validated or shared between instances, so the only
 * rules are Java's defaults: int fields start at 0 and object fields at null until a setter runs.
 */
package com.kh.shopmerchants.bean;

public class ShopDetailBean {

    private int status;
    private int code;
    private String message;
    /**
     * Stays null until setData is called, so callers reading shop fields must check it first.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the shop's own fields; only shopId, shopName, shopBusinessTime and shopBusinessState
     * carry a concrete type, and the rest are declared as Object.
     */
    public static class DataBean {

        /**
         * An int, so a missing id reads as 0, which cannot be told apart from a real id of 0.
         */
        private int shopId;
        private String shopName;
        /**
         * From here down most fields are Object. A setter accepts any value type and a getter
         * returns it as Object, so each caller must check and cast to the type it expects; an
         * unset field reads as null.
         */
        private Object shopImg;
        private Object shopShowImg;
        private Object shopScore;
        private Object shopSales;
        private Object shopTime;
        private Object isCollection;
        private Object shopDeliveryStartPrice;
        private Object deliveryCost;
        private Object favourableNum;
        private Object shopDistance;
        private Object shopTags;
        /**
         * Declared separately from shopTags and also as Object; no code here links the two or
         * keeps them in step.
         */
        private Object shopTagsArry;
        private Object shopPhone;
        private Object shopAddress;
        private Object shopInnerImg;
        private Object shopType;
        /**
         * Kept as plain text, so this class does no parsing of the business time.
         * shopBusinessState is an int held alongside it, and nothing here checks that the two
         * agree.
         */
        private String shopBusinessTime;
        private int shopBusinessState;
        private Object shopService;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public Object getShopImg() {
            return shopImg;
        }

        public void setShopImg(Object shopImg) {
            this.shopImg = shopImg;
        }

        public Object getShopShowImg() {
            return shopShowImg;
        }

        public void setShopShowImg(Object shopShowImg) {
            this.shopShowImg = shopShowImg;
        }

        public Object getShopScore() {
            return shopScore;
        }

        public void setShopScore(Object shopScore) {
            this.shopScore = shopScore;
        }

        public Object getShopSales() {
            return shopSales;
        }

        public void setShopSales(Object shopSales) {
            this.shopSales = shopSales;
        }

        public Object getShopTime() {
            return shopTime;
        }

        public void setShopTime(Object shopTime) {
            this.shopTime = shopTime;
        }

        /**
         * Returns whatever object was stored, not a boolean, so a caller testing it must first
         * check for null and for the stored type.
         */
        public Object getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(Object isCollection) {
            this.isCollection = isCollection;
        }

        /**
         * Price and cost values here are Object too, so no numeric type or unit is enforced; a
         * caller doing arithmetic must convert them itself.
         */
        public Object getShopDeliveryStartPrice() {
            return shopDeliveryStartPrice;
        }

        public void setShopDeliveryStartPrice(Object shopDeliveryStartPrice) {
            this.shopDeliveryStartPrice = shopDeliveryStartPrice;
        }

        public Object getDeliveryCost() {
            return deliveryCost;
        }

        public void setDeliveryCost(Object deliveryCost) {
            this.deliveryCost = deliveryCost;
        }

        public Object getFavourableNum() {
            return favourableNum;
        }

        public void setFavourableNum(Object favourableNum) {
            this.favourableNum = favourableNum;
        }

        public Object getShopDistance() {
            return shopDistance;
        }

        public void setShopDistance(Object shopDistance) {
            this.shopDistance = shopDistance;
        }

        public Object getShopTags() {
            return shopTags;
        }

        public void setShopTags(Object shopTags) {
            this.shopTags = shopTags;
        }

        public Object getShopTagsArry() {
            return shopTagsArry;
        }

        public void setShopTagsArry(Object shopTagsArry) {
            this.shopTagsArry = shopTagsArry;
        }

        public Object getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(Object shopPhone) {
            this.shopPhone = shopPhone;
        }

        public Object getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(Object shopAddress) {
            this.shopAddress = shopAddress;
        }

        public Object getShopInnerImg() {
            return shopInnerImg;
        }

        public void setShopInnerImg(Object shopInnerImg) {
            this.shopInnerImg = shopInnerImg;
        }

        public Object getShopType() {
            return shopType;
        }

        public void setShopType(Object shopType) {
            this.shopType = shopType;
        }

        public String getShopBusinessTime() {
            return shopBusinessTime;
        }

        public void setShopBusinessTime(String shopBusinessTime) {
            this.shopBusinessTime = shopBusinessTime;
        }

        /**
         * Returns 0 when the state was never set, since that is the int default.
         */
        public int getShopBusinessState() {
            return shopBusinessState;
        }

        public void setShopBusinessState(int shopBusinessState) {
            this.shopBusinessState = shopBusinessState;
        }

        public Object getShopService() {
            return shopService;
        }

        public void setShopService(Object shopService) {
            this.shopService = shopService;
        }
    }
}
