/*
 * Models a response holding integer status and code, a message and one DataBean, which pairs an
 * integer roleId with a nested AdminBean record of account fields. Every class is a flat set of
 * private fields with matching getters and setters; nothing is computed, validated or copied.
 * Reading the account means walking getData() and then getAdmin(), and either step can return null
 * when that part was never set. Unset int and long fields read as 0, so a zero value cannot be
 * told apart from a missing one.
 */
package com.kh.shopmerchants.bean;

public class GetIdAdminUpdateBean {

    private int status;
    private int code;
    private String message;
    /**
     * A single DataBean rather than a list; it stays null until setData is called, so code reading
     * getData().getAdmin() must check it first.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be instantiated on its own without an enclosing
     * GetIdAdminUpdateBean instance.
     */
    public static class DataBean {

        /**
         * Null until setAdmin is called; the getter hands back this same reference, so changes to
         * the returned AdminBean show through this DataBean.
         */
        private AdminBean admin;
        /**
         * Plain int with default 0, so a response that never sets a role leaves it at 0.
         */
        private int roleId;

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public AdminBean getAdmin() {
            return admin;
        }

        public void setAdmin(AdminBean admin) {
            this.admin = admin;
        }

        /**
         * Also static, so it can be created without a DataBean; it only stores values and has no
         * behaviour beyond its accessors.
         */
        public static class AdminBean {

            private int adminId;
            private String adminName;
            private String adminNickname;
            private String adminPassword;
            private String adminPhone;
            /**
             * Declared as Object, so the setter accepts any value and the getter returns it
             * untyped; a caller expecting text must check with instanceof before casting to
             * String.
             */
            private Object adminMail;
            private int adminParentid;
            /**
             * Both timestamps are primitive long, so they default to 0 rather than null when never
             * set; their units are whatever the setter is given, as nothing here converts them.
             */
            private long adminCreateTime;
            private long adminModifyTime;
            private int adminStatus;
            private int adminZone;
            private String adminImToken;
            private String adminToken;
            /**
             * The six adminStr fields are not all strings: 1, 2, 4 and 6 are Object while 3 and 5
             * are String, and their accessors use the same types.
             */
            private Object adminStr1;
            private Object adminStr2;
            private String adminStr3;
            private Object adminStr4;
            private String adminStr5;
            private Object adminStr6;
            /**
             * adminInt1 through adminInt6 are primitive ints, so each reads 0 until its setter
             * runs.
             */
            private int adminInt1;
            private int adminInt2;
            private int adminInt3;
            private int adminInt4;
            private int adminInt5;
            private int adminInt6;
            /**
             * Unlike adminCreateTime, this second create time is typed Object while its partner
             * adminModifyTime1 is a long, so the two time pairs cannot be handled the same way.
             */
            private Object adminCreateTime1;
            private long adminModifyTime1;
            /**
             * Typed Object like adminMail, so any stored value comes back through getAdminImage
             * untyped.
             */
            private Object adminImage;

            public int getAdminId() {
                return adminId;
            }

            public void setAdminId(int adminId) {
                this.adminId = adminId;
            }

            public String getAdminName() {
                return adminName;
            }

            public void setAdminName(String adminName) {
                this.adminName = adminName;
            }

            public String getAdminNickname() {
                return adminNickname;
            }

            public void setAdminNickname(String adminNickname) {
                this.adminNickname = adminNickname;
            }

            public String getAdminPassword() {
                return adminPassword;
            }

            public void setAdminPassword(String adminPassword) {
                this.adminPassword = adminPassword;
            }

            public String getAdminPhone() {
                return adminPhone;
            }

            public void setAdminPhone(String adminPhone) {
                this.adminPhone = adminPhone;
            }

            public Object getAdminMail() {
                return adminMail;
            }

            public void setAdminMail(Object adminMail) {
                this.adminMail = adminMail;
            }

            public int getAdminParentid() {
                return adminParentid;
            }

