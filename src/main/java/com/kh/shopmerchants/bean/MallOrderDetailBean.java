/*
 * Holds one order-detail response in two layers: an outer envelope with code, status and message
 * wraps a DataBean that carries the order's buyer, delivery, payment, after-sale, rider and price
 * fields plus three lists. Every member is a plain field with a getter and setter, so nothing here
 * is computed, validated or kept consistent. Whatever sets the values decides what they mean.
 * Reads go from the outer bean through getData() to a field, and AdminlistTabIdListBean entries
 * hang off DataBean in the same way. Until a setter runs, numbers read as zero, the boolean as
 * false, and strings, lists and data as null.
 */
package com.kh.shopmerchants.bean;

import java.util.List;

public class MallOrderDetailBean {

    /**
     * Both code and status are ints that default to 0, and the bean never compares or relates
     * them. A caller testing the outcome has to choose one of them and read it explicitly.
     */
    private int code;
    /**
     * Stays null until setData runs, so a chained read such as getData().getOrderNum() needs a
     * null check first.
     */
    private DataBean data;
    private String message;
    private int status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean instance itself, so changes made through the returned object
     * show up in this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean at once. Passing null leaves every order field unreachable
     * through getData().
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Flat record of one order. Times, names, phones and addresses are kept as strings, counts and
     * coded states as ints, and money as doubles. No field is derived from another. For example,
     * totalPrice, totalDiscount, totalFreight and totalShouldPrice sit side by side, and nothing
     * here checks how they relate.
     */
    public static class DataBean {

        private String addressDetail;
        private String afterSaleNum;
        /**
         * afterSaleStatus and afterSaleType are int codes whose default is 0. A value of 0
         * therefore reads the same whether it was set to 0 or never set.
         */
        private int afterSaleStatus;
        private int afterSaleType;
        /**
         * This and the other time fields are strings stored exactly as given. No format is parsed
         * or checked, so comparing or sorting times needs parsing by the caller.
         */
        private String agreeTime;
        private String applyTime;
        private String arrivalTime;
        private String buyersNickname;
        private String buyersVipLevel;
        private String cancelReason;
        private String completedTime;
        private String createTime;
        private String customerManager;
        private String deliveryType;
        private String description;
        /**
         * distance is a String, not a number. Arithmetic on it needs parsing first, and a
         * non-numeric value fails at that point, not here.
         */
        private String distance;
        private String expectSendTime;
        private String gpsPositioning;
        /**
         * hasPartRefund is the only boolean flag. isCollection, isNeedReturnGoods and isNewUser
         * are ints, so tests on them compare numbers, not true and false.
         */
        private boolean hasPartRefund;
        private int isCollection;
        private int isNeedReturnGoods;
        private int isNewUser;
        private String oderPaymentTime;
        private int orderCount;
        private String orderDetailDec;
        /**
         * orderId is an int and orderNum is a String. They are two separately stored identifiers,
         * and setting one never updates the other.
         */
        private int orderId;
        private String orderNum;
        private String orderPaymentDeadline;
        private int orderStatus;
        private int orderType;
        private String payAccount;
        private String payNumber;
        private int paymentType;
        private String processTime;
        private String reason;
        private String receiveAddressInfo;
        private String receiveName;
        private String receiverPhone;
        /**
         * receivingordertime and receivingordertimeStr are both strings with their own setters.
         * Setting one leaves the other unchanged, so a caller that needs them to agree must set
         * both.
         */
        private String receivingordertime;
        private String receivingordertimeStr;
        private String remark;
        /**
         * riderId is a String while shopId and userId are ints, so matching ids across these
         * fields means converting types first.
         */
        private String riderId;
        private String riderName;
        private String riderPhone;
        private String sendTime;
        private int shopId;
        /**
         * The price totals are binary doubles, so decimal amounts are not exact. For example, 0.1
         * + 0.2 evaluates to 0.30000000000000004, and summing or displaying these values needs
         * rounding or formatting.
         */
        private double totalCostPrice;
        private double totalDiscount;
        private double totalFreight;
        private double totalPrice;
        private double totalShouldPrice;
        private int userId;
        /**
         * Holds AdminlistTabIdListBean entries. It is null until set, which is different from an
         * empty list.
         */
        private List<AdminlistTabIdListBean> adminlistTabIdList;
        /**
         * The element type comes from OrderListBean's nested beans, so line items here share that
         * class's shape. A change to that nested type changes what this list holds.
         */
        private List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> orderDetailViewList;
        /**
         * A list of plain strings, null until set, with no checks on what each entry contains.
         */
        private List<String> urlList;

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public String getAfterSaleNum() {
            return afterSaleNum;
        }

        public void setAfterSaleNum(String afterSaleNum) {
            this.afterSaleNum = afterSaleNum;
        }

        public int getAfterSaleStatus() {
            return afterSaleStatus;
        }

        public void setAfterSaleStatus(int afterSaleStatus) {
            this.afterSaleStatus = afterSaleStatus;
        }

        public int getAfterSaleType() {
            return afterSaleType;
        }

