/*
 * Serializable data of a payment against a blank note. It holds type, amount, repayment terms,
 * period count, yearly rate, borrow number and note id, all as strings, each with a getter and
 * setter. Through PayPageHelper its fields become the other object of the JSON, and its class name
 * gives the page blankNotePay.
 */
package com.talbetix.faith.payment;

import java.io.Serializable;

/**
 * 空白票据支付实体
 * 
 */
public class Payment_blankNotePay implements Serializable {
	/**
	 * No set of values is fixed here; any string is carried through unchecked.
	 */
	public String type;
	public String money;// 实际支付金额
	public String repaymentType;// 还款方式
	public String repaymentMonth;// 还款期限
	public String qici;// 期数
	/**
	 * The rate is kept as text, so any number format the caller sets is passed on unchanged.
	 */
	public String yearRate;// 年化利率
	public String borrowNumber;// 借款编号
	public String noteDetailId;// 空白票据ID

	public String getBorrowNumber() {
		return borrowNumber;
	}

	public String getMoney() {
		return money;
	}

	public String getNoteDetailId() {
		return noteDetailId;
	}

	public String getQici() {
		return qici;
	}

	public String getRepaymentMonth() {
		return repaymentMonth;
	}

	public String getRepaymentType() {
		return repaymentType;
	}

	public String getType() {
		return type;
	}

	public String getYearRate() {
		return yearRate;
	}

	public void setBorrowNumber(String borrowNumber) {
		this.borrowNumber = borrowNumber;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setNoteDetailId(String noteDetailId) {
		this.noteDetailId = noteDetailId;
	}

	public void setQici(String qici) {
		this.qici = qici;
	}

	public void setRepaymentMonth(String repaymentMonth) {
		this.repaymentMonth = repaymentMonth;
	}

	public void setRepaymentType(String repaymentType) {
		this.repaymentType = repaymentType;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setYearRate(String yearRate) {
		this.yearRate = yearRate;
	}

}
