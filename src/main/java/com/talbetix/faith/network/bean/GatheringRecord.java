/*
 * Holds one collection record as a mutable bean: title, time, amount as text, collect type, mode,
 * record id, and how many people are counted in total and as complete. Every field is boxed and
 * starts null, and the setters store values without checks.
 */
package com.talbetix.faith.network.bean;

public class GatheringRecord {

    private Integer collectType;

    private Integer mode;

    private String money;

    private Integer peopleComplete;

    private Integer peopleSum;

    private Integer recordId;

    private String time;

    private String title;

    public Integer getCollectType() {
        return collectType;
    }

    public Integer getMode() {
        return mode;
    }

    public String getMoney() {
        return money;
    }

    public Integer getPeopleComplete() {
        return peopleComplete;
    }

    /**
     * Returns int while the field is an Integer, so the value is auto-unboxed. After
     * setPeopleSum(5) this returns 5, but before any set, or after setting null, it throws
     * NullPointerException.
     */
    public int getPeopleSum() {
        return peopleSum;
    }

    /**
     * Unboxes the same way, so setRecordId must have been given a non-null value before this is
     * called.
     */
    public int getRecordId() {
        return recordId;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setCollectType(Integer collectType) {
        this.collectType = collectType;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPeopleComplete(Integer peopleComplete) {
        this.peopleComplete = peopleComplete;
    }

    public void setPeopleSum(Integer peopleSum) {
        this.peopleSum = peopleSum;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
