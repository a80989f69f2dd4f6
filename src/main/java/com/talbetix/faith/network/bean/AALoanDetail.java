/*
 * Holds a loan's detail result: the same id, title, amount and payment counts as the summary, an
 * error code and message, and a list of per-member AALoanUserMemberInfo entries. Accessors read
 * and write fields directly, and the list is stored and returned by reference.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AALoanDetail implements Serializable{
	private static final long serialVersionUID = 1L;
    private String errString;
    /**
     * errCode is boxed, so it reads null when absent, while the int fields read 0.
     */
    private Integer errCode;
    private int AALoanID;
    private String title;
    private String money;
    private int sumPeople;
    private int alreadyPayPeople;
	/**
	 * No code here ties this list's size to sumPeople or alreadyPayPeople.
	 */
	private ArrayList<AALoanUserMemberInfo> iAALoanUserMemberInfo;

	public int getAALoanID() {
		return AALoanID;
	}
	public int getAlreadyPayPeople() {
		return alreadyPayPeople;
	}
	public Integer getErrCode() {
		return errCode;
	}
	public String getErrString() {
		return errString;
	}
	public String getMoney() {
		return money;
	}
	public int getSumPeople() {
		return sumPeople;
	}
	public String getTitle() {
		return title;
	}
	public ArrayList<AALoanUserMemberInfo> getiAALoanUserMemberInfo() {
		return iAALoanUserMemberInfo;
	}
	public void setAALoanID(int AALoanID) {
		this.AALoanID = AALoanID;
	}
	public void setAlreadyPayPeople(int alreadyPayPeople) {
		this.alreadyPayPeople = alreadyPayPeople;
	}
	public void setErrCode(Integer errCode) {
		this.errCode = errCode;
	}
	public void setErrString(String errString) {
		this.errString = errString;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setSumPeople(int sumPeople) {
		this.sumPeople = sumPeople;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setiAALoanUserMemberInfo(
			ArrayList<AALoanUserMemberInfo> iAALoanUserMemberInfo) {
		this.iAALoanUserMemberInfo = iAALoanUserMemberInfo;
	}



}