        public void setAfterSaleType(int afterSaleType) {
            this.afterSaleType = afterSaleType;
        }

        public String getAgreeTime() {
            return agreeTime;
        }

        public void setAgreeTime(String agreeTime) {
            this.agreeTime = agreeTime;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getBuyersNickname() {
            return buyersNickname;
        }

        public void setBuyersNickname(String buyersNickname) {
            this.buyersNickname = buyersNickname;
        }

        public String getBuyersVipLevel() {
            return buyersVipLevel;
        }

        public void setBuyersVipLevel(String buyersVipLevel) {
            this.buyersVipLevel = buyersVipLevel;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getCompletedTime() {
            return completedTime;
        }

        public void setCompletedTime(String completedTime) {
            this.completedTime = completedTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCustomerManager() {
            return customerManager;
        }

        public void setCustomerManager(String customerManager) {
            this.customerManager = customerManager;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getExpectSendTime() {
            return expectSendTime;
        }

        public void setExpectSendTime(String expectSendTime) {
            this.expectSendTime = expectSendTime;
        }

        public String getGpsPositioning() {
            return gpsPositioning;
        }

        public void setGpsPositioning(String gpsPositioning) {
            this.gpsPositioning = gpsPositioning;
        }

        /**
         * Because the field is a boolean, the getter uses the is prefix and becomes
         * isHasPartRefund, while the setter stays setHasPartRefund.
         */
        public boolean isHasPartRefund() {
            return hasPartRefund;
        }

        public void setHasPartRefund(boolean hasPartRefund) {
            this.hasPartRefund = hasPartRefund;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public int getIsNeedReturnGoods() {
            return isNeedReturnGoods;
        }

        public void setIsNeedReturnGoods(int isNeedReturnGoods) {
            this.isNeedReturnGoods = isNeedReturnGoods;
        }

        public int getIsNewUser() {
            return isNewUser;
        }

        public void setIsNewUser(int isNewUser) {
            this.isNewUser = isNewUser;
        }

        public String getOderPaymentTime() {
            return oderPaymentTime;
        }

        public void setOderPaymentTime(String oderPaymentTime) {
            this.oderPaymentTime = oderPaymentTime;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public String getOrderDetailDec() {
            return orderDetailDec;
        }

        public void setOrderDetailDec(String orderDetailDec) {
            this.orderDetailDec = orderDetailDec;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOrderPaymentDeadline() {
            return orderPaymentDeadline;
        }

        public void setOrderPaymentDeadline(String orderPaymentDeadline) {
            this.orderPaymentDeadline = orderPaymentDeadline;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getPayAccount() {
            return payAccount;
        }

        public void setPayAccount(String payAccount) {
            this.payAccount = payAccount;
        }

        public String getPayNumber() {
            return payNumber;
        }

        public void setPayNumber(String payNumber) {
            this.payNumber = payNumber;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public String getProcessTime() {
            return processTime;
        }

        public void setProcessTime(String processTime) {
            this.processTime = processTime;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getReceiveAddressInfo() {
            return receiveAddressInfo;
        }

        public void setReceiveAddressInfo(String receiveAddressInfo) {
            this.receiveAddressInfo = receiveAddressInfo;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getReceivingordertime() {
            return receivingordertime;
        }

        public void setReceivingordertime(String receivingordertime) {
            this.receivingordertime = receivingordertime;
        }

        public String getReceivingordertimeStr() {
            return receivingordertimeStr;
        }

        public void setReceivingordertimeStr(String receivingordertimeStr) {
            this.receivingordertimeStr = receivingordertimeStr;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRiderId() {
            return riderId;
        }

        public void setRiderId(String riderId) {
            this.riderId = riderId;
        }

        public String getRiderName() {
            return riderName;
        }

        public void setRiderName(String riderName) {
            this.riderName = riderName;
        }

        public String getRiderPhone() {
            return riderPhone;
        }

        public void setRiderPhone(String riderPhone) {
            this.riderPhone = riderPhone;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public double getTotalCostPrice() {
            return totalCostPrice;
        }

        public void setTotalCostPrice(double totalCostPrice) {
            this.totalCostPrice = totalCostPrice;
        }

        public double getTotalDiscount() {
            return totalDiscount;
        }

        public void setTotalDiscount(double totalDiscount) {
            this.totalDiscount = totalDiscount;
        }

        public double getTotalFreight() {
            return totalFreight;
        }

        public void setTotalFreight(double totalFreight) {
            this.totalFreight = totalFreight;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public double getTotalShouldPrice() {
            return totalShouldPrice;
        }

        public void setTotalShouldPrice(double totalShouldPrice) {
            this.totalShouldPrice = totalShouldPrice;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Returns the stored list itself, not a copy. Adding to or removing from the returned list
         * changes this bean's contents.
         */
        public List<AdminlistTabIdListBean> getAdminlistTabIdList() {
            return adminlistTabIdList;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list are
         * visible through this bean.
         */
        public void setAdminlistTabIdList(List<AdminlistTabIdListBean> adminlistTabIdList) {
            this.adminlistTabIdList = adminlistTabIdList;
        }

        public List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> getOrderDetailViewList() {
            return orderDetailViewList;
        }

        /**
         * Keeps the given list reference as is. Passing null makes getOrderDetailViewList return
         * null, not an empty list.
         */
        public void setOrderDetailViewList(List<OrderListBean.DataBean.ListBean.OrderDetailViewListBean> orderDetailViewList) {
            this.orderDetailViewList = orderDetailViewList;
        }

        public List<String> getUrlList() {
            return urlList;
        }

        public void setUrlList(List<String> urlList) {
            this.urlList = urlList;
        }

        /**
         * One entry of adminlistTabIdList, a flat set of admin account fields that, like the rest
         * of this file, only stores values. The numbered adminInt1 to adminInt6 and adminStr1 to
         * adminStr6 slots have no meaning in this code beyond their plain accessors.
         */
        public static class AdminlistTabIdListBean {

            /**
             * adminCreateTime and adminCreateTime1 are separate strings with separate setters.
             * Writing one never touches the other, and the same holds for adminModifyTime and
             * adminModifyTime1.
             */
            private String adminCreateTime;
            private String adminCreateTime1;
            /**
             * adminId and adminParentid are ints that default to 0, so an unset parent reads as 0,
             * with nothing to mark it as absent.
             */
            private int adminId;
            private String adminImToken;
            private String adminImage;
            private int adminInt1;
            private int adminInt2;
            private int adminInt3;
            private int adminInt4;
            private int adminInt5;
            private int adminInt6;
            private String adminMail;
            private String adminModifyTime;
            private String adminModifyTime1;
            private String adminName;
            private String adminNickname;
            private int adminParentid;
            /**
             * adminPassword, adminToken and adminImToken are plain strings held and returned
             * exactly as set.
             */
            private String adminPassword;
            private String adminPhone;
            /**
             * adminStatus and adminZone are int codes, and 0 is both their default and a possible
             * set value.
             */
            private int adminStatus;
            private String adminStr1;
            private String adminStr2;
            private String adminStr3;
            private String adminStr4;
            private String adminStr5;
            private String adminStr6;
            private String adminToken;
            private int adminZone;

            public String getAdminCreateTime() {
                return adminCreateTime;
            }

            public void setAdminCreateTime(String adminCreateTime) {
                this.adminCreateTime = adminCreateTime;
            }

            public String getAdminCreateTime1() {
                return adminCreateTime1;
            }

            public void setAdminCreateTime1(String adminCreateTime1) {
                this.adminCreateTime1 = adminCreateTime1;
            }

            public int getAdminId() {
                return adminId;
            }

            public void setAdminId(int adminId) {
                this.adminId = adminId;
            }

            public String getAdminImToken() {
                return adminImToken;
            }

            public void setAdminImToken(String adminImToken) {
                this.adminImToken = adminImToken;
            }

            public String getAdminImage() {
                return adminImage;
            }

            public void setAdminImage(String adminImage) {
                this.adminImage = adminImage;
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

            public String getAdminMail() {
                return adminMail;
            }

            public void setAdminMail(String adminMail) {
                this.adminMail = adminMail;
            }

            public String getAdminModifyTime() {
                return adminModifyTime;
            }

            public void setAdminModifyTime(String adminModifyTime) {
                this.adminModifyTime = adminModifyTime;
            }

            public String getAdminModifyTime1() {
                return adminModifyTime1;
            }

            public void setAdminModifyTime1(String adminModifyTime1) {
                this.adminModifyTime1 = adminModifyTime1;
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

            public int getAdminParentid() {
                return adminParentid;
            }

            public void setAdminParentid(int adminParentid) {
                this.adminParentid = adminParentid;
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

            public int getAdminStatus() {
                return adminStatus;
            }

            public void setAdminStatus(int adminStatus) {
                this.adminStatus = adminStatus;
            }

            public String getAdminStr1() {
                return adminStr1;
            }

            public void setAdminStr1(String adminStr1) {
                this.adminStr1 = adminStr1;
            }

            public String getAdminStr2() {
                return adminStr2;
            }

            public void setAdminStr2(String adminStr2) {
                this.adminStr2 = adminStr2;
            }

            public String getAdminStr3() {
                return adminStr3;
            }

            public void setAdminStr3(String adminStr3) {
                this.adminStr3 = adminStr3;
            }

            public String getAdminStr4() {
                return adminStr4;
            }

            public void setAdminStr4(String adminStr4) {
                this.adminStr4 = adminStr4;
            }

            public String getAdminStr5() {
                return adminStr5;
            }

            public void setAdminStr5(String adminStr5) {
                this.adminStr5 = adminStr5;
            }

            public String getAdminStr6() {
                return adminStr6;
            }

            public void setAdminStr6(String adminStr6) {
                this.adminStr6 = adminStr6;
            }

            public String getAdminToken() {
                return adminToken;
            }

            public void setAdminToken(String adminToken) {
                this.adminToken = adminToken;
            }

            public int getAdminZone() {
                return adminZone;
            }

            public void setAdminZone(int adminZone) {
                this.adminZone = adminZone;
            }
        }
    }
}
