/*
 * A plain mutable holder for one timeline step: three texts, two image resource ids, a flag and an
 * int kind. Each is read and written through its own getter and setter with no checks, so any
 * value, null strings included, is kept as given.
 */
package com.norvivex.common.adapter;

/**
 * One step of the logistics timeline: texts, the dot images for done (img1) and not done (img2).
 */
public class TimeLine {
    private String title;
    private String subTitle;
    private String time;
    /**
     * Drawable resource ids are held as plain ints; they are 0 until set, since Java
     * zero-initialises int fields.
     */
    private int img1;
    private int img2;
    /**
     * False until setState is called.
     */
    private boolean state;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getImg1() {
        return img1;
    }

    public void setImg1(int img1) {
        this.img1 = img1;
    }

    public int getImg2() {
        return img2;
    }

    public void setImg2(int img2) {
        this.img2 = img2;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
