/*
 * Serializable carrier for one note record, read and written only through plain getter and setter
 * pairs. It holds borrowing and repayment numbers, money and rate text, a nickname and image link,
 * a state code, an error code with its message, and a list of NoteSummary items.
 */
package com.talbetix.faith.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BlankNoteData implements Serializable{
	/**
	 * This id is a primitive int, so it reads 0 until set, while every Integer field below reads
	 * null; callers that unbox those getters must handle null.
	 */
	private int blankNoteID;
	private Integer borrowNumber;
	private String token;
	private Integer repaymentType;
	private String reviewFailReason;
	/**
	 * Amounts and rates such as moneyPerMonth, money and yearRate are kept as text, so any
	 * arithmetic needs parsing by the caller.
	 */
	private String moneyPerMonth;
	private Integer repaymentMonth;
	private Integer loanNumber;
	/**
	 * errCode and errString travel inside the same record as the data, so one object can carry
	 * both a result and a failure report.
	 */
	private Integer errCode;
	private String time;
	private String money;
	private String nickName;
	private Integer state;
	private String errString;
	private String yearRate;
	private String imgurl;
	/**
	 * This list starts null, unlike the list in AAWallPics; getNoteSummaryList returns this same
	 * list object, so a caller's changes show up in the record.
	 */
	private ArrayList<NoteSummary> noteSummaryList;
	
	public int getBlankNoteID() {
		return blankNoteID;
	}
	public Integer getBorrowNumber() {
		return borrowNumber;
	}
	public Integer getErrCode() {
		return errCode;
	}
	public String getErrString() {
		return errString;
	}
	public String getImgurl() {
		return imgurl;
	}
	public Integer getLoanNumber() {
		return loanNumber;
	}
	public String getMoney() {
		return money;
	}
	public String getMoneyPerMonth() {
		return moneyPerMonth;
	}
	public String getNickName() {
		return nickName;
	}
	public ArrayList<NoteSummary> getNoteSummaryList(){
		return noteSummaryList;
	}
	public Integer getRepaymentMonth() {
		return repaymentMonth;
	}
	public Integer getRepaymentType() {
		return repaymentType;
	}
	public String getReviewFailReason() {
		return reviewFailReason;
	}
	public Integer getState() {
		return state;
	}
	public String getTime() {
		return time;
	}
	public String getToken() {
		return token;
	}
	public String getYearRate() {
		return yearRate;
	}
	public void setBlankNoteID(int blankNoteID) {
		this.blankNoteID = blankNoteID;
	}
	public void setBorrowNumber(Integer borrowNumber) {
		this.borrowNumber = borrowNumber;
	}
	public void setErrCode(Integer errCode) {
		this.errCode = errCode;
	}
	public void setErrString(String errString) {
		this.errString = errString;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public void setLoanNumber(Integer loanNumber) {
		this.loanNumber = loanNumber;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setMoneyPerMonth(String moneyPerMonth) {
		this.moneyPerMonth = moneyPerMonth;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setNoteSummaryList(ArrayList<NoteSummary> noteSummaryList) {
		this.noteSummaryList = noteSummaryList;
	}
	public void setRepaymentMonth(Integer repaymentMonth) {
		this.repaymentMonth = repaymentMonth;
	}
	public void setRepaymentType(Integer repaymentType) {
		this.repaymentType = repaymentType;
	}
	public void setReviewFailReason(String reviewFailReason) {
		this.reviewFailReason = reviewFailReason;
	}
	public void setState(Integer state) {
		this.state = state;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setYearRate(String yearRate) {
		this.yearRate = yearRate;
	}
	
	
}
