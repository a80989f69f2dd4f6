/*
 * Carries one loan-center record as a serializable bean. It holds the borrower's and lender's id,
 * names, ID card number and avatar, plus the loan's amount, interest, dates, status, payment and
 * repayment types, and one unread flag per side. The all-field constructor sets every field except
 * errCode and errString, which keep their success defaults. TLoanCenterBrief reads a record
 * through its getters and picks the borrower or lender side as the friend by comparing their ids
 * with a user id.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class TLoanCenter implements Serializable {
	/**
	 * This is the borrower side of the record. TLoanCenterBrief calls equals on this id, so a
	 * record converted there needs it to be non-null.
	 */
	private Integer borrowerId;
	private String borrowerRealname;
	private String borrowerIconAddr;
	private String borrowerIdCardNo;
	private String borrowerUsername;
	/**
	 * This is the lender side of the record. TLoanCenterBrief reads it only when the borrower id
	 * does not match the user, and then dereferences it, so it must be non-null in that case.
	 */
	private Integer lenderId;
	private String lenderRealname;
	private String lenderIconAddr;
	private String lenderIdCardNo;
	private String lenderUsername;
	/**
	 * Defaults to the success code and message. Neither constructor changes them, so only the
	 * setters can report a failure.
	 */
	private Integer errCode = InitProperties.ErrCode.ID_OPERATE_SUCCESS;
	private String errString = "操作成功";
	/**
	 * Primitive record id, 0 until set; TLoanCenterBrief copies it into its own t_id.
	 */
	private int id;
	private String createDate;
	private Integer status;
	private String lastModifyDate;
	private Integer loanId;
	/**
	 * Amount and interest are kept as text, so no arithmetic or rounding happens in this class.
	 */
	private String money;
	private Integer payType;
	private String interest;
	private String note;
	/** 实际借款日期 */
	private String realBorrowDate;
	/** 预期还款日期 */
	private String expectRepayDate;
	/** 还款类型 */
	private Integer repayType;
	/** 借款人未读标记位 */
	private Integer borrowerUnreadFlag;
	/** 出借人未读标记位 */
	private Integer lenderUnreadFlag;

	public TLoanCenter() {}

	/**
	 * Parameters follow the order id, borrower fields, lender fields, then loan data and the two
	 * unread flags. Several neighbouring parameters share a type, so swapping two of them still
	 * compiles.
	 */
	public TLoanCenter(int id, Integer borrowerId, String borrowerRealname,
			String borrowerIconAddr, String borrowerIdCardNo,
			String borrowerUsername, Integer lenderId, String lenderRealname,
			String lenderIconAddr, String lenderIdCardNo,
			String lenderUsername, String createDate, Integer status,
			String lastModifyDate, Integer loanId, String money,
			Integer payType, String interest, String note,
			String realBorrowDate, String expectRepayDate, Integer repayType,
			Integer borrowerUnreadFlag, Integer lenderUnreadFlag) {
		this();
		this.id = id;
		this.borrowerId = borrowerId;
		this.borrowerRealname = borrowerRealname;
		this.borrowerIconAddr = borrowerIconAddr;
		this.borrowerIdCardNo = borrowerIdCardNo;
		this.borrowerUsername = borrowerUsername;
		this.lenderId = lenderId;
		this.lenderRealname = lenderRealname;
		this.lenderIconAddr = lenderIconAddr;
		this.lenderIdCardNo = lenderIdCardNo;
		this.lenderUsername = lenderUsername;
		this.createDate = createDate;
		this.status = status;
		this.lastModifyDate = lastModifyDate;
		this.loanId = loanId;
		this.money = money;
		this.payType = payType;
		this.interest = interest;
		this.note = note;
		this.realBorrowDate = realBorrowDate;
		this.expectRepayDate = expectRepayDate;
		this.repayType = repayType;
		this.borrowerUnreadFlag = borrowerUnreadFlag;
		this.lenderUnreadFlag = lenderUnreadFlag;
	}


	public String getBorrowerIconAddr() {
		return borrowerIconAddr;
	}

	/**
	 * TLoanCenterBrief compares this value with the user id to decide which side is the friend.
	 */
	public Integer getBorrowerId() {
		return borrowerId;
	}

	public String getBorrowerIdCardNo() {
		return borrowerIdCardNo;
	}

	public String getBorrowerRealname() {
		return borrowerRealname;
	}

	public Integer getBorrowerUnreadFlag() {
		return borrowerUnreadFlag;
	}

	public String getBorrowerUsername() {
		return borrowerUsername;
	}

	public String getCreateDate() {
		return createDate;
	}

	public Integer getErrCode() {
		return errCode;
	}

	public String getErrString() {
		return errString;
	}

	public String getExpectRepayDate() {
		return expectRepayDate;
	}

	public int getId() {
		return id;
	}

	public String getInterest() {
		return interest;
	}

	public String getLastModifyDate() {
		return lastModifyDate;
	}

	public String getLenderIconAddr() {
		return lenderIconAddr;
	}

	public Integer getLenderId() {
		return lenderId;
	}

	public String getLenderIdCardNo() {
		return lenderIdCardNo;
	}

	public String getLenderRealname() {
		return lenderRealname;
	}

	public Integer getLenderUnreadFlag() {
		return lenderUnreadFlag;
	}

	public String getLenderUsername() {
		return lenderUsername;
	}

	public Integer getLoanId() {
		return loanId;
	}

	public String getMoney() {
		return money;
	}

	public String getNote() {
		return note;
	}

	public Integer getPayType() {
		return payType;
	}

	public String getRealBorrowDate() {
		return realBorrowDate;
	}

	public Integer getRepayType() {
		return repayType;
	}

	public Integer getStatus() {
		return status;
	}

	public void setBorrowerIconAddr(String borrowerIconAddr) {
		this.borrowerIconAddr = borrowerIconAddr;
	}

	public void setBorrowerId(Integer borrowerId) {
		this.borrowerId = borrowerId;
	}

	public void setBorrowerIdCardNo(String borrowerIdCardNo) {
		this.borrowerIdCardNo = borrowerIdCardNo;
	}

	public void setBorrowerRealname(String borrowerRealname) {
		this.borrowerRealname = borrowerRealname;
	}

	/**
	 * Changes only the borrower's flag. lenderUnreadFlag is independent, and TLoanCenterBrief
	 * copies both flags unchanged.
	 */
	public void setBorrowerUnreadFlag(Integer borrowerUnreadFlag) {
		this.borrowerUnreadFlag = borrowerUnreadFlag;
	}

	public void setBorrowerUsername(String borrowerUsername) {
		this.borrowerUsername = borrowerUsername;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	/**
	 * Overrides the success default set at field initialization. errString is separate and keeps
	 * the success message unless setErrString is also called.
	 */
	public void setErrCode(Integer errCode) {
		this.errCode = errCode;
	}

	public void setErrString(String errString) {
		this.errString = errString;
	}

	public void setExpectRepayDate(String expectRepayDate) {
		this.expectRepayDate = expectRepayDate;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public void setLastModifyDate(String lastModifyDate) {
		this.lastModifyDate = lastModifyDate;
	}

	public void setLenderIconAddr(String lenderIconAddr) {
		this.lenderIconAddr = lenderIconAddr;
	}

	public void setLenderId(Integer lenderId) {
		this.lenderId = lenderId;
	}

	public void setLenderIdCardNo(String lenderIdCardNo) {
		this.lenderIdCardNo = lenderIdCardNo;
	}

	public void setLenderRealname(String lenderRealname) {
		this.lenderRealname = lenderRealname;
	}

	public void setLenderUnreadFlag(Integer lenderUnreadFlag) {
		this.lenderUnreadFlag = lenderUnreadFlag;
	}

	public void setLenderUsername(String lenderUsername) {
		this.lenderUsername = lenderUsername;
	}

	public void setLoanId(Integer loanId) {
		this.loanId = loanId;
	}

	/**
	 * Stores the text as given, with no blank check or default, unlike TInstallmentLoan, which
	 * turns a blank amount into "0".
	 */
	public void setMoney(String money) {
		this.money = money;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public void setRealBorrowDate(String realBorrowDate) {
		this.realBorrowDate = realBorrowDate;
	}

	public void setRepayType(Integer repayType) {
		this.repayType = repayType;
	}

	/**
	 * Status is a raw Integer; nothing here checks it against a set of allowed values.
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}

}
