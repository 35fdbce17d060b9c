package com.kh.shopmerchants.bean;

import java.io.Serializable;

/**
 * Answer of /withdrawals/do: the withdrawal made. accountPlatform 1 is Alipay, 2 WeChat. Travels
 * to the result screen as the "withdrawalBean" extra.
 */
public class WithdrawalBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int accountPlatform;
        private String account;
        private String withDrawalsMoney;

        public int getAccountPlatform() {
            return accountPlatform;
        }

        public String getAccount() {
            return account;
        }

        public String getWithDrawalsMoney() {
            return withDrawalsMoney;
        }
    }
}
