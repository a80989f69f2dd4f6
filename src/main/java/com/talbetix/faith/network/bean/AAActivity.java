/*
 * Holds one activity record as mutable properties: chat identity, descriptive text, dates and
 * coordinates kept as strings, many integer codes and counts, an error code and message, and lists
 * of complaints and ActivityMember participants. Every getter returns its field as stored and
 * every setter overwrites it with no check or conversion, so the object only carries data that
 * callers fill and read. It is Serializable, and writing it out also writes its lists, whose
 * elements must be serializable for that to succeed.
 */
package com.talbetix.faith.network.bean;

import com.talbetix.faith.bean.ActivityComplaint;

import java.io.Serializable;
import java.util.List;

public class AAActivity implements Serializable{
	private String chatId;
	private String chatName;
	private String topic;
	/**
	 * The only primitive numeric field: it reads 0 when never set, while every Integer field reads
	 * null.
	 */
	private int t_id;
	private String detail;
	/**
	 * All three dates are strings; nothing here parses them, so their format is whatever the
	 * setter received.
	 */
	private String activityDate;
	private String createDate;
	private String lastModifyDate;
	private String creator;
	private String creatorToken;
	private Integer limit;
	/**
	 * Held by reference: setComplaints stores the caller's list and getComplaints returns that
	 * same list, so a change made through either side is seen by both.
	 */
	private List<ActivityComplaint> complaints;
	private Integer payType;
	private String mobile;
	/**
	 * Coordinates are strings; a null or non-numeric value is not caught here and only fails where
	 * a caller converts it.
	 */
	private String destLatitude;
	private String destLongitude;
	private String destName;
	private String iconPic;
	private String iconAddr;
	private String previewPics;
	private String mapAddr;
	private String postWallPics;
	private Integer type;
	private Integer status;
	private Integer weekday;
	private Integer category;
	private Integer loanStatus;
	private Integer showMobile;
	private Integer capacity;
	/**
	 * Average cost and distance are strings too, with no unit or format enforced.
	 */
	private String avgCost;
	private Integer ctFlag;
	/**
	 * Error code and message travel in the same object as the activity data, so one instance can
	 * carry an error result with the other fields left unset.
	 */
	private Integer errCode;
	private String errString;
	private Integer participantsCount;
	private Integer shareCount;
	private Integer readCount;
	private Integer picCount;
	private Integer gender;
	private String distance;
	private Integer jumpId;
	private Integer showType;
	private Integer memberPayType;
	/**
	 * Shared by reference like complaints; participantsCount is a separate field and no code here
	 * keeps it equal to this list's size.
	 */
	private List<ActivityMember> participants;
	private Integer myMemberStatus;
	public String getActivityDate() {
		return activityDate;
	}
	public String getAvgCost() {
		return avgCost;
	}
	/**
	 * Boxed getters return null for unset fields, and assigning that to an int unboxes it and
	 * throws NullPointerException.
	 */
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
	public List<ActivityComplaint> getComplaints() {
		return complaints;
	}
	public String getCreateDate() {
		return createDate;
	}
	public String getCreator() {
		return creator;
	}
	public String getCreatorToken() {
		return creatorToken;
	}
	public Integer getCtFlag() {
		return ctFlag;
	}
	public String getDestLatitude() {
		return destLatitude;
	}
	public String getDestLongitude() {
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
	public Integer getGender() {
		return gender;
	}
	public String getIconAddr() {
		return iconAddr;
	}
	public String getIconPic() {
		return iconPic;
	}
	public Integer getJumpId() {
		return jumpId;
	}
	public String getLastModifyDate() {
		return lastModifyDate;
	}
	public Integer getLimit() {
		return limit;
	}
	public Integer getLoanStatus() {
		return loanStatus;
	}
	public String getMapAddr() {
		return mapAddr;
	}
	public Integer getMemberPayType() {
		return memberPayType;
	}
	public String getMobile() {
		return mobile;
	}
	public Integer getMyMemberStatus() {
		return myMemberStatus;
	}
	public List<ActivityMember> getParticipants() {
		return participants;
	}
	public Integer getParticipantsCount() {
		return participantsCount;
	}
	public Integer getPayType() {
		return payType;
	}
	public Integer getPicCount() {
		return picCount;
	}
	public String getPostWallPics() {
		return postWallPics;
	}
	public String getPreviewPics() {
		return previewPics;
	}
	public Integer getReadCount() {
		return readCount;
	}
	public Integer getShareCount() {
		return shareCount;
	}
	public Integer getShowMobile() {
		return showMobile;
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
	public Integer getType() {
		return type;
	}
	public Integer getWeekday() {
		return weekday;
	}
	public void setActivityDate(String activityDate) {
		this.activityDate = activityDate;
	}
	public void setAvgCost(String avgCost) {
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
	public void setComplaints(List<ActivityComplaint> complaints) {
		this.complaints = complaints;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public void setCreatorToken(String creatorToken) {
		this.creatorToken = creatorToken;
	}
	public void setCtFlag(Integer ctFlag) {
		this.ctFlag = ctFlag;
	}
	public void setDestLatitude(String destLatitude) {
		this.destLatitude = destLatitude;
	}
	public void setDestLongitude(String destLongitude) {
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
	public void setGender(Integer gender) {
		this.gender = gender;
	}
	public void setIconAddr(String iconAddr) {
		this.iconAddr = iconAddr;
	}
	public void setIconPic(String iconPic) {
		this.iconPic = iconPic;
	}
	public void setJumpId(Integer jumpId) {
		this.jumpId = jumpId;
	}
	public void setLastModifyDate(String lastModifyDate) {
		this.lastModifyDate = lastModifyDate;
	}
	public void setLimit(Integer limit) {
		this.limit = limit;
	}
	public void setLoanStatus(Integer loanStatus) {
		this.loanStatus = loanStatus;
	}
	public void setMapAddr(String mapAddr) {
		this.mapAddr = mapAddr;
	}
	public void setMemberPayType(Integer memberPayType) {
		this.memberPayType = memberPayType;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setMyMemberStatus(Integer myMemberStatus) {
		this.myMemberStatus = myMemberStatus;
	}
	public void setParticipants(List<ActivityMember> participants) {
		this.participants = participants;
	}
	/**
	 * Despite the parameter's name, this sets only the count and leaves the participant list
	 * unchanged.
	 */
	public void setParticipantsCount(Integer participants) {
		this.participantsCount = participants;
	}
	public void setPayType(Integer payType) {
		this.payType = payType;
	}
	public void setPicCount(Integer picCount) {
		this.picCount = picCount;
	}
	public void setPostWallPics(String postWallPics) {
		this.postWallPics = postWallPics;
	}
	public void setPreviewPics(String previewPics) {
		this.previewPics = previewPics;
	}
	public void setReadCount(Integer readCount) {
		this.readCount = readCount;
	}
	public void setShareCount(Integer shareCount) {
		this.shareCount = shareCount;
	}
	public void setShowMobile(Integer showMobile) {
		this.showMobile = showMobile;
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
	public void setType(Integer type) {
		this.type = type;
	}
	public void setWeekday(Integer weekday) {
		this.weekday = weekday;
	}



}
