/*
 * Serializable payment data for an activity, holding the amount and activity id as strings. Gson
 * writes the field name tActivityId as its JSON key, whatever the accessor names are.
 */
package com.talbetix.faith.payment;

import java.io.Serializable;

public class Payment_aaPay implements Serializable {
	public String money; // 支付金额,
	public String tActivityId; // 活动id

	public String getMoney() {
		return money;
	}

	public String gettActivityId() {
		return tActivityId;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void settActivityId(String tActivityId) {
		this.tActivityId = tActivityId;
	}

}
