/*
 * Parameter holder for an AA detail request. Its three fields are static, so all instances share
 * one set of values, and any setter call changes what every instance returns.
 */
package com.talbetix.faith.bean;

/**
 * AA详情入参实体类
 *
 */
public class AAPartyXqInfo {
	
	public static Integer activityId,tagType,userId;

	public Integer getActivityId() {
		return activityId;
	}

	public Integer getTagType() {
		return tagType;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setActivityId(Integer activityId) {
		AAPartyXqInfo.activityId = activityId;
	}

	public void setTagType(Integer tagType) {
		AAPartyXqInfo.tagType = tagType;
	}

	public void setUserId(Integer userId) {
		AAPartyXqInfo.userId = userId;
	}

}
