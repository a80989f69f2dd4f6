/*
 * Serializable payment data holding the amount and aaLoanId as strings; PayPageHelper maps its
 * class name to the page aaLoanPay.
 */
package com.talbetix.faith.payment;

import java.io.Serializable;

public class Payment_aaLoanPay implements Serializable {

	public String money;// 实际支付金额
	public String aaLoanId;

	public String getAaLoanId() {
		return aaLoanId;
	}

	public String getMoney() {
		return money;
	}

	public void setAaLoanId(String aaLoanId) {
		this.aaLoanId = aaLoanId;
	}

	public void setMoney(String money) {
		this.money = money;
	}

}
