package com.kh.shopmerchants.bean;

import java.util.List;

/**
 * Shipping of order details (/mallorder/searchExpressInfo). expressInfo is the courier's tracking
 * answer as a JSON string, read again into InfoBean.
 */
public class ExpressBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 0 shipped with a waybill number and photos, 1 by a courier from the list, 2 without
         * logistics.
         */
        private int logisticsType;
        private String expressName;
        private String expressNum;
        private String imgSrc;
        private String expressInfo;
        private String receiveAddressInfo;

        public int getLogisticsType() {
            return logisticsType;
        }

        public String getExpressName() {
            return expressName;
        }

        public String getExpressNum() {
            return expressNum;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        public String getExpressInfo() {
            return expressInfo;
        }

        public String getReceiveAddressInfo() {
            return receiveAddressInfo;
        }
    }

    public static class InfoBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One tracking step; time reads "yyyy-MM-dd HH:mm:ss".
         */
        public static class DataBean {
            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
