/*
 * Carries one activity record: topic, date, place and coordinates, capacity, cost and fee
 * settings, participants, pictures and chat ids. It also carries an errCode/errString pair that
 * defaults to the success code and message. The (errCode, errString) constructor builds an error
 * reply with no activity data. The other three constructors set showFlag to SHOW and status to the
 * CHECKING ordinal, and the two that take form values copy them, one also taking the id. Only the
 * no-arg constructor creates the picture lists; the others leave them null until a setter fills
 * them.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TActivity implements Serializable {
    /**
     * t_id is a primitive int, so an unset id reads as 0 rather than null; toString prints it
     * under the label "id".
     */
    private int t_id;
    /**
     * Field initializers run before every constructor body, so each instance starts with the
     * success code and "操作成功" (operation succeeded) unless the error constructor overwrites them.
     */
    private Integer errCode = InitProperties.ErrCode.ID_OPERATE_SUCCESS;
    private String errString = "操作成功";
    private String creator;
    private Integer category;
    private String topic;
    private String activityDate;
    private Integer weekday;
    private String createDate;
    private String lastModifyDate;
    private String destName;
    private Double destLongitude;
    private Double destLatitude;
    /**
     * Every constructor leaves the member list null, and participantsCount is a separate field
     * that nothing here keeps in step with the list size.
     */
    private List<TActivityMember> participants;
    private Integer participantsCount;
    private Integer capacity;
    private Integer showType;
    private Integer payType;
    private Integer femaleFee;
    /**
     * avgCost is a Double while femaleFee is an Integer, so callers must handle null and the two
     * numeric types separately.
     */
    private Double avgCost;
    private List<String> previewPics;
    /**
     * postWallPics uses the raw Map type, so its entries carry no key or value types and need
     * casts when read.
     */
    private List<Map> postWallPics;
    private String detail;
    /**
     * status holds an ordinal of EActivity.Status rather than the enum itself, so reordering that
     * enum's constants would change what stored numbers mean.
     */
    private Integer status;
    private Integer myMemberStatus;
    private String distance;
    private Integer showFlag;
    private String chatId;
    private String chatName;

    /**
     * Error-reply constructor: it sets only the code and message, leaving showFlag, status, both
     * picture lists and every activity field null.
     */
    public TActivity(Integer errCode, String errString) {
        this.errCode = errCode;
        this.errString = errString;
        this.lastModifyDate = createDate;
    }
    /**
     * Builds an activity from form values without an id, so t_id stays 0; creator, createDate,
     * participants and both picture lists stay null.
     */
    public TActivity(Integer category, String activityDate, String topic, String destName, Double destLatitude,
                     Double destLongitude, Integer capacity, Integer showType, Integer payType, Integer femaleFee,
                     Double avgCost, Integer weekday, String detail) {
        this.showFlag = InitProperties.Status.ShowFlag.SHOW;
        this.status = EActivity.Status.CHECKING.ordinal();
        this.lastModifyDate = createDate;
        this.category = category;
        this.activityDate = activityDate;
        this.topic = topic;
        this.destName = destName;
        this.destLatitude = destLatitude;
        this.destLongitude = destLongitude;
        this.capacity = capacity;
        this.showType = showType;
        this.payType = payType;
        this.femaleFee = femaleFee;
        this.avgCost = avgCost;
        this.weekday = weekday;
        this.detail = detail;
    }
    /**
     * Same as the form constructor but also takes the id; tId is unboxed into the int field, so
     * passing null throws NullPointerException at the final assignment.
     */
    public TActivity(Integer tId, Integer category, String activityDate, String topic, String destName,
                     Double destLatitude, Double destLongitude, Integer capacity, Integer showType,
                     Integer payType, Integer femaleFee, Double avgCost, Integer weekday, String detail) {
        this.showFlag = InitProperties.Status.ShowFlag.SHOW;
        this.status = EActivity.Status.CHECKING.ordinal();
        this.lastModifyDate = createDate;
        this.category = category;
        this.activityDate = activityDate;
        this.topic = topic;
        this.destName = destName;
        this.destLatitude = destLatitude;
        this.destLongitude = destLongitude;
        this.capacity = capacity;
        this.showType = showType;
        this.payType = payType;
        this.femaleFee = femaleFee;
        this.avgCost = avgCost;
        this.weekday = weekday;
        this.detail = detail;
        this.t_id = tId;
    }
    /**
     * The only constructor that creates empty, mutable ArrayLists for both picture lists, so
     * getPreviewPics and getPostWallPics return non-null here until a setter replaces them.
     */
    public TActivity() {
        this.showFlag = InitProperties.Status.ShowFlag.SHOW;
        this.status = EActivity.Status.CHECKING.ordinal();
        this.previewPics = new ArrayList<>();
        this.postWallPics = new ArrayList<>();
        this.lastModifyDate = createDate;
    }

    public String getActivityDate() {
        return activityDate;
    }

    public Double getAvgCost() {
        return avgCost;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public Integer getCategory() {
        return category;
    }

    public String getChatId() {
        return chatId;
    }

    public String getChatName() {
        return chatName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreator() {
        return creator;
    }

    public Double getDestLatitude() {
        return destLatitude;
    }

    public Double getDestLongitude() {
        return destLongitude;
    }

    public String getDestName() {
        return destName;
    }

    public String getDetail() {
        return detail;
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

    public Integer getFemaleFee() {
        return femaleFee;
    }

    public String getLastModifyDate() {
        return lastModifyDate;
    }

    public Integer getMyMemberStatus() {
        return myMemberStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this object; the picture getters behave the same way.
     */
    public List<TActivityMember> getParticipants() {
        return participants;
    }

    public Integer getParticipantsCount() {
        return participantsCount;
    }

    public Integer getPayType() {
        return payType;
    }

    public List<Map> getPostWallPics() {
        return postWallPics;
    }

    public List<String> getPreviewPics() {
        return previewPics;
    }

    public Integer getShowFlag() {
        return showFlag;
    }

    public Integer getShowType() {
        return showType;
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

    public void setAvgCost(Double avgCost) {
        this.avgCost = avgCost;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDestLatitude(Double destLatitude) {
        this.destLatitude = destLatitude;
    }

    public void setDestLongitude(Double destLongitude) {
        this.destLongitude = destLongitude;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    public void setFemaleFee(Integer femaleFee) {
        this.femaleFee = femaleFee;
    }

    public void setLastModifyDate(String lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public void setMyMemberStatus(Integer myMemberStatus) {
        this.myMemberStatus = myMemberStatus;
    }

    /**
     * Stores the given reference as it is, so later changes to the caller's list are visible here.
     */
    public void setParticipants(List<TActivityMember> participants) {
        this.participants = participants;
    }

    public void setParticipantsCount(Integer participantsCount) {
        this.participantsCount = participantsCount;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setPostWallPics(List<Map> postWallPics) {
        this.postWallPics = postWallPics;
    }

    public void setPreviewPics(List<String> previewPics) {
        this.previewPics = previewPics;
    }

    public void setShowFlag(Integer showFlag) {
        this.showFlag = showFlag;
    }

    public void setShowType(Integer showType) {
        this.showType = showType;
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
     * Builds a one-line dump of every field. Lists print through their elements' toString, and
     * TActivityMember declares none, so each participant appears as Object's default
     * class-and-hash text.
     */
    @Override
    public String toString() {
        return "TActivity{" +
                "id=" + t_id +
                ", errCode=" + errCode +
                ", errString='" + errString + '\'' +
                ", creator='" + creator + '\'' +
                ", category=" + category +
                ", topic='" + topic + '\'' +
                ", activityDate='" + activityDate + '\'' +
                ", weekday=" + weekday +
                ", createDate='" + createDate + '\'' +
                ", lastModifyDate='" + lastModifyDate + '\'' +
                ", destName='" + destName + '\'' +
                ", destLongitude=" + destLongitude +
                ", destLatitude=" + destLatitude +
                ", participants=" + participants +
                ", participantsCount=" + participantsCount +
                ", capacity=" + capacity +
                ", showType=" + showType +
                ", payType=" + payType +
                ", femaleFee=" + femaleFee +
                ", avgCost=" + avgCost +
                ", previewPics=" + previewPics +
                ", postWallPics=" + postWallPics +
                ", detail='" + detail + '\'' +
                ", status=" + status +
                ", myMemberStatus=" + myMemberStatus +
                ", distance='" + distance + '\'' +
                ", showFlag=" + showFlag +
                ", chatId='" + chatId + '\'' +
                ", chatName='" + chatName + '\'' +
                '}';
    }
}
