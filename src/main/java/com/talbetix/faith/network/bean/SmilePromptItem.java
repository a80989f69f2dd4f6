/*
 * Holds one prompt option: a description, an integer item id and a usage count kept as a string.
 * itemID is a primitive, so an unset id reads as 0, while the other fields stay null until set.
 */
package com.talbetix.faith.network.bean;

public class SmilePromptItem {
    private String descript;
    private int itemID;
    private String usePeopleNum;

    public String getDescript() {
        return descript;
    }

    public int getItemID() {
        return itemID;
    }

    public String getUsePeopleNum() {
        return usePeopleNum;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public void setUsePeopleNum(String usePeopleNum) {
        this.usePeopleNum = usePeopleNum;
    }
}
