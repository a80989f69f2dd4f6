/*
 * Holds the summary of one shared loan for display: id, image address, title, paid and total head
 * counts, a time string, the amount and two state codes. Each accessor reads or writes its field
 * directly, and the class is Serializable with a fixed version id.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class AALoan implements Serializable{
	/**
	 * A fixed id keeps serialized copies readable after compatible field changes; changing it
	 * makes earlier serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;
	private int AALoanID;
	private String imageUrl;
	private String title;
	/**
	 * The paid and total counts are independent ints; nothing keeps alreadyPayPeople at or below
	 * sumPeople.
	 */
	private int alreadyPayPeople;
	private int sumPeople;
	private String time;
	private String money;
	private int stateOfAmount;
	private int stateOfInitiator;

	public int getAALoanID() {
		return AALoanID;
	}
	public int getAlreadyPayPeople() {
		return alreadyPayPeople;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getMoney() {
		return money;
	}
	public int getStateOfAmount() {
		return stateOfAmount;
	}
	public int getStateOfInitiator() {
		return stateOfInitiator;
	}
	public int getSumPeople() {
		return sumPeople;
	}
	public String getTime() {
		return time;
	}
	public String getTitle() {
		return title;
	}
	public void setAALoanID(int AALoanID) {
		this.AALoanID = AALoanID;
	}
	public void setAlreadyPayPeople(int alreadyPayPeople) {
		this.alreadyPayPeople = alreadyPayPeople;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setStateOfAmount(int stateOfAmount) {
		this.stateOfAmount = stateOfAmount;
	}
	public void setStateOfInitiator(int stateOfInitiator) {
		this.stateOfInitiator = stateOfInitiator;
	}
	public void setSumPeople(int sumPeople) {
		this.sumPeople = sumPeople;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setTitle(String title) {
		this.title = title;
	}


}
