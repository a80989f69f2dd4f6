/*
 * Condenses a loan-center record into one list row seen from a given user. The row holds the
 * friend's id, name and avatar plus the loan's status, id, amount, date and both unread flags. The
 * converting constructor picks as the friend whichever side of the TLoanCenter is not the user.
 * The status fields start at the success code and message.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

/**
 * 借款中心列表简约信息 (作为界面列表的数据源bean)
 */
public class TLoanCenterBrief implements Serializable {

	/** 借的钱数量 */
	private String money;
	/** 借款状态 */
	private Integer status;
	private Integer errCode = InitProperties.ErrCode.ID_OPERATE_SUCCESS;
	private String errString = "操作成功";
	/** 借款中心ID */
	private int t_id;
	/** 好友id */
	private Integer friendId;
	/** 好友姓名 */
	private String friendRealname;
	/** 好友头像地址 */
	private String friendIconAddr;
	/** 借款ID */
	private Integer loanId;
	/** 借款时间 */
	private String realBorrowDate;
	/** 借款人未读标记位 */
	private Integer borrowerUnreadFlag;
	/** 出借人未读标记位 */
	private Integer lenderUnreadFlag;

	public TLoanCenterBrief() {}

	/**
	 * Takes the friend fields directly, with no side selection. The parameter order ends with the
	 * borrower flag, then the lender flag.
	 */
	public TLoanCenterBrief(int t_id, Integer friendId, String friendRealname,
			String friendIconAddr, Integer status, Integer loanId,
			String money, String realBorrowDate, Integer borrowerUnreadFlag,
			Integer lenderUnreadFlag) {
		this();
		this.t_id = t_id;
		this.friendId = friendId;
		this.friendRealname = friendRealname;
		this.friendIconAddr = friendIconAddr;
		this.status = status;
		this.loanId = loanId;
		this.money = money;
		this.realBorrowDate = realBorrowDate;
		this.borrowerUnreadFlag = borrowerUnreadFlag;
		this.lenderUnreadFlag = lenderUnreadFlag;
	}

	/** 根据借款对象TLoanCenter的借款人出借人关系生成整个bean */
	public TLoanCenterBrief(TLoanCenter tloancenter, Integer userId) {
		this();
		this.t_id = tloancenter.getId();
		// getBorrowerId() must be non-null here or this call throws. The lender side is checked
		// only when the borrower id differs from userId. The friend is the other side of the loan.
		if (tloancenter.getBorrowerId().equals(userId)) {
			// Integer.equals compares values, so matching ids are found even when they are
			// different boxed objects. For example, with borrowerId 5, lenderId 9 and userId 5,
			// this branch runs and the friend becomes lender 9 with the lender's name and avatar.
			this.friendId = tloancenter.getLenderId();
			this.friendRealname = tloancenter.getLenderRealname();
			this.friendIconAddr = tloancenter.getLenderIconAddr();
		} else if (tloancenter.getLenderId().equals(userId)) {
			// For example, with borrowerId 5, lenderId 9 and userId 9, this branch runs and the
			// friend becomes borrower 5.
			this.friendId = tloancenter.getBorrowerId();
			this.friendRealname = tloancenter.getBorrowerRealname();
			this.friendIconAddr = tloancenter.getBorrowerIconAddr();
		}
		// If userId matches neither side, or is null, both equals calls return false and the
		// friend id, name and avatar stay null. The loan fields below are still copied.
		this.status = tloancenter.getStatus();
		this.loanId = tloancenter.getLoanId();
		this.money = tloancenter.getMoney();
		this.realBorrowDate = tloancenter.getRealBorrowDate();
		// Both unread flags are copied as they are, whichever side the user is on, so the row does
		// not itself say which flag belongs to the user.
		this.borrowerUnreadFlag = tloancenter.getBorrowerUnreadFlag();
		this.lenderUnreadFlag = tloancenter.getLenderUnreadFlag();
	}

	public Integer getBorrowerUnreadFlag() {
		return borrowerUnreadFlag;
	}

	public Integer getErrCode() {
		return errCode;
	}

	public String getErrString() {
		return errString;
	}

	public String getFriendIconAddr() {
		return friendIconAddr;
	}

	public Integer getFriendId() {
		return friendId;
	}

	public String getFriendRealname() {
		return friendRealname;
	}

	public Integer getLenderUnreadFlag() {
		return lenderUnreadFlag;
	}

	public Integer getLoanId() {
		return loanId;
	}

	public String getMoney() {
		return money;
	}

	public String getRealBorrowDate() {
		return realBorrowDate;
	}

	public Integer getStatus() {
		return status;
	}

	public int getT_id() {
		return t_id;
	}

	public void setBorrowerUnreadFlag(Integer borrowerUnreadFlag) {
		this.borrowerUnreadFlag = borrowerUnreadFlag;
	}

	public void setErrCode(Integer errCode) {
		this.errCode = errCode;
	}

	public void setErrString(String errString) {
		this.errString = errString;
	}

	public void setFriendIconAddr(String friendIconAddr) {
		this.friendIconAddr = friendIconAddr;
	}

	public void setFriendId(Integer friendId) {
		this.friendId = friendId;
	}

	public void setFriendRealname(String friendRealname) {
		this.friendRealname = friendRealname;
	}

	public void setLenderUnreadFlag(Integer lenderUnreadFlag) {
		this.lenderUnreadFlag = lenderUnreadFlag;
	}

	public void setLoanId(Integer loanId) {
		this.loanId = loanId;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setRealBorrowDate(String realBorrowDate) {
		this.realBorrowDate = realBorrowDate;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setT_id(int t_id) {
		this.t_id = t_id;
	}

}
