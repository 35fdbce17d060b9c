package com.im.immine.been;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the goods a merchant can send in a chat (GET /sm-goods/getSpuInfoforim).
 */
public class RpImGood {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One product, with the fields a product message carries. Serializable: it goes back to the
         * chat in the result Intent under "listBean".
         */
        public static class ListBean implements Serializable {

            private int spuId;
            private String skuTitle;
            private String skuMainImages;
            private double skuVipPrice;

            public int getSpuId() {
                return spuId;
            }

            public String getSkuTitle() {
                return skuTitle;
            }

            public String getSkuMainImages() {
                return skuMainImages;
            }

            public double getSkuVipPrice() {
                return skuVipPrice;
            }
        }
    }
}
