/*
 * Holds a summary of one item: an int id and stage, a money amount kept as a String, an image URL,
 * two description texts and a String-valued flag, each exposed by a plain getter and setter with
 * no checks.
 */
package com.talbetix.faith.network.bean;

public class GoodsResume {

    /**
     * As primitive ints, commerceID and stage read 0 until their setters are called, while the
     * String fields start null.
     */
    private int commerceID;
    private String imageUrl;
    private String descripe;
    private String subDescripe;
    private String money;
    /**
     * Stored as text, not as a boolean, and null until setIsNoServiceCharge is called.
     */
    private String isNoServiceCharge;
    private int stage;

    public int getCommerceID() {
        return commerceID;
    }

    public String getDescripe() {
        return descripe;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsNoServiceCharge() {
        return isNoServiceCharge;
    }

    public String getMoney() {
        return money;
    }

    public int getStage() {
        return stage;
    }

    public String getSubDescripe() {
        return subDescripe;
    }

    public void setCommerceID(int commerceID) {
        this.commerceID = commerceID;
    }

    public void setDescripe(String descripe) {
        this.descripe = descripe;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsNoServiceCharge(String isNoServiceCharge) {
        this.isNoServiceCharge = isNoServiceCharge;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setSubDescripe(String subDescripe) {
        this.subDescripe = subDescripe;
    }
}
