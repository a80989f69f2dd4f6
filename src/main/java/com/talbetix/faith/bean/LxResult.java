/*
 * Holds the numbers produced by the loan and car-cost calculations, and maps LoanRateTables key
 * constants to the matching car field as text.
 */
package com.talbetix.faith.bean;

import com.talbetix.faith.util.LoanRateTables;

import java.io.Serializable;
import java.util.ArrayList;

public class LxResult implements Serializable
{
	public double hjCarValue, dfCarValue, myValue, zzjCarValue, zrxCarValue, csxCarValue, cdxCarValue, zrsxCarValue,
			psxCarValue, bmpxCarValue, wzrxCarValue, cspzrxCarValue, ygCarValue, cshxCarValue,
			bsxCarValue;// 汽车利息值

	public double dkHouseValue, mjHouseValue, bxhjValue, hkHouseValue, fdHouseValue, gzsCarValue, byCarValue;

	public double zfRateHouseValue, sfHouseValue, lxRate;// 房贷利率值，首付值,利率

	public double lxValue, sfCarValue;// 车贷利息率,比率

	/**
	 * Stays null until a caller assigns a list.
	 */
	public ArrayList<String> myHouseValues;

	public long months;

	/**
	 * Compares key with eight LoanRateTables constants in turn and returns that field joined with
	 * "", e.g. zrxCarValue 1200.0 gives "1200.0". An unmatched key gives "", and a null key throws
	 * NullPointerException.
	 */
	public String getTextValueByType(String key)
	{
		String retStr = "";
		if (key.equals(LoanRateTables.carZrxKey))
			retStr = zrxCarValue + "";
		else if (key.equals(LoanRateTables.carClsKey))
			retStr = csxCarValue + "";
		else if (key.equals(LoanRateTables.carQcxKey))
			retStr = cdxCarValue + "";
		else if (key.equals(LoanRateTables.carPsxKey))
			retStr = psxCarValue + "";
		else if (key.equals(LoanRateTables.carZrsxKey))
			retStr = zrsxCarValue + "";
		else if (key.equals(LoanRateTables.carBmpxKey))
			retStr = bmpxCarValue + "";
		else if (key.equals(LoanRateTables.carWzrxKey))
			retStr = wzrxCarValue + "";
		else if (key.equals(LoanRateTables.carCshxKey))
			retStr = cshxCarValue + "";
		return retStr;
	}
}
