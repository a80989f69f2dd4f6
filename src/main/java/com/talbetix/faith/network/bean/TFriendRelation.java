/*
 * Describes one friend relation between a user and a friend as a serializable bean, with flags, a
 * note, a build time and the friend's User. errCode and errString have no defaults here, so they
 * stay null until set. Reading the friend User never yields null, because the getter fills in a
 * placeholder on first access.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

/**
 * 好友关系bean
 */
public class TFriendRelation implements Serializable {

	private String buildTime;
	private Integer delFlag;
	private Integer errCode;
	private String errString;
	private Integer friendId;
	private String friendName;
	/** userId为friendId的用户 */
	private User friendTUser;
	private String note;
	/** 关系类型 */
	private Integer relationType;
	private Integer showFlag;
	/**
	 * This is a primitive id that reads as 0 when never set, while the other numeric fields read
	 * as null.
	 */
	private int t_id;
	private Integer unreadFlag;
	private Integer userId;
	private String username;

	public TFriendRelation() {
	}

	public String getBuildTime() {
		return buildTime;
	}

	public Integer getDelFlag() {
		return delFlag;
	}

	public Integer getErrCode() {
		return errCode;
	}

	public String getErrString() {
		return errString;
	}

	public Integer getFriendId() {
		return friendId;
	}

	public String getFriendName() {
		return friendName;
	}

	/**
	 * When no friend User is set, creates a placeholder whose t_id is -2 and whose errString
	 * reports the failed lookup, then stores it. Later calls return that same object until
	 * setFriendTUser replaces it.
	 */
	public User getFriendTUser() {
		if (friendTUser == null) {
			friendTUser = new User();
			friendTUser.setT_id(-2);
			friendTUser.setErrString("好友TUser获取失败...");
		}
		return friendTUser;
	}

	public String getNote() {
		return note;
	}

	public Integer getRelationType() {
		return relationType;
	}

	public Integer getShowFlag() {
		return showFlag;
	}

	public int getT_id() {
		return t_id;
	}

	public Integer getUnreadFlag() {
		return unreadFlag;
	}

	public Integer getUserId() {
		return userId;
	}

	public String getUsername() {
		return username;
	}

	public void setBuildTime(String buildTime) {
		this.buildTime = buildTime;
	}

	public void setDelFlag(Integer delFlag) {
		this.delFlag = delFlag;
	}

	public void setErrCode(Integer errCode) {
		this.errCode = errCode;
	}

	public void setErrString(String errString) {
		this.errString = errString;
	}

	public void setFriendId(Integer friendId) {
		this.friendId = friendId;
	}

	public void setFriendName(String friendName) {
		this.friendName = friendName;
	}

	/**
	 * Passing null here makes the next getFriendTUser call build a fresh placeholder.
	 */
	public void setFriendTUser(User friendTUser) {
		this.friendTUser = friendTUser;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setRelationType(Integer relationType) {
		this.relationType = relationType;
	}

	public void setShowFlag(Integer showFlag) {
		this.showFlag = showFlag;
	}

	public void setT_id(int t_id) {
		this.t_id = t_id;
	}

	public void setUnreadFlag(Integer unreadFlag) {
		this.unreadFlag = unreadFlag;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
