package com.kh.shopmerchants.bean;

/**
 * One area of assets/freightSetAddress.json: its name, its code and whether it is ticked.
 */
public class FreightSetAddUpDateBean {

    private String text;
    private String code;
    private boolean select;

    public String getText() {
        return text;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
