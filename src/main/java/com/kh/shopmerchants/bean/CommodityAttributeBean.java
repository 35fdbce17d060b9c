/*
 * Holds two strings, attributeSort and attributeName, through plain getters and setters; both
 * start as null and neither is checked.
 */
package com.kh.shopmerchants.bean;

public class CommodityAttributeBean {

    private String attributeSort;
    private String attributeName;

    public String getAttributeSort() {
        return attributeSort;
    }

    public void setAttributeSort(String attributeSort) {
        this.attributeSort = attributeSort;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }
}
