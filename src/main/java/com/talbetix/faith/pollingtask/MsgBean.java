/*
 * Serializable poll message with cookie, new-friend and new-message strings that start empty
 * rather than null, plus a LoanBean that starts null. loan is public while the other fields are
 * private, and each has a getter and setter.
 */
package com.talbetix.faith.pollingtask;

import java.io.Serializable;

public class MsgBean implements Serializable {

	private String cookie = "";
	private String newFriend = "";
	private String newMessage = "";
	public LoanBean loan;

	public String getCookie() {
		return cookie;
	}

	public LoanBean getLoan() {
		return loan;
	}

	public String getNewFriend() {
		return newFriend;
	}

	public String getNewMessage() {
		return newMessage;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public void setLoan(LoanBean loan) {
		this.loan = loan;
	}

	public void setNewFriend(String newFriend) {
		this.newFriend = newFriend;
	}

	public void setNewMessage(String newMessage) {
		this.newMessage = newMessage;
	}

}
