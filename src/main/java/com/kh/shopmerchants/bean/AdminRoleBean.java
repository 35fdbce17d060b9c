package com.kh.shopmerchants.bean;

import java.util.List;

/**
 * Answer of /seller-authority/queryrole: the roles an admin of the shop can be given.
 */
public class AdminRoleBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int shopAdminRoleId;
        private String shopAdminRoleName;

        public int getShopAdminRoleId() {
            return shopAdminRoleId;
        }

        public String getShopAdminRoleName() {
            return shopAdminRoleName;
        }
    }
}
