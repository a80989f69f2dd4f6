/*
 * Holds one member entry that combines a user's identity (id, nickname, mobile, gender and two id
 * and token pairs) with fields describing an activity the member belongs to, plus an error code
 * and message. Accessors read and write each field directly without checks. The no-argument
 * constructor leaves every field at its default. The two-argument one fills only the error code
 * and message, giving an object that carries just an error result.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class ActivityMember implements Serializable{
	/**
	 * Boxed fields read null until set; id is the only primitive field and reads 0.
	 */
	private Integer userId;
	private String nickname;
	private String mobile;
	private Integer gender;
	/**
	 * Two id and token pairs, each stored as given and not interpreted here.
	 */
	private String yxbId;
	private String yxbToken;
	private String ryId;
	private String ryToken;

	private int id;
	private String topic;
	private Integer activityId;
	private Integer sponsorId;
	private String avgCost;
	/**
	 * The paid and loan counts are plain values that nothing here derives from other data.
	 */
	private Integer payedCount;
	private Integer loanCount;
	private Integer status;
	private Integer type;
	private Integer category;
	private Integer loanStatus;
	private String activityDate;
	private Integer weekday;
	private String iconPic;
	private Integer payType;
	private Integer errCode;
	private String errString;



	public String getActivityDate() {
		return activityDate;
	}
	public Integer getActivityId() {
		return activityId;
	}
	public String getAvgCost() {
		return avgCost;
	}
	public Integer getCategory() {
		return category;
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
	public int getId() {
		return id;
	}
	public Integer getLoanCount() {
		return loanCount;
	}
	public Integer getLoanStatus() {
		return loanStatus;
	}
	public String getMobile() {
		return mobile;
	}
	public Integer getMyMemberStatus() {
		return myMemberStatus;
	}
	public String getNickname() {
		return nickname;
	}
	public Integer getPayType() {
		return payType;
	}
	public Integer getPayedCount() {
		return payedCount;
	}
	public String getRyId() {
		return ryId;
	}
	public String getRyToken() {
		return ryToken;
	}
	public Integer getSponsorId() {
		return sponsorId;
	}
	public Integer getStatus() {
		return status;
	}
	public String getTopic() {
		return topic;
	}
	public Integer getType() {
		return type;
	}
	public Integer getUserId() {
		return userId;
	}
	public Integer getWeekday() {
		return weekday;
	}
	public String getYxbId() {
		return yxbId;
	}
	public String getYxbToken() {
		return yxbToken;
	}
	public void setActivityDate(String activityDate) {
		this.activityDate = activityDate;
	}
	public void setActivityId(Integer activityId) {
		this.activityId = activityId;
	}
	public void setAvgCost(String avgCost) {
		this.avgCost = avgCost;
	}
	public void setCategory(Integer category) {
		this.category = category;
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
	public void setId(int id) {
		this.id = id;
	}
	public void setLoanCount(Integer loanCount) {
		this.loanCount = loanCount;
	}
	public void setLoanStatus(Integer loanStatus) {
		this.loanStatus = loanStatus;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setMyMemberStatus(Integer myMemberStatus) {
		this.myMemberStatus = myMemberStatus;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setPayType(Integer payType) {
		this.payType = payType;
	}
	public void setPayedCount(Integer payedCount) {
		this.payedCount = payedCount;
	}
	public void setRyId(String ryId) {
		this.ryId = ryId;
	}
	public void setRyToken(String ryToken) {
		this.ryToken = ryToken;
	}
	public void setSponsorId(Integer sponsorId) {
		this.sponsorId = sponsorId;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setTopic(String topic) {
		this.topic = topic;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	public void setWeekday(Integer weekday) {
		this.weekday = weekday;
	}
	public void setYxbId(String yxbId) {
		this.yxbId = yxbId;
	}
	public void setYxbToken(String yxbToken) {
		this.yxbToken = yxbToken;
	}

	/**
	 * Declared below the accessors but ordinary instance fields all the same; both are null until
	 * their setters run.
	 */
	private String iconAddr;
	private Integer myMemberStatus;


	public ActivityMember() {
		super();
	}


	/**
	 * Builds an error-only result: every other field keeps its default, null or 0 for id, so
	 * activity and user fields read from it are empty.
	 */
	public ActivityMember(Integer errCode, String errString) {
		super();
		this.errCode = errCode;
		this.errString = errString;
	}

}
