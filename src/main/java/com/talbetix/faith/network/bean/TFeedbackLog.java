/*
 * Holds a note with a user id, a username and its own int id, as a serializable bean.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class TFeedbackLog implements Serializable {

	private int id;
	private String note;
	private Integer userId;
	private String username;

	public TFeedbackLog() {
	}
	
	public int getId() {
		return id;
	}
	public String getNote() {
		return note;
	}
	public Integer getUserId() {
		return userId;
	}
	public String getUsername() {
		return username;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setNote(String note) {
		this.note = note;
	}
	/**
	 * The int argument is boxed into the Integer field, so userId is null only until this setter
	 * is first called.
	 */
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public void setUsername(String username) {
		this.username = username;
	}

}
