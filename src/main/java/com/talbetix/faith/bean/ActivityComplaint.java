package com.talbetix.faith.bean;

import java.io.Serializable;

/**
 * A complaint about an AA party. complaintDate is "yyyy-MM-dd HH:mm:ss"; status 1..4.
 */
public class ActivityComplaint implements Serializable {
	private String nickname;
	private String complaintDate;
	private int status;

	public String getNickname() {
		return nickname;
	}

	public String getComplaintDate() {
		return complaintDate;
	}

	public int getStatus() {
		return status;
	}
}
