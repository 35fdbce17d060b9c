/*
 * Models one page of goods. data pairs a hasNextPage flag with the page's items. Each item carries
 * its id, title, price, image, sale and quick delivery states, monthly sales and stock. The
 * classes have only getters over private fields, so the values come only from deserialization.
 */
package com.kh.shopmerchants.bean;

import java.util.List;

/**
 * One page of mall goods, with whether a next page exists.
 */
public class CommodityManagementClassifyProductListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean hasNextPage;
        /**
         * This is null when the answer leaves out list, which is a different case from an empty
         * page.
         */
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * spuSaleState: 0 off the shelf, 1 on it. quickDeliveryState: 1 already in quick delivery.
         */
        public static class ListBean {
            private int spuId;
            private String spuTitle;
            /**
             * The price is kept as the server's text, so its format and precision are as received.
             * Parse it before doing any arithmetic or comparison.
             */
            private String spuPrice;
            private String spuImg;
            private int spuSaleState;
            private int quickDeliveryState;
            private int spuMonthSales;
            private int stock;

            public int getSpuId() {
                return spuId;
            }

            public String getSpuTitle() {
                return spuTitle;
            }

            public String getSpuPrice() {
                return spuPrice;
            }

            public String getSpuImg() {
                return spuImg;
            }

            public int getSpuSaleState() {
                return spuSaleState;
            }

            public int getQuickDeliveryState() {
                return quickDeliveryState;
            }

            public int getSpuMonthSales() {
                return spuMonthSales;
            }

            public int getStock() {
                return stock;
            }
        }
    }
}
