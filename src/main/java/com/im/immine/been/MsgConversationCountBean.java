/*
 * Namespace for the ListBean row type; the outer class and DataBean carry no fields of their own
 * here. ListBean travels through the screen, the database and the adapter.
 */
package com.im.immine.been;

/**
 * Holds the chat's message rows. WsManager fills a ListBean from every message the socket brings and
 * posts it on EventBus; ImChatMessage shows one row per ListBean.
 */
public class MsgConversationCountBean {

    /**
     * Holds only the nested ListBean type.
     */
    public static class DataBean {

        /**
         * One message. msgContext is the JSON string of a MsgContextBean; isCode 0 marks a message the
         * server refused (shown with the resend icon).
         */
        public static class ListBean {

            /**
             * Write-only in this class: no getter exists, and the same holds for msgDelflag,
             * msgSentStatus, msgOffLine and msgReceivedStatus.
             */
            private String appKey;
            /**
             * The chat screen sets 1 on send and on resend, and 0 when the server answers code 0
             * for this msgRandomStr.
             */
            private int isCode;
            private String msgContext;
            private int msgDelflag;
            /**
             * Milliseconds; rows sent from the chat use the device clock.
             */
            private long msgSendTime;
            private int msgSentStatus;
            /**
             * Copied from the chat's Intent, where 1 is the default when none is given.
             */
            private int msgConversationType;
            private String msgReceiverId;
            /**
             * For this side's rows this is "admin" followed by the admin id.
             */
            private String msgSenderId;
            private int msgOffLine;
            private int msgReceivedStatus;
            /**
             * The chat uses 1 for text, 2 for an image, 3 for a file and 5 for a product.
             */
            private int msgType;
            /**
             * A UUID made per message and kept on resend; answers and stored rows are matched by
             * it.
             */
            private String msgRandomStr;

            public void setAppKey(String appKey) {
                this.appKey = appKey;
            }

            public int getIsCode() {
                return isCode;
            }

            public void setIsCode(int isCode) {
                this.isCode = isCode;
            }

            public String getMsgContext() {
                return msgContext;
            }

            public void setMsgContext(String msgContext) {
                this.msgContext = msgContext;
            }

            public void setMsgDelflag(int msgDelflag) {
                this.msgDelflag = msgDelflag;
            }

            public long getMsgSendTime() {
                return msgSendTime;
            }

            public void setMsgSendTime(long msgSendTime) {
                this.msgSendTime = msgSendTime;
            }

            public void setMsgSentStatus(int msgSentStatus) {
                this.msgSentStatus = msgSentStatus;
            }

            public int getMsgConversationType() {
                return msgConversationType;
            }

            public void setMsgConversationType(int msgConversationType) {
                this.msgConversationType = msgConversationType;
            }

            public String getMsgReceiverId() {
                return msgReceiverId;
            }

            public void setMsgReceiverId(String msgReceiverId) {
                this.msgReceiverId = msgReceiverId;
            }

            public String getMsgSenderId() {
                return msgSenderId;
            }

            public void setMsgSenderId(String msgSenderId) {
                this.msgSenderId = msgSenderId;
            }

            public void setMsgOffLine(int msgOffLine) {
                this.msgOffLine = msgOffLine;
            }

            public void setMsgReceivedStatus(int msgReceivedStatus) {
                this.msgReceivedStatus = msgReceivedStatus;
            }

            public int getMsgType() {
                return msgType;
            }

            public void setMsgType(int msgType) {
                this.msgType = msgType;
            }

            public String getMsgRandomStr() {
                return msgRandomStr;
            }

            public void setMsgRandomStr(String msgRandomStr) {
                this.msgRandomStr = msgRandomStr;
            }
        }
    }
}
