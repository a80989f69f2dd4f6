/*
 * Collects a borrow form's entered values as mostly raw strings and flags, plus helpers that turn
 * them or caller-supplied booleans into the integer codes the form uses.
 */
package com.talbetix.faith.bean;

import java.io.Serializable;

public class FriendBorrowValueInfo implements Serializable
{
	public String borrowMoney = ""; // 借款金额
	public Integer borrowTime; // 借款期限
	public String borrowDate; // 借款日期
	public boolean isDiscountType; // 当前折扣类型 true 赊销，false 现金
	public String rates; // 利息 Double 类型
	public String rateMoney; // 货款 Double 类型
	public boolean isRepayType; // 还款方式： true 等额本息，false 先息后本
	public Integer repayType; // 还款类型（YXB自都，BX等额本息，
	public Integer rateTyp; // 货款类型(信用贷,银行贷)
	public String borrowTimes; // 期款数目（int 类型）
	public int loanType; //货款方式 1：信用贷； 0：银行贷；
	public boolean isBorrowRate;	//货款类型
	public int userBankRate;	//银行贷利息

	public FriendBorrowValueInfo()
	{
	}

	/**
	 * Parses borrowMoney as a whole number. Empty text, decimals such as "12.5" and null all throw
	 * inside the try, so the result is 0.
	 */
	public Integer getBorrowMoneyStrValue()
	{
		Integer integer = 0;
		try
		{
			integer = Integer.valueOf(borrowMoney);
		}
		catch (Exception e)
		{
		}
		return integer;
	}

	/**
	 * Returns 1 when isLock is true and 0 otherwise. The method reads no field.
	 */
	public Integer getBorrowTypeValue(boolean isLock)
	{
		return isLock ? 1 : 0;
	}

	/**
	 * Returns 0 whenever isLiXi is false. With isLiXi true, it returns 1 when isXinYongHuo is true
	 * and 2 when it is false.
	 */
	public Integer getInterestTypeValue(boolean isXinYongHuo,
			boolean isLiXi)
	{
		Integer error = 0;
		if (isLiXi == true)
		{
			if (isXinYongHuo == true)
			{
				error = 1;
			}
			else
			{
				error = 2;
			}
		}
		return error;
	}

	/**
	 * Returns 1 only when both arguments are true and 0 in the other three cases.
	 */
	public int getInterestYXHTypeValue(boolean isXinYongHuo,
			boolean isLiXi)
	{
		if (isXinYongHuo&&isLiXi)
		{
			return 1;
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Returns null when rateMoney is null or empty, and otherwise returns rateMoney unchanged. The
	 * parsed amount is 0 or more, never null.
	 */
	public String getRateMoney()
	{
		// 不能在本页面上写逻辑，校验通过之后在下一个页面里计算
		Integer borrowMoneyInt = getBorrowMoneyStrValue();
		if (borrowMoneyInt == null || rateMoney == null || rateMoney.equals(""))
			return null;
		return rateMoney;
	}

}
