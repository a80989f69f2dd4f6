/*
 * Holds a shortened activity record: one preview picture instead of picture lists, and no
 * coordinates, costs, participants or chat data. It sits alongside the same errCode/errString pair
 * as the full record. The no-arg constructor leaves every data field unset. The full constructor
 * copies twelve values but never touches the error pair, so it keeps the success defaults.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

/**
 * brief活动
 **/

public class TActivityBrief implements Serializable {

    /**
     * Primitive int id: it defaults to 0, and the constructor's int parameter cannot be null.
     */
    private int t_id;
    /**
     * Initializers give every instance the success code and message; no constructor takes an error
     * pair, so only the setters change them.
     */
    private Integer errCode = InitProperties.ErrCode.ID_OPERATE_SUCCESS;
    private String errString = "操作成功";
    private Integer category;
    private String topic;
    private String activityDate;
    private Integer weekday;
    private String destName;
    private Integer participantsCount;
    private Integer capacity;
    /**
     * A single picture reference stored as a String, where the full record keeps a list of them.
     */
    private String previewPic;
    /**
     * status and myMemberStatus are plain Integers; nothing in this class checks their range or
     * ties them to an enum.
     */
    private Integer status;
    private Integer myMemberStatus;
    /**
     * distance is text, so whoever sets it decides any unit or formatting.
     */
    private String distance;

    public TActivityBrief() {}
    /**
     * The parameter order differs from the field order (topic comes before capacity, and
     * activityDate after participantsCount), so positional calls must follow this signature, not
     * the field list.
     */
    public TActivityBrief(int id, Integer category, String topic, Integer capacity, Integer weekday,
                          String destName, Integer participantsCount, String activityDate, String previewPic,
                          Integer status, Integer myMemberStatus, String distance) {
        this.t_id = id;
        this.category = category;
        this.topic = topic;
        this.capacity = capacity;
        this.weekday = weekday;
        this.destName = destName;
        this.participantsCount = participantsCount;
        this.activityDate = activityDate;
        this.previewPic = previewPic;
        this.status = status;
        this.myMemberStatus = myMemberStatus;
        this.distance = distance;
    }

    public String getActivityDate() {
        return activityDate;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public Integer getCategory() {
        return category;
    }

    public String getDestName() {
        return destName;
    }

    public String getDistance() {
        return distance;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public Integer getMyMemberStatus() {
        return myMemberStatus;
    }

    public Integer getParticipantsCount() {
        return participantsCount;
    }

    public String getPreviewPic() {
        return previewPic;
    }

    public Integer getStatus() {
        return status;
    }

    public int getT_id() {
        return t_id;
    }

    public String getTopic() {
        return topic;
    }

    public Integer getWeekday() {
        return weekday;
    }

    public void setActivityDate(String activityDate) {
        this.activityDate = activityDate;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setMyMemberStatus(Integer myMemberStatus) {
        this.myMemberStatus = myMemberStatus;
    }

    public void setParticipantsCount(Integer participantsCount) {
        this.participantsCount = participantsCount;
    }

    public void setPreviewPic(String previewPic) {
        this.previewPic = previewPic;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setT_id(int t_id) {
        this.t_id = t_id;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setWeekday(Integer weekday) {
        this.weekday = weekday;
    }

    /**
     * Prints every field, including the error pair, and labels the id t_id.
     */
    @Override
    public String toString() {
        return "TActivityBrief{" +
                "t_id=" + t_id +
                ", errCode=" + errCode +
                ", errString='" + errString + '\'' +
                ", category=" + category +
                ", topic='" + topic + '\'' +
                ", activityDate='" + activityDate + '\'' +
                ", weekday=" + weekday +
                ", destName='" + destName + '\'' +
                ", participantsCount=" + participantsCount +
                ", capacity=" + capacity +
                ", previewPic='" + previewPic + '\'' +
                ", status=" + status +
                ", myMemberStatus=" + myMemberStatus +
                ", distance='" + distance + '\'' +
                '}';
    }

}
