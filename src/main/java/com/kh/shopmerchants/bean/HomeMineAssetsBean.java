package com.kh.shopmerchants.bean;

import java.io.Serializable;

/**
 * Answer of /sm-bingingacc/querymoneyaccountinfo: the balance and the bound Alipay and WeChat
 * accounts. Travels to the withdrawal screen as the "homeMineAssetsBean" extra.
 */
public class HomeMineAssetsBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String balance;
        private String alipayAccount;
        private String alipayName;
        private String wechatAccount;
        private String wechatName;

        public String getBalance() {
            return balance;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public String getAlipayName() {
            return alipayName;
        }

        public String getWechatAccount() {
            return wechatAccount;
        }

        public String getWechatName() {
            return wechatName;
        }
    }
}
