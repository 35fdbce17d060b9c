/*
 * Carries a message body as four plain strings: content, exte, and the sender's nickname and
 * portrait, with a get/set pair for each. It matches the nested MsgContextBean in
 * JpushMessageExtrasBean field for field but, unlike the top-level MsgContextBean, is neither
 * persisted nor Serializable.
 */
package com.im.immine.been;

public class MessageListContextBean {

    private String content;
    private String senderUserNickname;
    private String senderUserPortrait;
    private String exte;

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
