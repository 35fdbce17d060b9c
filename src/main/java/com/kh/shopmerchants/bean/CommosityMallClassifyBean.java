/*
 * Models a three-level category tree. data.wp holds top entries, each top entry holds titled
 * groups, and each group holds leaf categories with an id, a title and an image. Only the leaves
 * carry an id here, so the upper levels are known only by their titles. No setters exist, so an
 * absent field reads as null or 0.
 */
package com.kh.shopmerchants.bean;

import java.util.List;

/**
 * The mall category tree for the goods filter drawer: top categories (wp), their groups and the
 * groups' categories, which carry an image.
 */
public class CommosityMallClassifyBean {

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
            private String title;
            private List<SubCategoryBeanX> subCategory;

            public String getTitle() {
                return title;
            }

            public List<SubCategoryBeanX> getSubCategory() {
                return subCategory;
            }

            /**
             * Both levels use the field name subCategory. The types differ by level:
             * SubCategoryBeanX for groups and SubCategoryBean for leaves.
             */
            public static class SubCategoryBeanX {
                private String title;
                private List<SubCategoryBean> subCategory;

                public String getTitle() {
                    return title;
                }

                public List<SubCategoryBean> getSubCategory() {
                    return subCategory;
                }

                public static class SubCategoryBean {
                    private int id;
                    private String title;
                    /**
                     * This is null when the leaf comes without an image, so whoever shows the
                     * image needs a fallback.
                     */
                    private String categoryImg;

                    public int getId() {
                        return id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getCategoryImg() {
                        return categoryImg;
                    }
                }
            }
        }
    }
}
