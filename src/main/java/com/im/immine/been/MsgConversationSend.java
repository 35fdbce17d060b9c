/*
 * Holds the fields of an outgoing message: conversation type, message type, msgRandomStr, receiver
 * id and a MsgContextSend body, each with a get/set pair. Both classes implement Serializable, so
 * the whole object, body included, can go through Java serialization. Unlike MsgConversation, it
 * has no sender, time or status fields.
 */
package com.im.immine.been;

import java.io.Serializable;

public class MsgConversationSend implements Serializable {
    private int msgConversationType;//会话类型
    private MsgContextSend msgContext;

    private int msgType; //消息类型
    private String msgRandomStr;
    private String msgReceiverId;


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

    public MsgContextSend getMsgContext() {
        return msgContext;
    }

    public void setMsgContext(MsgContextSend msgContext) {
        this.msgContext = msgContext;
    }

    public String getMsgReceiverId() {
        return msgReceiverId;
    }

    public void setMsgReceiverId(String msgReceiverId) {
        this.msgReceiverId = msgReceiverId;
    }

}
