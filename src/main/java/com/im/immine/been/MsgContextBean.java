/*
 * Stores the body of a chat message as a LitePal table model. Extending DataSupport lets instances
 * be saved and queried, and MsgConversation.getMsgContext loads a row back through its
 * msgconversation_id column. The fields cover text, a file or image, and a product card made of
 * sku and spu values plus a zone id, each with a get/set pair. MsgContextSend has the same
 * fourteen fields with the same types but is not persisted.
 */
package com.im.immine.been;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * Implements Serializable so a loaded body can be passed as a Java-serialized object; every field
 * is a String or a primitive, and both kinds serialize.
 */
public class MsgContextBean extends DataSupport implements Serializable {

    private String content;
    private String fileUrl;
    private String imageUri;
    private String name;
    private String type;
    /**
     * size, skuVipPrice, spuId and zoneId are primitives, so an unset value reads as 0 rather than
     * null and cannot be told apart from a real zero.
     */
    private double size;
    private String senderUserNickname;
    private String senderUserPortrait;
    private String skuMainImages;
    private String skuTitle;
    private double skuVipPrice;
    private int spuId;
    private String exte;
    private int zoneId;

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public String getExte() {
        return exte;
    }

    public void setExte(String exte) {
        this.exte = exte;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public String getSkuMainImages() {
        return skuMainImages;
    }

    public void setSkuMainImages(String skuMainImages) {
        this.skuMainImages = skuMainImages;
    }

    public String getSkuTitle() {
        return skuTitle;
    }

    public void setSkuTitle(String skuTitle) {
        this.skuTitle = skuTitle;
    }

    public double getSkuVipPrice() {
        return skuVipPrice;
    }

    public void setSkuVipPrice(double skuVipPrice) {
        this.skuVipPrice = skuVipPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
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
