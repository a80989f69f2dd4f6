/*
 * Carries one flash-sale entry as a plain mutable bean: a commerce id, a description, an image
 * address, and two prices kept as text, the current activity price and the old price. Unlike the
 * beans here that carry error fields, it is not Serializable and has no error code or message of
 * its own.
 */
package com.talbetix.faith.network.bean;

public class FlashSale{

    private String activityMoney;

    private Integer commerceID;

    private String descript;

    private String imageUrl;

    private String oldMoney;

    public String getActivityMoney() {
        return activityMoney;
    }

    public Integer getCommerceID() {
        return commerceID;
    }

    public String getDescript() {
        return descript;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOldMoney() {
        return oldMoney;
    }

    public void setActivityMoney(String activityMoney) {
        this.activityMoney = activityMoney;
    }

    public void setCommerceID(Integer commerceID) {
        this.commerceID = commerceID;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOldMoney(String oldMoney) {
        this.oldMoney = oldMoney;
    }
}
