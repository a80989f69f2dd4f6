/*
 * Serializable holder of an activity's payment data as strings: id, description, mode, amount,
 * head count, title and userArr. Each field is reachable directly or through its getter and
 * setter. Given to PayPageHelper, its class name yields the page AverageBack.
 */
package com.talbetix.faith.payment;

import java.io.Serializable;

public class Payment_AverageBack implements Serializable {
	public String activityId;
	public String descript;// 活动描述
	public String mode;
	public String money;
	public String sumPeople;
	public String title;
	/**
	 * Kept as a single String although named like an array, so Gson writes it as one JSON string.
	 */
	public String userArr;

	public String getActivityId() {
		return activityId;
	}

	public String getDescript() {
		return descript;
	}

	public String getMode() {
		return mode;
	}

	public String getMoney() {
		return money;
	}

	public String getSumPeople() {
		return sumPeople;
	}

	public String getTitle() {
		return title;
	}

	public String getUserArr() {
		return userArr;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setDescript(String descript) {
		this.descript = descript;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setSumPeople(String sumPeople) {
		this.sumPeople = sumPeople;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUserArr(String userArr) {
		this.userArr = userArr;
	}

}
