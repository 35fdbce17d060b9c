/*
 * Carries one message-list entry: the sender's nickname and portrait, the content, and an exte
 * string. Each is a plain field with a getter and setter and stays null until set.
 */
package com.kh.shopmerchants.bean;

public class MessageListContextBean {

    /**
     * exte is stored as an opaque string, and nothing here parses or checks it.
     */
    private String exte;
    private String senderUserNickname;
    private String senderUserPortrait;
    private String content;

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
