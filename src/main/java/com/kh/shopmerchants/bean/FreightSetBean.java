/*
 * Models one page of freight templates. data pairs a hasNextPage flag with the list of ListBean
 * templates. Each template holds its id, name, type, address and time texts, plus two sets of
 * start and add quantities and prices of the same shape: a base set and an area set. Only ListBean
 * implements Serializable, so one template can be handed on while the page wrappers cannot. There
 * are only getters, so values come solely from deserialization.
 */
package com.kh.shopmerchants.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of freight templates. A template travels to the edit screen in an Intent.
 */
public class FreightSetBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * type 0: custom areas (the area* fields and addressOfServiceIds apply), 1 and 2: the other
         * two kinds. Prices are text as received.
         */
        public static class ListBean implements Serializable {
            private int id;
            private String name;
            private int type;
            private String address;
            /**
             * Both time values stay as text as received; this class does no parsing.
             */
            private String lastUpdateTime;
            private String commitmentTime;
            /**
             * In the base set each count is an int while its price is text. Pairing startNum with
             * startPrice, or addNum with addPrice, therefore needs the price parsed first.
             */
            private int startNum;
            private String startPrice;
            private int addNum;
            private String addPrice;
            /**
             * This is the area mirror of the base set. For the other two types these fields stay 0
             * or null unless the server happens to send them.
             */
            private int areaStartNum;
            private String areaStartPrice;
            private int areaAddNum;
            private String areaAddPrice;
            private String areaAddressOfService;
            private String addressOfServiceIds;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public String getAddress() {
                return address;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getCommitmentTime() {
                return commitmentTime;
            }

            public int getStartNum() {
                return startNum;
            }

            public String getStartPrice() {
                return startPrice;
            }

            public int getAddNum() {
                return addNum;
            }

            public String getAddPrice() {
                return addPrice;
            }

            public int getAreaStartNum() {
                return areaStartNum;
            }

            public String getAreaStartPrice() {
                return areaStartPrice;
            }

            public int getAreaAddNum() {
                return areaAddNum;
            }

            public String getAreaAddPrice() {
                return areaAddPrice;
            }

            public String getAreaAddressOfService() {
                return areaAddressOfService;
            }

            public String getAddressOfServiceIds() {
                return addressOfServiceIds;
            }
        }
    }
}
