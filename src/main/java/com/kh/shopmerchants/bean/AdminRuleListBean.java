/*
 * Holds one page of the admin list under data, then pageInfo. The list field holds that page's
 * admin rows, and hasNextPage tells whether another page can be requested. Each row can be passed
 * on whole as a Serializable extra.
 */
package com.kh.shopmerchants.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /seller-authority/queryshopselfadmins: one page of the shop's own admins.
 */
public class AdminRuleListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PageInfoBean pageInfo;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public static class PageInfoBean {
            /**
             * A Java boolean field starts false, so it reports no further page unless it is set to
             * true.
             */
            private boolean hasNextPage;
            /**
             * The admin rows of this page. Getters only, so a reader sees the list exactly as it
             * was filled.
             */
            private List<ListBean> list;

            public boolean isHasNextPage() {
                return hasNextPage;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One admin row; travels to the edit screen as the "listBean" extra. adminStr1 is the
             * role name.
             */
            public static class ListBean implements Serializable {
                /**
                 * Every field is a primitive or a String, so Serializable needs nothing more for a
                 * row to travel between screens.
                 */
                private int adminId;
                private String adminStr1;
                private String adminPhone;
                private int adminStatus;

                public int getAdminId() {
                    return adminId;
                }

                public String getAdminStr1() {
                    return adminStr1;
                }

                public String getAdminPhone() {
                    return adminPhone;
                }

                public int getAdminStatus() {
                    return adminStatus;
                }
            }
        }
    }
}
