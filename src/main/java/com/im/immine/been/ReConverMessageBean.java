/*
 * Holds a reply made of a numeric code, a DataBean payload and msgRandomStr, each with a get/set
 * pair. DataBean's fields carry the same names and types as MsgConversation's, except msgContext,
 * which arrives here as a String instead of a MsgContextBean and has to be converted separately
 * before the values can fill a stored message. DataBean has no msgId, msgDirection,
 * msgReceiveTime, id or isCode.
 */
package com.im.immine.been;

public class ReConverMessageBean {

    /**
     * code is an int that reads as 0 when never set; nothing in this class interprets its value.
     */
    private int code;
    private DataBean data;
    /**
     * This field is separate from data.msgRandomStr, and nothing here keeps the two equal, so a
     * reader must choose which one to compare.
     */
    private String msgRandomStr;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsgRandomStr() {
        return msgRandomStr;
    }

    public void setMsgRandomStr(String msgRandomStr) {
        this.msgRandomStr = msgRandomStr;
    }

    /**
     * Static nested, so it can be built without an enclosing ReConverMessageBean, unlike the inner
     * class in JpushMessageExtrasBean. Neither this class nor the outer class implements
     * Serializable.
     */
    public static class DataBean {

        /**
         * A long, like MsgConversation's field, whereas JpushMessageExtrasBean keeps the same
         * value as a String.
         */
        private long msgSendTime;
        private String msgContext;
        private String msgSenderId;
        private int msgType;
        private int msgConversationType;
        private int msgDelflag;
        private int msgReceivedStatus;
        private String appKey;
        private int msgOffLine;
        private int msgSentStatus;
        /**
         * Status values are ints with no range check, so any int set here is kept as it is.
         */
        private int msgStatus;
        private String msgRandomStr;
        private String msgReceiverId;

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }


        public String getMsgContext() {
            return msgContext;
        }

        public void setMsgContext(String msgContext) {
            this.msgContext = msgContext;
        }

        public int getMsgConversationType() {
            return msgConversationType;
        }

        public void setMsgConversationType(int msgConversationType) {
            this.msgConversationType = msgConversationType;
        }

        public int getMsgDelflag() {
            return msgDelflag;
        }

        public void setMsgDelflag(int msgDelflag) {
            this.msgDelflag = msgDelflag;
        }

        public int getMsgOffLine() {
            return msgOffLine;
        }

        public void setMsgOffLine(int msgOffLine) {
            this.msgOffLine = msgOffLine;
        }

        public String getMsgRandomStr() {
            return msgRandomStr;
        }

        public void setMsgRandomStr(String msgRandomStr) {
            this.msgRandomStr = msgRandomStr;
        }

        public int getMsgReceivedStatus() {
            return msgReceivedStatus;
        }

        public void setMsgReceivedStatus(int msgReceivedStatus) {
            this.msgReceivedStatus = msgReceivedStatus;
        }

        public String getMsgReceiverId() {
            return msgReceiverId;
        }

        public void setMsgReceiverId(String msgReceiverId) {
            this.msgReceiverId = msgReceiverId;
        }

        public long getMsgSendTime() {
            return msgSendTime;
        }

        public void setMsgSendTime(long msgSendTime) {
            this.msgSendTime = msgSendTime;
        }

        public String getMsgSenderId() {
            return msgSenderId;
        }

        public void setMsgSenderId(String msgSenderId) {
            this.msgSenderId = msgSenderId;
        }

        public int getMsgSentStatus() {
            return msgSentStatus;
        }

        public void setMsgSentStatus(int msgSentStatus) {
            this.msgSentStatus = msgSentStatus;
        }

        public int getMsgStatus() {
            return msgStatus;
        }

        public void setMsgStatus(int msgStatus) {
            this.msgStatus = msgStatus;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }
    }
}
