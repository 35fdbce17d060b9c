/*
 * Wraps the shop record in data. Each field has only a getter, so values come from deserialization
 * and stay 0 or null when the answer leaves them out.
 */
package com.kh.shopmerchants.bean;

/**
 * Answer of /sm-shop/queryShopInfo: the logged-in merchant's shop. shopBusinessState 0 is closed.
 */
public class ShopMineInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int shopId;
        private String shopName;
        private String shopType;
        private String shopImg;
        /**
         * This is an int state, not a boolean. Only 0 has a stated meaning, and 0 is also the
         * value read when the field is absent.
         */
        private int shopBusinessState;
        private String shopNotice;
        private String shopPhone;
        private String shopAddress;
        /**
         * The business hours are a single unparsed text.
         */
        private String shopBusinessTime;

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopType() {
            return shopType;
        }

        public String getShopImg() {
            return shopImg;
        }

        public int getShopBusinessState() {
            return shopBusinessState;
        }

        public String getShopNotice() {
            return shopNotice;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopBusinessTime() {
            return shopBusinessTime;
        }
    }
}
