/*
 * Serializable holder of a loan notice that Gson reads from stored JSON for LoanDialogActivity. In
 * the dialog, mes is the text, isLoaner picks the OK label and mode picks which screen OK opens.
 * isLoaner, the friend type and loanID are passed on to the second screen.
 */
package com.talbetix.faith.pollingtask;

import java.io.Serializable;

public class LoanBean implements Serializable{
	private String isLoaner;
	/**
	 * Integer rather than int, so a value missing from the JSON stays null instead of 0.
	 */
	private Integer loanFriendType;
	private String loanID;
	
	private String loanQuickType;
	 private String mes;
	 private String mode;
	
	public String getIsLoaner() {
	return isLoaner;
	}
	 public Integer getLoanFriendType() {
	return loanFriendType;
	}
	 public String getLoanID() {
	return loanID;
	}
	 public String getLoanQuickType() {
	return loanQuickType;
	}
	 public String getMes() {
	return mes;
	}
	 public String getMode() {
	return mode;
	}
	
	public void setIsLoaner(String isLoaner) {
	this.isLoaner = isLoaner;
	}
	 public void setLoanFriendType(Integer loanFriendType) {
	this.loanFriendType = loanFriendType;
	}
	 public void setLoanID(String loanID) {
	this.loanID = loanID;
	}
	 public void setLoanQuickType(String loanQuickType) {
	this.loanQuickType = loanQuickType;
	}
	 public void setMes(String mes) {
	this.mes = mes;
	}
	 public void setMode(String mode) {
	this.mode = mode;
	}
	
}
