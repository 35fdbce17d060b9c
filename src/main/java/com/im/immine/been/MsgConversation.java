/*
 * Represents one stored chat message as a LitePal table model, with its body kept in a separate
 * MsgContextBean row. getMsgContext ties the two together: once the message has a non-zero id,
 * each call reloads the body from the database through a column named after this class, and before
 * that it returns whatever was last set in memory. The two-argument setMsgContext can save the
 * body first, while the one-argument form only assigns it. The remaining fields are plain get/set
 * pairs of message metadata.
 */
package com.im.immine.been;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.litepal.crud.DataSupport;

public class MsgConversation extends DataSupport implements Serializable {
    private String appKey;

    /**
     * Cached body. Whenever id is non-zero, getMsgContext overwrites it from the database, so a
     * value set here is kept only while id is 0.
     */
    private MsgContextBean msgContext;

    private int msgConversationType;

    private int msgDelflag;

    private int msgOffLine;

    private int msgId;
    /**
     * 消息发送方 Id
     */
    private String msgSenderId;

    private int msgReceivedStatus;

    private long msgSendTime;

    private int msgSentStatus;

    private String msgRandomStr;

    private int msgStatus;

    private String msgReceiverId;

    private int msgType;

    private int msgDirection;

    private String msgReceiveTime;


    /**
     * Row id. getMsgContext skips its lookup while this is 0 and otherwise uses it as the foreign
     * key value.
     */
    private int id;

    private int isCode;

    public String getMsgSenderId() {
        return msgSenderId;
    }

    public void setMsgSenderId(String msgSenderId) {
        this.msgSenderId = msgSenderId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsCode() {
        return isCode;
    }

    public void setIsCode(int isCode) {
        this.isCode = isCode;
    }

    public long getMsgSendTime() {
        return msgSendTime;
    }

    public void setMsgSendTime(long msgSendTime) {
        this.msgSendTime = msgSendTime;
    }

    public int getMsgConversationType() {
        return msgConversationType;
    }

    public void setMsgConversationType(int msgConversationType) {
        this.msgConversationType = msgConversationType;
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

    public MsgContextBean getMsgContext() {
        // 关联表中的外键列名为 "类名小写_id"
        String linkId = this.getClass().getSimpleName().toLowerCase();
        if (id != 0) {
            List<MsgContextBean> list = DataSupport.where(linkId + "_id=?", String.valueOf(id)).find(MsgContextBean.class);
            // When no row matches, the cached body is cleared, so the method returns null even if
            // a body was set earlier; when several rows match, only the first one is used.
            if (CollectionUtils.isEmpty(list)) {
                msgContext = null;
            } else {
                msgContext = list.get(0);
            }
        }
        return msgContext;
    }

    /**
     * A non-zero type saves the body before keeping it, which gives the body its own row, while
     * type 0 only assigns it. With a non-zero type the body must be non-null, because save() is
     * called on it.
     */
    public void setMsgContext(MsgContextBean msgContext, int type) {
        if (type != 0)
            msgContext.save();
        this.msgContext = msgContext;
    }

    public String getMsgReceiverId() {
        return msgReceiverId;
    }

    public void setMsgReceiverId(String msgReceiverId) {
        this.msgReceiverId = msgReceiverId;
    }

    public void setMsgContext(MsgContextBean msgContext) {
        this.msgContext = msgContext;
    }


    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getMsgReceiveTime() {
        return msgReceiveTime;
    }

    public void setMsgReceiveTime(String msgReceiveTime) {
        this.msgReceiveTime = msgReceiveTime;
    }

    /**
     * 消息状态
     */
    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public int getMsgDelflag() {
        return msgDelflag;
    }

    /**
     * 消息删除标志
     */
    public void setMsgDelflag(int msgDelflag) {
        this.msgDelflag = msgDelflag;
    }

    /**
     * 消息方向
     */
    public int getMsgDirection() {
        return msgDirection;
    }

    public void setMsgDirection(int msgDirection) {
        this.msgDirection = msgDirection;
    }

    /**
     * 消息发送状态
     */
    public int getMsgSentStatus() {
        return msgSentStatus;
    }

    public void setMsgSentStatus(int msgSentStatus) {
        this.msgSentStatus = msgSentStatus;
    }

    public int getMsgOffLine() {
        return msgOffLine;
    }

    /**
     * 消息离线标志
     */
    public void setMsgOffLine(int msgOffLine) {
        this.msgOffLine = msgOffLine;
    }

    public int getMsgReceivedStatus() {
        return msgReceivedStatus;
    }

    public void setMsgReceivedStatus(int msgReceivedStatus) {
        this.msgReceivedStatus = msgReceivedStatus;
    }
}
