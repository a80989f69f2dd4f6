/*
 * A serializable summary row for one repayment note: id, debtor name, time text and state.
 */
package com.talbetix.faith.bean;

import java.io.Serializable;

/**
 * 传递月收支Item对象
 */
public class NoteSummary implements Serializable
{
	private int repaymentNoteID;
	private String debtorName;
	private String time;
	/**
	 * Integer, so it is null until set. Unboxing getState into an int before then throws
	 * NullPointerException.
	 */
	private Integer state;

	public NoteSummary()
	{

	}

	public String getDebtorName()
	{
		return debtorName;
	}

	public int getRepaymentNoteID()
	{
		return repaymentNoteID;
	}

	public Integer getState()
	{
		return state;
	}

	public String getTime()
	{
		return time;
	}

	public void setDebtorName(String debtorName)
	{
		this.debtorName = debtorName;
	}

	public void setRepaymentNoteID(int repaymentNoteID)
	{
		this.repaymentNoteID = repaymentNoteID;
	}

	public void setState(Integer state)
	{
		this.state = state;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

}
