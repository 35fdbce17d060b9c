/*
 * Models the mall category tree. data.wp holds top categories, each top category holds
 * second-level children, and those hold third-level leaves. Every level carries an int id and a
 * title, so a node at any depth can be named by its id alone. There are only getters, so absent
 * fields read as 0 or null.
 */
package com.kh.shopmerchants.bean;

import java.util.List;

/**
 * The mall category tree in three levels (wp, then two levels of subCategory); any level without
 * children can be picked.
 */
public class MallClassificationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<WpBean> wp;

        public List<WpBean> getWp() {
            return wp;
        }

        public static class WpBean {
            private int id;
            private String title;
            /**
             * This is null, not empty, when the answer leaves it out. A check for "no children"
             * should treat both cases the same.
             */
            private List<SubCategoryBeanX> subCategory;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public List<SubCategoryBeanX> getSubCategory() {
                return subCategory;
            }

            public static class SubCategoryBeanX {
                private int id;
                private String title;
                /**
                 * The third level is typed to the leaf class, so the tree stops here.
                 */
                private List<SubCategoryBean> subCategory;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public List<SubCategoryBean> getSubCategory() {
                    return subCategory;
                }

                /**
                 * The deepest level has no subCategory field, so its entries never have children.
                 */
                public static class SubCategoryBean {
                    private int id;
                    private String title;

                    public int getId() {
                        return id;
                    }

                    public String getTitle() {
                        return title;
                    }
                }
            }
        }
    }
}
