/*
 * A phone number paired with message text, with getters and no setters.
 */
package com.talbetix.faith.bean;

public class SmsMessage {
	private String phone;
	private String content;

	public String getPhone() {
		return phone;
	}

	public String getContent() {
		return content;
	}
}
