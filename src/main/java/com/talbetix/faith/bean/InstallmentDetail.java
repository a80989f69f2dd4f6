/*
 * A serializable holder for one installment's id, date, amount text, display text and state, with
 * plain getters and setters.
 */
package com.talbetix.faith.bean;

import java.io.Serializable;

public class InstallmentDetail implements Serializable
{
	private int 	installmentDetailID;
	private String 	dateTime;
	/**
	 * The amount is kept as text. moneyDispaly is a separate field, and setting one does not
	 * change the other.
	 */
	private String 	money;
	private int 	installmentState;
	private int 	hasAlreadyRepayment;
	private String	moneyDispaly;
	
	public String getDateTime()
	{
		return dateTime;
	}
	public int getInstallmentDetailID()
	{
		return installmentDetailID;
	}
	public int getInstallmentState()
	{
		return installmentState;
	}
	public String getMoney()
	{
		return money;
	}
	public String getMoneyDispaly() {
		return moneyDispaly;
	}
	
	public void setDateTime(String dateTime)
	{
		this.dateTime = dateTime;
	}
	public void setInstallmentDetailID(int installmentDetailID)
	{
		this.installmentDetailID = installmentDetailID;
	}
	public void setInstallmentState(int installmentState)
	{
		this.installmentState = installmentState;
	}
	public void setMoney(String money)
	{
		this.money = money;
	}
	public void setMoneyDispaly(String moneyDispaly) {
		this.moneyDispaly = moneyDispaly;
	}

}
