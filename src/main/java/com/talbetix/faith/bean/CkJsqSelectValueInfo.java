/*
 * Inputs of a deposit calculator, held as display text. The getters convert term, amount, count,
 * rate and the day span between deposit and withdrawal into numbers, returning 0 where a label is
 * unknown or text fails to parse.
 */
package com.talbetix.faith.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CkJsqSelectValueInfo {
	public String ckTypeStr = "";//存款方式
	public String bzTypeStr = "";//币种类型
	public String ckTimeTypeStr = ""; //存款期限
	public String liLvValue = "";//存款理财利率
	public String ckAmount;//存入
	public String zcPinCount;//支出取出笔数
	public String crDate;//存入时间
	public String tqDate;//提取时间
	public boolean isShowckTime = false;//是否显示存款期限
	public boolean isShowzcPc = false;//是否显示支出取出笔数
	public boolean isShowcrTime = false;//是否显示存入时间
	public boolean isShowtqTime = false;//是否显示提取时间
	public boolean isShowmyPc = false;//是否显示月存、月付笔数
	
	//存款存期
	public long getCqTime(){
		long cqTime = 0 ;
		// Month and year terms share one number range, so "三个月" and "三年" both give 3; the result
		// alone does not tell months from years.
		if (ckTimeTypeStr.equals("一个月")) {
			cqTime = 1;
		}else if(ckTimeTypeStr.equals("三个月")){
			cqTime = 3;
		}else if(ckTimeTypeStr.equals("六个月")){
			cqTime = 6;
		}else if(ckTimeTypeStr.equals("一年")){
			cqTime = 1;
		}else if(ckTimeTypeStr.equals("两年")){
			cqTime = 2;
		}else if(ckTimeTypeStr.equals("三年")){
			cqTime = 3;
		}else if(ckTimeTypeStr.equals("五年")){
			cqTime = 5;
		}else if(ckTimeTypeStr.equals("六年")){
			cqTime = 6;
		}
		return cqTime;
	}
	//存款金额
	public double getCkAmoutValue(){
		double ckValue = 0;
		try {
			ckValue = Double.valueOf(ckAmount);
		} catch (Exception e) { }
		return ckValue;
	}
	
	//零存笔数
	public long getZCCount(){
		long zcValue = 0;
		// zcPinCount starts null, so calling this before it is set throws a NullPointerException.
		if (zcPinCount.equals("一个月")) {
			zcValue = 1;
		}else if (zcPinCount.equals("三个月")) {
			zcValue = 3;
		}else if (zcPinCount.equals("六个月")) {
			zcValue = 6;
		}		
		return zcValue;
	}
	
	
	//存款利率
	public double getLiLvValue(){
		double zcValue = 0;
		try {
			zcValue = Double.valueOf(liLvValue);
		} catch (Exception e) {}
		return zcValue;
	}
	
	//日期差值
	public long getCkDays(){
		//截止日期 - 开始日期 = 天数
		long nDay = 0;
		SimpleDateFormat dfs = new SimpleDateFormat("yyyy年MM月dd日"); 
		
		try {
			Date begin = dfs.parse(crDate);
			Date end = dfs.parse(tqDate);
			// Adding 1,000,000 ms before the integer division lets a span up to that much short of
			// whole days still count as the full day; e.g. dates one day apart give 86,400,000 +
			// 1,000,000 = 87,400,000, which divides to 1.
			long betweens = (end.getTime() - begin.getTime() + 1000000);
			nDay= (betweens / (1000 * 60 * 60 *24));
		} catch (ParseException e) {
			// A date that does not match the yyyy年MM月dd日 pattern leaves the result at 0 after the
			// stack trace is printed.
			e.printStackTrace();
		}
		
		return nDay;
	}
}
