/*
 * Gson target for the login answer, with the two tokens and an adminInfo object under data. Fields
 * are filled by reflection, so their names must match the JSON keys exactly, IMToken's capitals
 * included. Only the tokens have setters; the admin fields are read-only.
 */
package com.norvivex.common.been;

/**
 * Answer of POST /sellerAppLogin/phoneLogin: the chat token, the API token (header "wpsatk") and
 * the logged-in admin.
 */
public class Relogin {
    /**
     * Null when the answer has no data object; HttpUtils and UserInfoUtil check this before going
     * deeper.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String IMToken;
        private String wpsatk;
        /**
         * Null when absent; UserInfoUtil then gives "" for the admin id and null for the picture.
         */
        private AdminInfoBean adminInfo;

        public String getIMToken() {
            return IMToken;
        }

        public void setIMToken(String IMToken) {
            this.IMToken = IMToken;
        }

        public String getWpsatk() {
            return wpsatk;
        }

        public void setWpsatk(String wpsatk) {
            this.wpsatk = wpsatk;
        }

        public AdminInfoBean getAdminInfo() {
            return adminInfo;
        }

        public static class AdminInfoBean {
            /**
             * 0 when the JSON lacks it; UserInfoUtil would then still return "0".
             */
            private int adminId;
            private String adminStr6;
            private int adminInt2;
            private int adminParentid;
            private String adminImage;

            public int getAdminId() {
                return adminId;
            }

            public String getAdminStr6() {
                return adminStr6;
            }

            public int getAdminInt2() {
                return adminInt2;
            }

            public int getAdminParentid() {
                return adminParentid;
            }

            public String getAdminImage() {
                return adminImage;
            }
        }
    }
}
