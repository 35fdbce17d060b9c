/*
 * Holds the extra fields of an incoming push message as plain strings, with a get/set pair for
 * each and no other logic. The thirteen msg* and appKey fields share their names with
 * ReConverMessageBean.DataBean, but every field here is a String, so numeric values such as the
 * send time or type arrive as text and must be parsed by whoever reads them. The remaining fields
 * add a target page, an app user id and shop and user display data. The nested MsgContextBean
 * carries a message body with the sender's nickname and portrait.
 */
package com.im.immine.been;

public class JpushMessageExtrasBean {

    /**
     * Every field starts as null and only its setter changes it, so readers must treat null as a
     * value that was never supplied.
     */
    private String msgSendTime;
    /**
     * msgContext is kept as one raw string here, whereas MsgConversation holds the same content as
     * a MsgContextBean object; nothing in this class converts between the two forms.
     */
    private String msgContext;
    private String msgSenderId;
    private String msgType;
    private String msgConversationType;
    private String msgDelflag;
    private String msgReceivedStatus;
    private String appKey;
    private String msgOffLine;
    private String msgSentStatus;
    private String msgStatus;
    private String msgRandomStr;
    private String msgReceiverId;
    private String targetPage;
    private String appUserId;
    private String shopName;
    private String shopId;
    private String shopImg;
    private String userNickname;
    private String userPortrait;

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

    public String getMsgConversationType() {
        return msgConversationType;
    }

    public void setMsgConversationType(String msgConversationType) {
        this.msgConversationType = msgConversationType;
    }

    public String getMsgDelflag() {
        return msgDelflag;
    }

    public void setMsgDelflag(String msgDelflag) {
        this.msgDelflag = msgDelflag;
    }

    public String getMsgOffLine() {
        return msgOffLine;
    }

    public void setMsgOffLine(String msgOffLine) {
        this.msgOffLine = msgOffLine;
    }

    public String getMsgRandomStr() {
        return msgRandomStr;
    }

    public void setMsgRandomStr(String msgRandomStr) {
        this.msgRandomStr = msgRandomStr;
    }

    public String getMsgReceivedStatus() {
        return msgReceivedStatus;
    }

    public void setMsgReceivedStatus(String msgReceivedStatus) {
        this.msgReceivedStatus = msgReceivedStatus;
    }

    public String getMsgReceiverId() {
        return msgReceiverId;
    }

    public void setMsgReceiverId(String msgReceiverId) {
        this.msgReceiverId = msgReceiverId;
    }

    /**
     * The send time is text here but a long in MsgConversation and ReConverMessageBean.DataBean,
     * so the string must parse as a whole number before it can move into either.
     */
    public String getMsgSendTime() {
        return msgSendTime;
    }

    public void setMsgSendTime(String msgSendTime) {
        this.msgSendTime = msgSendTime;
    }

    public String getMsgSenderId() {
        return msgSenderId;
    }

    public void setMsgSenderId(String msgSenderId) {
        this.msgSenderId = msgSenderId;
    }

    public String getMsgSentStatus() {
        return msgSentStatus;
    }

    public void setMsgSentStatus(String msgSentStatus) {
        this.msgSentStatus = msgSentStatus;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    /**
     * msgType and msgConversationType are text here but int in the other message classes, so the
     * same parsing rule applies to them.
     */
    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * A non-static inner class, so an instance can only be created through an enclosing
     * JpushMessageExtrasBean (outer.new MsgContextBean()). Inside this file its simple name hides
     * the top-level com.im.immine.been.MsgContextBean, which has more fields and is persisted. No
     * field or method of the outer class holds or returns an instance of it, and its four fields
     * match MessageListContextBean.
     */
    public class MsgContextBean {
        private String exte;
        private String content;
        private String senderUserNickname;
        private String senderUserPortrait;

        public String getExte() {
            return exte;
        }

        public void setExte(String exte) {
            this.exte = exte;
        }

        public String getSenderUserNickname() {
            return senderUserNickname;
        }

        public void setSenderUserNickname(String senderUserNickname) {
            this.senderUserNickname = senderUserNickname;
        }

        public String getSenderUserPortrait() {
            return senderUserPortrait;
        }

        public void setSenderUserPortrait(String senderUserPortrait) {
            this.senderUserPortrait = senderUserPortrait;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }


    }

    /**
     * targetPage and the fields below it have no counterpart in MsgConversation, which keeps only
     * message fields.
     */
    public String getTargetPage() {
        return targetPage;
    }

    public void setTargetPage(String targetPage) {
        this.targetPage = targetPage;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

}
