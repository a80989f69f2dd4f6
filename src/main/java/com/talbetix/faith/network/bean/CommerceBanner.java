/*
 * Holds one carousel banner entry: an image URL plus type, val, valID and jumpMode values. All of
 * them are stored as given, with no logic beyond the getters and setters.
 */
package com.talbetix.faith.network.bean;

public class CommerceBanner {

    private String type;
    private String val;
    private String valID;
    /**
     * This is a primitive int, so an entry that never had it set reads 0 rather than null.
     */
    private int jumpMode;
    private String imageUrl;


    public String getImageUrl() {
        return imageUrl;
    }

    public int getJumpMode() {
        return jumpMode;
    }

    public String getType() {
        return type;
    }

    public String getVal() {
        return val;
    }

    public String getValID() {
        return valID;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpMode(int jumpMode) {
        this.jumpMode = jumpMode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public void setValID(String valID) {
        this.valID = valID;
    }
}
