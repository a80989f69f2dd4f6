/*
 * Serializable state of a car cost calculator. User choices are stored as display strings with
 * defaults, and the getters turn them into numbers, mapping any unrecognised or unparsable choice
 * to 0. The two insurance getters delegate to the LoanRateTables singleton, passing an info object
 * whose fields decide the rate, then parse the returned text.
 */
package com.talbetix.faith.bean;

import com.talbetix.faith.util.LoanRateTables;

import java.io.Serializable;

public class CarJsqSelectValueInfo implements Serializable{

	public String sfTypeStr = "30%";//首付比例
	public String nxTypeStr = "1年";//年限
	public String lcPrice;//裸车价
	public String cszInsurance = "50.0";//车船税
	public String byPrice = "";//贴膜等精品增加费用
	public String  bsInsurance= "";//保修延长费用
	public String gzRate = "";//手续费，改装费等
	public String  dszInsurance = "10万";//第三者商业险
	public String clsInsurance = "";//车辆损失险
	public boolean isClsInsurance = true;
	public String qcdInsurance = "";//全车盗险
	public boolean isQcdInsurance = true;
	public String blpInsurance = "进口";//玻璃破碎险
	public String zrsInsurance = "";//自燃损失险
	public boolean isZrsInsurance = true;
	public String bjmInsurance = "";//不计免赔险
	public boolean isBjmInsurance = true;
	public String wgzInsurance = "";//无过责任险
	public boolean isWgzInsurance = true;
	public String cshInsurance = "2千";//车上人员商业险
	public boolean isShowsfAndhk = false;//是否显示手续,改装费，精品费，车船税,车辆购置税）
	public boolean isShowzzjPrice = false;//是否显示 更多中的贷款金额显示
	public boolean isShowdkPrice = false;//是否显示 更多中的月供
	
	/**车型类型(0全款,1贷款)*/
	public enum CarType{
		TYPE_QK, //全款
		TYPE_DK,//贷款
	}
	public CarType carType = CarType.TYPE_QK;
	
	/**排气量大小*/
	public enum CarchType{
		Type_SMILL, //1.6以下
		Type_MIDDLE,//1.6 到2之间
		Type_BIG,//2 以上
	}
	
	public CarchType carchType = CarchType.Type_SMILL;
	
	//获取首付数值
	public double getSfValue(){
		double sf = 0.0;
		// Matching is exact on the label, so "30%" gives 0.3 while any other text, e.g. "35%",
		// falls through to 0; a null sfTypeStr throws a NullPointerException here.
		if (sfTypeStr.equals("30%")) 
			sf = 0.3;
		else if (sfTypeStr.equals("40%")) 
			sf = 0.4;
		else if (sfTypeStr.equals("50%")) 
			sf = 0.5;
		else if (sfTypeStr.equals("60%")) 
			sf = 0.6;
		return sf;
	}
	
	//年限数值
	public long getNxValue(){
		long nx = 0;
		// Only the labels for 1, 2, 3 and 5 years are recognised; "4年" or any other text gives 0.
		if (nxTypeStr.equals("1年")) 
			nx = 1;
		else if (nxTypeStr.equals("2年")) 
			nx = 2;
		else if (nxTypeStr.equals("3年")) 
			nx = 3;
		else if (nxTypeStr.equals("5年")) 
			nx = 5;
		return nx;
	}
	
	//裸车价格
	public double getLcPriceValue(){
		double lc = 0.0;
		// Double.valueOf rejects null or non-numeric text such as "", and the exception is
		// swallowed, so the price reads 0.0; e.g. "85000" gives 85000.0.
		try {
			lc =Double.valueOf(lcPrice);
		} catch (Exception e) {}
		return lc;
	}
	
	//车船税值
	public double getCszInsuranceValue(){
		double csz = 0.0;
		try {
			// The default "50.0" parses to 50.0, while a cleared or non-numeric entry yields 0.0
			// instead of an error.
			csz =Double.valueOf(cszInsurance);
		} catch (Exception e) { }
		return csz;
	}
	
	//玻璃破碎比例
	public double getBlpCount(){
		double blpValue = 0;
		// Rates by glass option: "进口" gives 0.0025 and "国产" gives 0.0015, while "关" and any other
		// text give 0.
		if (blpInsurance.equals("进口")) 
			blpValue = 0.0025;
		else if (blpInsurance.equals("关")) 
			blpValue = 0;
		else if (blpInsurance.equals("国产")) 
			blpValue = 0.0015;
		return blpValue;
	}
	
	//车损险
	public double getCsxValue(CarJsqSelectValueInfo carInfo){
		//车损值
		String costValueString = LoanRateTables.getInstance().getCarCshRate(carInfo);
		// The rate table lookup returns text, and a null or non-numeric result leaves the value at
		// 0.
		double costValue = 0;
		try {
			costValue = Double.valueOf(costValueString);
		} catch (Exception e) { }
		return costValue;
	}
	
	//主责任险
	public double getZrxValue(CarJsqSelectValueInfo carInfo){
		String zrxValueString = LoanRateTables.getInstance().getCarZrxRate(carInfo);
		double zrxValue = 0;
		try {
			zrxValue = Double.valueOf(zrxValueString);
		} catch (Exception e) { }
		return zrxValue;
	}
}
