/*
 * Holds one member's entry in a loan's detail list: loan id, image address, nickname, a time
 * string and a payment state code, each behind a plain getter and setter with no checks.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class AALoanUserMemberInfo implements Serializable{
	private static final long serialVersionUID = 1L;

    private int loanID;
    private String imageUrl;
    private String nickName;
    private String time;
    /**
     * A plain int code whose values are not defined here; it reads 0 when never set.
     */
    private int stateOfAmount;

    public String getImageUrl() {
		return imageUrl;
	}
	public int getLoanID() {
		return loanID;
	}
	public String getNickName() {
		return nickName;
	}
	public int getStateOfAmount() {
		return stateOfAmount;
	}
	public String getTime() {
		return time;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setLoanID(int loanID) {
		this.loanID = loanID;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setStateOfAmount(int stateOfAmount) {
		this.stateOfAmount = stateOfAmount;
	}
	public void setTime(String time) {
		this.time = time;
	}



}