            public void setAdminParentid(int adminParentid) {
                this.adminParentid = adminParentid;
            }

            public long getAdminCreateTime() {
                return adminCreateTime;
            }

            public void setAdminCreateTime(long adminCreateTime) {
                this.adminCreateTime = adminCreateTime;
            }

            public long getAdminModifyTime() {
                return adminModifyTime;
            }

            public void setAdminModifyTime(long adminModifyTime) {
                this.adminModifyTime = adminModifyTime;
            }

            public int getAdminStatus() {
                return adminStatus;
            }

            public void setAdminStatus(int adminStatus) {
                this.adminStatus = adminStatus;
            }

            public int getAdminZone() {
                return adminZone;
            }

            public void setAdminZone(int adminZone) {
                this.adminZone = adminZone;
            }

            public String getAdminImToken() {
                return adminImToken;
            }

            public void setAdminImToken(String adminImToken) {
                this.adminImToken = adminImToken;
            }

            public String getAdminToken() {
                return adminToken;
            }

            public void setAdminToken(String adminToken) {
                this.adminToken = adminToken;
            }

            /**
             * Returns the stored Object as is; since the setter also takes Object, a non-string
             * value can be stored in a field named as a string.
             */
            public Object getAdminStr1() {
                return adminStr1;
            }

            public void setAdminStr1(Object adminStr1) {
                this.adminStr1 = adminStr1;
            }

            public Object getAdminStr2() {
                return adminStr2;
            }

            public void setAdminStr2(Object adminStr2) {
                this.adminStr2 = adminStr2;
            }

            public String getAdminStr3() {
                return adminStr3;
            }

            public void setAdminStr3(String adminStr3) {
                this.adminStr3 = adminStr3;
            }

            public Object getAdminStr4() {
                return adminStr4;
            }

            public void setAdminStr4(Object adminStr4) {
                this.adminStr4 = adminStr4;
            }

            public String getAdminStr5() {
                return adminStr5;
            }

            public void setAdminStr5(String adminStr5) {
                this.adminStr5 = adminStr5;
            }

            public Object getAdminStr6() {
                return adminStr6;
            }

            public void setAdminStr6(Object adminStr6) {
                this.adminStr6 = adminStr6;
            }

            public int getAdminInt1() {
                return adminInt1;
            }

            public void setAdminInt1(int adminInt1) {
                this.adminInt1 = adminInt1;
            }

            public int getAdminInt2() {
                return adminInt2;
            }

            public void setAdminInt2(int adminInt2) {
                this.adminInt2 = adminInt2;
            }

            public int getAdminInt3() {
                return adminInt3;
            }

            public void setAdminInt3(int adminInt3) {
                this.adminInt3 = adminInt3;
            }

            public int getAdminInt4() {
                return adminInt4;
            }

            public void setAdminInt4(int adminInt4) {
                this.adminInt4 = adminInt4;
            }

            public int getAdminInt5() {
                return adminInt5;
            }

            public void setAdminInt5(int adminInt5) {
                this.adminInt5 = adminInt5;
            }

            public int getAdminInt6() {
                return adminInt6;
            }

            public void setAdminInt6(int adminInt6) {
                this.adminInt6 = adminInt6;
            }

            public Object getAdminCreateTime1() {
                return adminCreateTime1;
            }

            public void setAdminCreateTime1(Object adminCreateTime1) {
                this.adminCreateTime1 = adminCreateTime1;
            }

            /**
             * Returns a primitive long, so an unset value reads as 0, whereas getAdminCreateTime1
             * returns null in that case.
             */
            public long getAdminModifyTime1() {
                return adminModifyTime1;
            }

            public void setAdminModifyTime1(long adminModifyTime1) {
                this.adminModifyTime1 = adminModifyTime1;
            }

            public Object getAdminImage() {
                return adminImage;
            }

            public void setAdminImage(Object adminImage) {
                this.adminImage = adminImage;
            }
        }
    }
}
