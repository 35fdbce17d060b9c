/*
 * Holds a result made of an int status, an int code, a text message and a nested DataBean of order
 * counts. Each value is set and read through a plain getter and setter, with no checks or derived
 * values. The outer object holds one DataBean reference, which stays null until setData is called,
 * so callers must check getData before reading any count.
 */
package com.kh.shopmerchants.bean;

public class SearchAllOrderCountBean {

    private int status;
    /**
     * status and code are separate ints, and nothing here links them; the class neither compares
     * nor validates either one.
     */
    private int code;
    private String message;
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
     * Groups the per-category order counts. Each count is an int and defaults to 0 when never set,
     * so an unset count and a real zero look the same.
     */
    public static class DataBean {

        private int inThreeMonths;
        private int unPayment;
        private int unTakeOrder;
        private int unAccept;
        private int unSend;
        private int alreadySend;
        private int unReview;
        /**
         * Unlike the other counts this is an Object, so any value type can be stored and readers
         * must check its type before use; it defaults to null rather than 0.
         */
        private Object refund;
        private int completed;
        private int beforeThreeMonths;

        public int getInThreeMonths() {
            return inThreeMonths;
        }

        public void setInThreeMonths(int inThreeMonths) {
            this.inThreeMonths = inThreeMonths;
        }

        public int getUnPayment() {
            return unPayment;
        }

        public void setUnPayment(int unPayment) {
            this.unPayment = unPayment;
        }

        public int getUnTakeOrder() {
            return unTakeOrder;
        }

        public void setUnTakeOrder(int unTakeOrder) {
            this.unTakeOrder = unTakeOrder;
        }

        public int getUnAccept() {
            return unAccept;
        }

        public void setUnAccept(int unAccept) {
            this.unAccept = unAccept;
        }

        public int getUnSend() {
            return unSend;
        }

        public void setUnSend(int unSend) {
            this.unSend = unSend;
        }

        public int getAlreadySend() {
            return alreadySend;
        }

        public void setAlreadySend(int alreadySend) {
            this.alreadySend = alreadySend;
        }

        public int getUnReview() {
            return unReview;
        }

        public void setUnReview(int unReview) {
            this.unReview = unReview;
        }

        public Object getRefund() {
            return refund;
        }

        public void setRefund(Object refund) {
            this.refund = refund;
        }

        public int getCompleted() {
            return completed;
        }

        public void setCompleted(int completed) {
            this.completed = completed;
        }

        public int getBeforeThreeMonths() {
            return beforeThreeMonths;
        }

        public void setBeforeThreeMonths(int beforeThreeMonths) {
            this.beforeThreeMonths = beforeThreeMonths;
        }
    }
}
