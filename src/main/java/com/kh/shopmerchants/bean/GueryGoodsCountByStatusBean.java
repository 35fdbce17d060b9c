package com.kh.shopmerchants.bean;

/**
 * Goods counts per status for the goods tabs: all, on sale, off sale, discounted, sold out.
 */
public class GueryGoodsCountByStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int all;
        private int sale;
        private int unsale;
        private int discount;
        private int soldout;

        public int getAll() {
            return all;
        }

        public int getSale() {
            return sale;
        }

        public int getUnsale() {
            return unsale;
        }

        public int getDiscount() {
            return discount;
        }

        public int getSoldout() {
            return soldout;
        }
    }
}
