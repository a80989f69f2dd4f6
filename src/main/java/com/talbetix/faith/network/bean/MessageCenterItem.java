/*
 * Carries one entry of a message list: description, subtitle and title text, an image address, a
 * jump address, a read flag, a message id, a type and a value, all as strings. des, jumpUrl,
 * subTitle and title start as empty strings, so display code can use them without a null check
 * unless a setter passes null. hasRead, imageUrl, messageID, type and val start as null. The class
 * is Serializable, so an item can be written with Java serialization.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class MessageCenterItem implements Serializable{
    private String des = "";
    /**
     * The read state is held as text rather than a boolean, so any check on it is a string
     * comparison.
     */
    private String hasRead;
    private String imageUrl;
    private String jumpUrl = "";
    private String messageID;
    private String subTitle = "";
    private String title = "";
    private String type;
    private String val;

    public String getDes() {
        return des;
    }

    public String getHasRead() {
        return hasRead;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public String getMessageID() {
        return messageID;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVal() {
        return val;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setHasRead(String hasRead) {
        this.hasRead = hasRead;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Accepts null, which replaces the empty-string default.
     */
    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
