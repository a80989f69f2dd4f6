/*
 * Serializable data of a product order payment, with type, amount, number of periods and order id
 * as strings. PayPageHelper derives the page name producutPay from the class name, so renaming the
 * class changes the URL.
 */
package com.talbetix.faith.payment;

import java.io.Serializable;

public class Payment_producutPay implements Serializable {
	public String type;
	public String money;
	public String qici;// 期数
	public String orderId;

	public String getMoney() {
		return money;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getQici() {
		return qici;
	}

	public String getType() {
		return type;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setQici(String qici) {
		this.qici = qici;
	}

	public void setType(String type) {
		this.type = type;
	}

}
