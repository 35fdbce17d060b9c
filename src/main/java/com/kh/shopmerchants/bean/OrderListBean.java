/*
 * Models a page of mall orders. code and message sit beside data, which pairs hasNextPage with the
 * orders. Each order carries its goods lines as an ArrayList of OrderDetailViewListBean. Orders
 * and lines are Serializable while the page wrappers are not, so a single order can be handed on
 * together with its lines. The detail line is the only mutable part: setters for goodsPrice,
 * totalPrice, discount, freight and newGoodsPrice let a line be changed in place.
 */
package com.kh.shopmerchants.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of mall orders (/sellerorder/searchOrderByStatus, /sellerorder/searchOrderapp). An
 * order and its detail lines travel in Intents, so both are Serializable.
 */
public class OrderListBean {

    /**
     * code sits beside data, so the answer's status can be tested before the page is read.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private int orderId;
            /**
             * orderNum is text, kept separate from the int orderId.
             */
            private String orderNum;
            private String createTime;
            private String buyersNickname;
            private int orderStatus;
            private String receiveAddressInfo;
            private String receiverPhone;
            private String receiveName;
            /**
             * The order total is not recomputed from the lines when a line's setters change its
             * prices.
             */
            private double totalPrice;
            /**
             * ArrayList, unlike the List interface, implements Serializable, so the field's
             * declared type fits the order's Serializable contract.
             */
            private ArrayList<OrderDetailViewListBean> orderDetailViewList;

            public int getOrderId() {
                return orderId;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getBuyersNickname() {
                return buyersNickname;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getReceiveAddressInfo() {
                return receiveAddressInfo;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public String getReceiveName() {
                return receiveName;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public ArrayList<OrderDetailViewListBean> getOrderDetailViewList() {
                return orderDetailViewList;
            }

            /**
             * One goods line of an order. newGoodsPrice is not sent by the server: the price
             * editor fills it (goods price minus service discount, or the typed price).
             */
            public static class OrderDetailViewListBean implements Serializable {
                private int orderDetailId;
                private int orderDetailStatus;
                private String goodsImg;
                private String goodsName;
                private String specification;
                private int goodsCount;
                private double goodsPrice;
                private double totalPrice;
                /**
                 * mallPrice has no setter, so it keeps its received value while the editable
                 * prices change.
                 */
                private double mallPrice;
                private String remark;
                private double discount;
                private double freight;
                /**
                 * serviceDiscount has no setter, so it stays as received. For example, with
                 * goodsPrice 20.0 and serviceDiscount 2.5, subtracting gives a newGoodsPrice of
                 * 17.5.
                 */
                private double serviceDiscount;
                /**
                 * A read before setNewGoodsPrice is called returns 0.0, which cannot be told apart
                 * from a real price of zero.
                 */
                private double newGoodsPrice;

                public int getOrderDetailId() {
                    return orderDetailId;
                }

                public int getOrderDetailStatus() {
                    return orderDetailStatus;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getSpecification() {
                    return specification;
                }

                public int getGoodsCount() {
                    return goodsCount;
                }

                public double getGoodsPrice() {
                    return goodsPrice;
                }

                /**
                 * The setters change the object in place. The line is referenced from its order's
                 * list, so a change shows everywhere that same object is held.
                 */
                public void setGoodsPrice(double goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public double getTotalPrice() {
                    return totalPrice;
                }

                /**
                 * totalPrice is set on its own; nothing here keeps it equal to goodsPrice times
                 * goodsCount or to any other formula.
                 */
                public void setTotalPrice(double totalPrice) {
                    this.totalPrice = totalPrice;
                }

                public double getMallPrice() {
                    return mallPrice;
                }

                public String getRemark() {
                    return remark;
                }

                public double getDiscount() {
                    return discount;
                }

                public void setDiscount(double discount) {
                    this.discount = discount;
                }

                public double getFreight() {
                    return freight;
                }

                /**
                 * freight, like discount, is not folded into any total by this class.
                 */
                public void setFreight(double freight) {
                    this.freight = freight;
                }

                public double getServiceDiscount() {
                    return serviceDiscount;
                }

                public double getNewGoodsPrice() {
                    return newGoodsPrice;
                }

                public void setNewGoodsPrice(double newGoodsPrice) {
                    this.newGoodsPrice = newGoodsPrice;
                }
            }
        }
    }
}
