/*
 * Holds a loan calculator's form choices as text and enum fields, and turns each into a number on
 * demand. The amount getters parse the stored strings and return 0 when parsing fails. The count
 * and term getters match the exact option labels. The rate getters pass a given instance to the
 * LoanRateTables singleton and read the first or second entry of the array it returns. Nothing is
 * computed until a getter is called, so the fields can be set in any order.
 */
package com.talbetix.faith.bean;

import com.talbetix.faith.util.LoanRateTables;

public class FdJsqSelectValueInfo
{
	public String djAmount;// 贷款金额 单价
	public String mjAmount;// 贷款金额 面价
	public String csCountTypeStr = "";	//首成交
	public String nsTimeTypeStr = "";	//年数（期数）
	public String dkLiLvValue = "";		//贷款利率
	/**
	 * Defaults to TYPE_BS and TYPE_BJ, so a new instance already has a loan type and repayment
	 * type without any selection.
	 */
	public DkType dkType = DkType.TYPE_BS;
	public HKType hKType = HKType.TYPE_BJ;
	

	/**
	 * Parses djAmount with Double.valueOf. A null value throws NullPointerException and text such
	 * as "" or "abc" throws NumberFormatException; both are caught, so the result is 0 rather than
	 * an error.
	 */
	public double getDjAmoutValue()
	{
		double retd = 0;
		try
		{
			retd = Double.valueOf(djAmount);
		}
		catch (Exception e)
		{
		}
		return retd;
	}

	/**
	 * Reads the rate tables for the info argument, not for this object, and parses element 0. Any
	 * exception is caught and gives 0, including an index error when the array is empty.
	 */
	public double getDkLiLvValue(FdJsqSelectValueInfo info)
	{
		String[] arr = LoanRateTables.getInstance().getLoanRates(info);
		double retd = 0;
		try
		{
			retd = Double.valueOf(arr[0]);
		}
		catch (Exception e)
		{
		}
		return retd;
	}

	/**
	 * Same lookup as getDkLiLvValue but parses element 1, so the array needs at least two entries;
	 * otherwise the result is 0.
	 */
	public double getDkLiLvValue1(FdJsqSelectValueInfo info)
	{
		String[] arr = LoanRateTables.getInstance().getLoanRates(info);
		double retd = 0;
		try
		{
			retd = Double.valueOf(arr[1]);
		}
		catch (Exception e)
		{
		}
		return retd;
	}

	public double getMjAmoutValue()
	{
		double retd = 0;
		try
		{
			retd = Double.valueOf(mjAmount);
		}
		catch (Exception e)
		{
		}
		return retd;
	}

	/**
	 * Maps the labels "2成" through "9成" to 2..9, e.g. "3成" gives 3. Any other text, including the
	 * default "", gives 0. A null field throws, because equals is called on it.
	 */
	public long getCsCount()
	{
		long csCount = 0l;
		if (csCountTypeStr.equals("2成")) csCount = 2;
		else if (csCountTypeStr.equals("3成")) csCount = 3;
		else if (csCountTypeStr.equals("4成")) csCount = 4;
		else if (csCountTypeStr.equals("5成")) csCount = 5;
		else if (csCountTypeStr.equals("6成")) csCount = 6;
		else if (csCountTypeStr.equals("7成")) csCount = 7;
		else if (csCountTypeStr.equals("8成")) csCount = 8;
		else if (csCountTypeStr.equals("9成")) csCount = 9;
		return csCount;
	}
	/**
	 * Maps labels of the form "N年(M期)" for N from 1 to 30 to M, which is 12·N months. For example,
	 * "20年(240期)" gives 240. Unlisted text gives 0.
	 */
	public long getNsTime()
	{
		long nsTime = 0l;
		if (nsTimeTypeStr.equals("1年(12期)"))
			nsTime = 12l;
		else if (nsTimeTypeStr.equals("2年(24期)"))
			nsTime = 24l;
		else if (nsTimeTypeStr.equals("3年(36期)"))
			nsTime = 36l;
		else if (nsTimeTypeStr.equals("4年(48期)"))
			nsTime = 48l;
		else if (nsTimeTypeStr.equals("5年(60期)"))
			nsTime = 60l;
		else if (nsTimeTypeStr.equals("6年(72期)"))
			nsTime = 72l;
		else if (nsTimeTypeStr.equals("7年(84期)"))
			nsTime = 84l;
		else if (nsTimeTypeStr.equals("8年(96期)"))
			nsTime = 96l;
		else if (nsTimeTypeStr.equals("9年(108期)"))
			nsTime = 108l;
		else if (nsTimeTypeStr.equals("10年(120期)"))
			nsTime = 120l;
		else if (nsTimeTypeStr.equals("11年(132期)"))
			nsTime = 132l;
		else if (nsTimeTypeStr.equals("12年(144期)"))
			nsTime = 144l;
		else if (nsTimeTypeStr.equals("13年(156期)"))
			nsTime = 156l;
		else if (nsTimeTypeStr.equals("14年(168期)"))
			nsTime = 168l;
		else if (nsTimeTypeStr.equals("15年(180期)"))
			nsTime = 180l;
		else if (nsTimeTypeStr.equals("16年(192期)"))
			nsTime = 192l;
		else if (nsTimeTypeStr.equals("17年(204期)"))
			nsTime = 204l;
		else if (nsTimeTypeStr.equals("18年(216期)"))
			nsTime = 216l;
		else if (nsTimeTypeStr.equals("19年(228期)"))
			nsTime = 228l;
		else if (nsTimeTypeStr.equals("20年(240期)"))
			nsTime = 240l;
		else if (nsTimeTypeStr.equals("21年(252期)"))
			nsTime = 252l;
		else if (nsTimeTypeStr.equals("22年(264期)"))
			nsTime = 264l;
		else if (nsTimeTypeStr.equals("23年(276期)"))
			nsTime = 276l;
		else if (nsTimeTypeStr.equals("24年(288期)"))
			nsTime = 288l;
		else if (nsTimeTypeStr.equals("25年(300期)"))
			nsTime = 300l;
		else if (nsTimeTypeStr.equals("26年(312期)"))
			nsTime = 312l;
		else if (nsTimeTypeStr.equals("27年(324期)"))
			nsTime = 324l;
		else if (nsTimeTypeStr.equals("28年(336期)"))
			nsTime = 336l;
		else if (nsTimeTypeStr.equals("29年(348期)"))
			nsTime = 348l;
		else if (nsTimeTypeStr.equals("30年(360期)"))
			nsTime = 360l;
		return nsTime;
	}

	// 贷款类型
	public enum DkType
	{
		TYPE_BS, TYPE_GJ, TYPE_ZH
	}

	// 还款类型
	public enum HKType
	{
		TYPE_BJ, TYPE_BX
	}
}
