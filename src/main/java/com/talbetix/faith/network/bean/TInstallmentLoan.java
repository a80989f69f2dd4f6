/*
 * Models one period of an installment loan: its number, amount, status, note, and expected and
 * actual repayment dates. Both data constructors turn a blank amount into "0" and mark the period
 * unpaid. They also build the note from DateUtil.formatMoney of the stored amount plus the 元
 * suffix, so the note reflects the amount only as it was at construction.
 */
package com.talbetix.faith.network.bean;

import com.talbetix.faith.util.DateUtil;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/**
 * 分期借款cell对象
 * */
public class TInstallmentLoan implements Serializable {
	/** 期号 */
	private Integer periodNo;
	/** 金额 */
	private String money;
	/** ETLoanMember.LoanStatus 单期借款状态 */
	private Integer status;
	/** 备注 */
	private String note;
	/** 实际还款日 */
	private String realRepayDate;
	/** 预期还款日 */
	private String expectRepayDate;

	public TInstallmentLoan() {
		super();
	}

	public TInstallmentLoan(Integer periodNo, String money,
			String expectRepayDate) {
		this();
		this.periodNo = periodNo;
		// When StringUtils.isBlank(money) is true the amount is stored as "0". The note below is built from this
		// stored value, not from the argument.
		this.money = StringUtils.isBlank(money) ? "0" : money;
		// Stores the enum's ordinal, so the number depends on the declaration order of
		// ETLoanMember.LoanStatus; reordering its constants changes what stored values mean.
		this.status = ETLoanMember.LoanStatus.NOT_PAY.ordinal();
		this.expectRepayDate = expectRepayDate;
		this.note = DateUtil.formatMoney(this.money) + "元";
	}

	public TInstallmentLoan(Integer periodNo, String money,
			String expectRepayDate, int loanCount) {
		this();
		this.periodNo = periodNo;
		this.money = StringUtils.isBlank(money) ? "0" : money;
		this.status = ETLoanMember.LoanStatus.NOT_PAY.ordinal();
		this.expectRepayDate = expectRepayDate;
		this.note = DateUtil.formatMoney(this.money) + "元";
	}

	public String getExpectRepayDate() {
		return expectRepayDate;
	}

	public String getMoney() {
		return money;
	}

	public String getNote() {
		return note;
	}

	public Integer getPeriodNo() {
		return periodNo;
	}

	public String getRealRepayDate() {
		return realRepayDate;
	}

	public Integer getStatus() {
		return status;
	}

	public void setExpectRepayDate(String expectRepayDate) {
		this.expectRepayDate = expectRepayDate;
	}

	/**
	 * Does not rebuild note, so after setMoney the note can still show the amount given to the
	 * constructor.
	 */
	public void setMoney(String money) {
		this.money = money;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setPeriodNo(Integer periodNo) {
		this.periodNo = periodNo;
	}

	/**
	 * No constructor sets this, so it stays null until the actual repayment date is supplied here.
	 */
	public void setRealRepayDate(String realRepayDate) {
		this.realRepayDate = realRepayDate;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "TInstallmentLoan{" + ", status=" + status + ", money='" + money
				+ '\'' + ", note='" + note + '\'' + ", realRepayDate='"
				+ realRepayDate + '\'' + ", expectRepayDate='" + expectRepayDate
				+ '\'' + ", periodNo=" + periodNo + '}';
	}
}
