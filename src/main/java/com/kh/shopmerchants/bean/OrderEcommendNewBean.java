/*
 * Models a page of flash delivery orders. data holds a summary text and pageInfo, and pageInfo
 * holds hasNextPage with the orders. Each order combines its status, timing texts, rider and
 * receiver contacts, distance, buyer flags and money totals with its goods lines in
 * orderDetailViewList. Amounts are doubles, while times, distance and phone numbers stay as text
 * as received. No class here has setters, so every value comes from deserialization and keeps its
 * Java default when a field is absent.
 */
package com.kh.shopmerchants.bean;

import java.util.List;

/**
 * 闪送订单列表（/sm-order/orders、/sm-order/orderssearch）：data 带订单概述和分页信息。
 */
public class OrderEcommendNewBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is a summary text for the whole list, separate from each order's orderDetailDec.
         */
        private String orderDec;
        /**
         * Paging sits one level deeper here than in the other list beans: hasNextPage and list
         * live in pageInfo, not directly in data.
         */
        private PageInfoBean pageInfo;

        public String getOrderDec() {
            return orderDec;
        }

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public static class PageInfoBean {
            private boolean hasNextPage;
            private List<ListBean> list;

            public boolean isHasNextPage() {
                return hasNextPage;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private int orderId;
                private int orderStatus;
                /**
                 * afterSaleStatus is a field separate from orderStatus, so an order can carry a
                 * normal status and an after-sale state at the same time.
                 */
                private int afterSaleStatus;
                /**
                 * orderCount is an int that sits beside the goods lines, and nothing here ties it
                 * to that list's size.
                 */
                private int orderCount;
                /**
                 * receivingordertime, expectSendTime and oderPaymentTime are all text in whatever
                 * format the server sends.
                 */
                private String receivingordertime;
                /**
                 * The rider name and phone are null whenever the answer has no rider data.
                 */
                private String riderName;
                private String riderPhone;
                /**
                 * cancelReason and reason are two separate texts, and nothing here combines them.
                 */
                private String cancelReason;
                private String reason;
                private String expectSendTime;
                private String oderPaymentTime;
                private String receiveName;
                private String receiverPhone;
                /**
                 * The distance is text as received, so parse it before comparing or sorting.
                 */
                private String distance;
                private String orderDetailDec;
                /**
                 * These flags are ints rather than booleans; their meaning is the server's, and
                 * both read 0 when absent.
                 */
                private int isNewUser;
                private int isCollection;
                /**
                 * The totals are doubles. Binary floating point cannot hold most decimal cents
                 * exactly, so format them before display and avoid exact equality tests.
                 */
                private double totalPrice;
                private double totalDiscount;
                private String receiveAddressInfo;
                private String buyersNickname;
                private int userId;
                private int shopId;
                /**
                 * This holds the order's goods lines and is null when absent. It is declared as
                 * List, unlike the ArrayList used in OrderListBean.
                 */
                private List<OrderDetailViewListBean> orderDetailViewList;

                public int getOrderId() {
                    return orderId;
                }

                public int getOrderStatus() {
                    return orderStatus;
                }

                public int getAfterSaleStatus() {
                    return afterSaleStatus;
                }

                public int getOrderCount() {
                    return orderCount;
                }

                public String getReceivingordertime() {
                    return receivingordertime;
                }

                public String getRiderName() {
                    return riderName;
                }

                public String getRiderPhone() {
                    return riderPhone;
                }

                public String getCancelReason() {
                    return cancelReason;
                }

                public String getReason() {
                    return reason;
                }

                public String getExpectSendTime() {
                    return expectSendTime;
                }

                public String getOderPaymentTime() {
                    return oderPaymentTime;
                }

                public String getReceiveName() {
                    return receiveName;
                }

                public String getReceiverPhone() {
                    return receiverPhone;
                }

                public String getDistance() {
                    return distance;
                }

                public String getOrderDetailDec() {
                    return orderDetailDec;
                }

                public int getIsNewUser() {
                    return isNewUser;
                }

                public int getIsCollection() {
                    return isCollection;
                }

                public double getTotalPrice() {
                    return totalPrice;
                }

                public double getTotalDiscount() {
                    return totalDiscount;
                }

                public String getReceiveAddressInfo() {
                    return receiveAddressInfo;
                }

                public String getBuyersNickname() {
                    return buyersNickname;
                }

                public int getUserId() {
                    return userId;
                }

                public int getShopId() {
                    return shopId;
                }

                public List<OrderDetailViewListBean> getOrderDetailViewList() {
                    return orderDetailViewList;
                }

                /**
                 * In one goods line, goodsNum is text while goodsCount is an int. They are
                 * separate fields, and no link between them is kept here.
                 */
                public static class OrderDetailViewListBean {
                    private int orderDetailId;
                    private String goodsName;
                    private String goodsImg;
                    private String goodsNum;
                    private String specification;
                    private String shopName;
                    private int goodsCount;
                    /**
                     * The line price and discount are read-only here, unlike the settable detail
                     * line in OrderListBean.
                     */
                    private double goodsPrice;
                    private double discount;

                    public int getOrderDetailId() {
                        return orderDetailId;
                    }

                    public String getGoodsName() {
                        return goodsName;
                    }

                    public String getGoodsImg() {
                        return goodsImg;
                    }

                    public String getGoodsNum() {
                        return goodsNum;
                    }

                    public String getSpecification() {
                        return specification;
                    }

                    public String getShopName() {
                        return shopName;
                    }

                    public int getGoodsCount() {
                        return goodsCount;
                    }

                    public double getGoodsPrice() {
                        return goodsPrice;
                    }

                    public double getDiscount() {
                        return discount;
                    }
                }
            }
        }
    }
}
