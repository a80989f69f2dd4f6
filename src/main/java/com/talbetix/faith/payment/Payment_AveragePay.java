/*
 * Serializable payment data holding an amount and a record id as strings; given to PayPageHelper,
 * it yields the page AveragePay.
 */
package com.talbetix.faith.payment;

import java.io.Serializable;

public class Payment_AveragePay implements Serializable{
	public String money;//支付的金额
	public String recordId;

	public String getMoney() {
		return money;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

}
