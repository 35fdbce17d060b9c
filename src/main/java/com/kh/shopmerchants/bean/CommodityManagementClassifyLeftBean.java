/*
 * Holds the shop's list of categories. Only the nested DataBean implements Serializable, so a
 * single category can be passed on by itself but the list wrapper cannot. No field has a setter,
 * so every value keeps its Java default (0 or null) unless deserialization fills it.
 */
package com.kh.shopmerchants.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The shop's own categories. A category travels to the edit screen in an Intent, so it is
 * Serializable.
 */
public class CommodityManagementClassifyLeftBean {

    /**
     * This is null, not an empty list, when the answer has no data field, so check it before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private int shopId;
        private String shopCategoryName;
        private String shopCategoryDes;
        private String shopCategorySort;
        private String shopCategotyStatus;
        private String shopCategoryGoodsDes;

        public int getId() {
            return id;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopCategoryName() {
            return shopCategoryName;
        }

        public String getShopCategoryDes() {
            return shopCategoryDes;
        }

        public String getShopCategorySort() {
            return shopCategorySort;
        }

        public String getShopCategotyStatus() {
            return shopCategotyStatus;
        }

        public String getShopCategoryGoodsDes() {
            return shopCategoryGoodsDes;
        }
    }
}
