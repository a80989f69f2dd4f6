/*
 * Carries one entry of the dishonest-user board as a plain serializable bean, holding the listed
 * user's identity, contact, avatar and loan-amount text. A new instance already reports success,
 * because errCode, errString and showFlag get their values from InitProperties defaults and the
 * success message. Both constructors keep these defaults, since the six-argument one chains
 * through this() before assigning its fields.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

/** 失信榜对象 */
public class TDishonestBoard implements Serializable {
	private String createTime;
	private Integer dishonestUserId;
	/**
	 * Starts at the success code, so an entry built from data alone carries a success status until
	 * setErrCode replaces it.
	 */
	private Integer errCode = InitProperties.ErrCode.ID_OPERATE_SUCCESS;
	private String errString = "操作成功";
	private Integer friendFlag;
	/**
	 * This is a primitive int, so an unset id reads as 0 rather than null, unlike the boxed ids.
	 */
	private int id;
	private String idCardNo;
	private String iconAddr;
	private String loanMoneyDesc;
	private String mobile;
	private String realname;
	private Integer showFlag = InitProperties.Status.ShowFlag.SHOW;

	public TDishonestBoard() {
		super();
	}

	/**
	 * Fills the listed user's id, name, phone, ID card number, avatar and loan text. After this,
	 * id stays 0 and createTime and friendFlag stay null until their setters run.
	 */
	public TDishonestBoard(Integer dishonestUserId, String realname,
			String mobile, String idCardNo, String iconAddr,
			String loanMoneyDesc) {
		this();
		this.dishonestUserId = dishonestUserId;
		this.realname = realname;
		this.mobile = mobile;
		this.idCardNo = idCardNo;
		this.iconAddr = iconAddr;
		this.loanMoneyDesc = loanMoneyDesc;
	}

	public String getCreateTime() {
		return createTime;
	}

	public Integer getDishonestUserId() {
		return dishonestUserId;
	}

	public Integer getErrCode() {
		return errCode;
	}

	public String getErrString() {
		return errString;
	}

	public Integer getFriendFlag() {
		return friendFlag;
	}

	public String getIconAddr() {
		return iconAddr;
	}

	public int getId() {
		return id;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public String getLoanMoneyDesc() {
		return loanMoneyDesc;
	}

	public String getMobile() {
		return mobile;
	}

	public String getRealname() {
		return realname;
	}

	public Integer getShowFlag() {
		return showFlag;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDishonestUserId(Integer dishonestUserId) {
		this.dishonestUserId = dishonestUserId;
	}

	public void setErrCode(Integer errCode) {
		this.errCode = errCode;
	}

	public void setErrString(String errString) {
		this.errString = errString;
	}

	public void setFriendFlag(Integer friendFlag) {
		this.friendFlag = friendFlag;
	}

	public void setIconAddr(String iconAddr) {
		this.iconAddr = iconAddr;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public void setLoanMoneyDesc(String loanMoneyDesc) {
		this.loanMoneyDesc = loanMoneyDesc;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setShowFlag(Integer showFlag) {
		this.showFlag = showFlag;
	}

}
