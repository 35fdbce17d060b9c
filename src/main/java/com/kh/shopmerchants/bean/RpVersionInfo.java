package com.kh.shopmerchants.bean;

/**
 * Answer of /checkVersion: the newest version of the app; isforcedUpdating (0 optional, else
 * forced) sits beside data, not inside it.
 */
public class RpVersionInfo {
    private int code;
    private int isforcedUpdating;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public int getIsforcedUpdating() {
        return isforcedUpdating;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int versionCode;
        private String newestVerDownloadUrl;

        public int getVersionCode() {
            return versionCode;
        }

        public String getNewestVerDownloadUrl() {
            return newestVerDownloadUrl;
        }
    }
}
