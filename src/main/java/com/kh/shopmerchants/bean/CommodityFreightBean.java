package com.kh.shopmerchants.bean;

import java.util.List;

/**
 * The shop's freight templates offered when a goods item picks one.
 */
public class CommodityFreightBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
