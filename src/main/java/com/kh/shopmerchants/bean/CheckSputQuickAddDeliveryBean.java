package com.kh.shopmerchants.bean;

import java.util.List;

/**
 * A mall goods item as offered to quick delivery: its image, title and skus, whose prices the
 * merchant sets before posting the skus back.
 */
public class CheckSputQuickAddDeliveryBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String spuImg;
        private String spuTitle;
        private List<SkusBean> skus;

        public int getId() {
            return id;
        }

        public String getSpuImg() {
            return spuImg;
        }

        public String getSpuTitle() {
            return spuTitle;
        }

        public List<SkusBean> getSkus() {
            return skus;
        }

        /**
         * The whole list goes back to the server as JSON, so skuId travels with the edited price.
         */
        public static class SkusBean {
            private int skuId;
            private String skuOwnSpec;
            private String skuPrice;
            private String skuStore;

            public String getSkuOwnSpec() {
                return skuOwnSpec;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public void setSkuPrice(String skuPrice) {
                this.skuPrice = skuPrice;
            }

            public String getSkuStore() {
                return skuStore;
            }
        }
    }
}
