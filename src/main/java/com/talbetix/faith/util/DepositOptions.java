/*
 * Holds deposit option lists and interest rate tables in one lazily created instance. getInstance
 * builds it and runs initTables once, which fills optionsByKey with selectable names and fills
 * rates and ratesByCurrency with rates stored as strings. enumNames, buildEnumItems and
 * buildStringItems turn enums or strings into name lists, or into ItemInfo rows with one row
 * marked selected. Several currencies and deposit types share the same inner map object, so a
 * change to one shared table shows up under every key that refers to it.
 */
package com.talbetix.faith.util;

import com.talbetix.faith.bean.ItemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 利率表设计
 * 
 */
public class DepositOptions {
	// 利率表单例
	private DepositOptions(){}
	
	/**
	 * These are the keys into optionsByKey, and they are read when initTables runs, so reassigning
	 * one later leaves the stored entry under the old key.
	 */
	public static String depositTypeKey = "depositType";
	public static String currencyKey = "currency";
	public static String currency2Key = "currency2";
	public static String depositTimeKey = "depositTime";
	public static String payCountKey = "payCount";
	
	private HashMap<String,ArrayList<String>> optionsByKey = new HashMap<String,ArrayList<String>>();
	
	/**
	 * Returns null for a null array but an empty list for an empty one. Names come from toString,
	 * which for an enum is its constant name unless overridden.
	 */
	public ArrayList<String> enumNames(Enum[] enums) {
		ArrayList<String> list = null;
		
		if (enums != null) {
			list = new ArrayList<String>();
			for(int i=0; i<enums.length; i++) {
				list.add(enums[i].toString());
			}
		}
		
		return list;
	}
	
	/**
	 * Marks only the element at position index as selected; for example, three enums with index 1
	 * give false, true, false. An index outside 0..length-1 leaves none selected, and a null array
	 * throws NullPointerException from the loop.
	 */
	public ArrayList<ItemInfo> buildEnumItems(Enum[] enums, int index){
		ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
		int i = 0;
		for (Enum en : enums) {
			ItemInfo info = new ItemInfo(); 
			info.title = en.toString();
			if (i == index) {
				info.isSelected = true;
			} else {
				info.isSelected = false;
			}
			items.add(info);
			
			i++;
		}
		
		return items;
	}
	
	/**
	 * Uses the same selection rule as buildEnumItems but for strings; a null element throws
	 * NullPointerException at toString.
	 */
	public ArrayList<ItemInfo> buildStringItems(String[] values, int index){
		ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
		int i = 0;
		for (String st : values) {
			ItemInfo info = new ItemInfo(); 
			info.title = st.toString();
			if (i == index) {
				info.isSelected = true;
			} else {
				info.isSelected = false;
			}
			items.add(info);
			
			i++;
		}
		
		return items;
	}
	
	/**
	 * 当前利率表单例类
	 */
	public static DepositOptions getInstance(){
		// The first call creates the instance and fills its tables; later calls return the same
		// object.
		if (instance == null){
			instance = new DepositOptions();
			instance.initTables();
		}
		return instance;
	}
	
	/** 当前实例 */
	private static DepositOptions instance;
	
	/**
	 * rates maps a deposit type straight to its term-to-rate or currency-to-rate table;
	 * ratesByCurrency adds a currency level and holds only 整存整取.
	 */
	Map<String, Map<String, String>> rates = new HashMap<String, Map<String, String>>();
	Map<String, Map<String, Map<String, String>>> ratesByCurrency = new HashMap<String, Map<String, Map<String, String>>>();
	
	/**
	 * Must run once before the maps are read, which getInstance does. Calling it again rebuilds
	 * every inner map and replaces the entries under the same keys.
	 */
	public void initTables(){
		// 活期利率表，按币种
		Map<String, String> rateTable = new HashMap<String, String>();
		rateTable.put("人民币", "0.385");
		rateTable.put("美元", "0.05");
		rateTable.put("港币", "0.01");
		rateTable.put("欧元", "0.005");
		rateTable.put("英镑", "0.05");
		rateTable.put("澳大利亚元", "0.2375"); 
		rateTable.put("日元", "0.0001");
		rateTable.put("加拿大元", "0.001");
		rateTable.put("瑞士法郎", "0.0001");
		rateTable.put("新加坡元", "0.0001");
		
		//整存整取利率表
		Map<String, String> rateTableY = new HashMap<String, String>();
		rateTableY.put("三个月", "2.86");
		rateTableY.put("六个月", "3.08");
		rateTableY.put("一年", "3.3");
		rateTableY.put("两年", "3.75");
		rateTableY.put("三年", "4.25");
		rateTableY.put("五年", "4.75");
		
		Map<String, String> rateTableY2 = new HashMap<String, String>();
		rateTableY2.put("一个月", "0.1");
		rateTableY2.put("三个月", "0.25");
		rateTableY2.put("六个月", "0.5");
		rateTableY2.put("一年", "0.7");
		rateTableY2.put("两年", "0.7");
		
		Map<String, String> rateTableY3 = new HashMap<String, String>();
		rateTableY3.put("一个月", "0.03");
		rateTableY3.put("三个月", "0.05");
		rateTableY3.put("六个月", "0.15");
		rateTableY3.put("一年", "0.2");
		rateTableY3.put("两年", "0.25");
		
		Map<String, String> rateTableY4 = new HashMap<String, String>();
		rateTableY4.put("一个月", "0.1");
		rateTableY4.put("三个月", "0.1");
		rateTableY4.put("六个月", "0.1");
		rateTableY4.put("一年", "0.1");
		rateTableY4.put("两年", "0.1");
		
		Map<String, String> rateTableY5 = new HashMap<String, String>();
		rateTableY5.put("一个月", "1.24");
		rateTableY5.put("三个月", "1.3125");
		rateTableY5.put("六个月", "1.325");
		rateTableY5.put("一年", "1.375");
		rateTableY5.put("两年", "1.4");
		
		Map<String, String> rateTableY6 = new HashMap<String, String>();
		rateTableY6.put("一个月", "0.01");
		rateTableY6.put("三个月", "0.01");
		rateTableY6.put("六个月", "0.01");
		rateTableY6.put("一年", "0.01");
		rateTableY6.put("两年", "0.01");
		
		Map<String, String> rateTableY7 = new HashMap<String, String>();
		rateTableY7.put("一个月", "0.01");
		rateTableY7.put("三个月", "0.05");
		rateTableY7.put("六个月", "0.3");
		rateTableY7.put("一年", "0.4");
		rateTableY7.put("两年", "0.4");
		
		//整存整取利率表，按币种
		Map<String, Map<String, String>> rateTables1 = new HashMap<String, Map<String, String>>();
		// 美元 and 港币 share rateTableY2, and 日元, 瑞士法郎 and 新加坡元 share rateTableY6, as the same map
		// objects.
		rateTables1.put("人民币", rateTableY);
		rateTables1.put("美元", rateTableY2);
		rateTables1.put("港币", rateTableY2);
		rateTables1.put("欧元", rateTableY3);
		rateTables1.put("英镑", rateTableY4);
		rateTables1.put("澳大利亚元", rateTableY5); 
		rateTables1.put("日元", rateTableY6);
		rateTables1.put("加拿大元", rateTableY7);
		rateTables1.put("瑞士法郎", rateTableY6);
		rateTables1.put("新加坡元", rateTableY6);
		ratesByCurrency.put("整存整取", rateTables1);
		
		// 零存整取，存本取息，整存零取利率表
		Map<String, String> rateTableGroup2 = new HashMap<String, String>();
		rateTableGroup2.put("一年", "2.85");
		rateTableGroup2.put("三年", "2.9");
		rateTableGroup2.put("五年", "3");
		
		Map<String, String> rateTableGroup3 = new HashMap<String, String>();
		rateTableGroup3.put("一年", "3.3");
		rateTableGroup3.put("三年", "4.25");
		rateTableGroup3.put("六年", "4.75");
		
		Map<String, String> rateTableGroup4 = new HashMap<String, String>();
		rateTableGroup4.put("一天通知", "0.88");
		rateTableGroup4.put("七天通知", "1.485");
		
		// Three deposit types point at the one rateTableGroup2 map. Here 活期 is keyed by currency
		// while the others are keyed by term.
		rates.put("零存整取", rateTableGroup2);
		rates.put("存本取息", rateTableGroup2);
		rates.put("整存零取", rateTableGroup2);
		rates.put("教育储蓄", rateTableGroup3);
		rates.put("通知存款", rateTableGroup4);
		//活期利率表
		rates.put("活期", rateTable);
		
		ArrayList<String> depositTypes = new ArrayList<String>();
		depositTypes.add("活期");
		depositTypes.add("整存整取");
		depositTypes.add("零存整取");
		depositTypes.add("存本取息");
		depositTypes.add("整存零取");
		depositTypes.add("定活两便");
		depositTypes.add("通知存款");
		depositTypes.add("教育储蓄");
		
		// Each list keeps its insertion order, which is the order callers get the options in.
		this.optionsByKey.put(depositTypeKey, depositTypes);
		
		ArrayList<String> currencies = new ArrayList<String>();
		currencies.add("人民币");
		currencies.add("美元");
		currencies.add("港币");
		currencies.add("欧元");
		currencies.add("英镑");
		currencies.add("澳大利亚元");
		currencies.add("日元");
		currencies.add("加拿大元");
		currencies.add("瑞士法郎");
		currencies.add("新加坡元");
		this.optionsByKey.put(currencyKey, currencies);
		
		// currency2Key offers only 人民币, unlike the ten-currency list under currencyKey.
		ArrayList<String> currencies2 = new ArrayList<String>();
		currencies2.add("人民币");
		
		this.optionsByKey.put(currency2Key, currencies2);
		
		ArrayList<String> depositTimes = new ArrayList<String>();
		depositTimes.add("一年");
		depositTimes.add("三年");
		depositTimes.add("五年");
		
		ArrayList<String> depositTimes2 = new ArrayList<String>();
		depositTimes2.add("三个月");
		depositTimes2.add("六个月");
		depositTimes2.add("一年");
		depositTimes2.add("两年");
		depositTimes2.add("三年");
		depositTimes2.add("五年");
		
		ArrayList<String> depositTimes3 = new ArrayList<String>();
		depositTimes3.add("一个月");
		depositTimes3.add("三个月");
		depositTimes3.add("六个月");
		depositTimes3.add("一年");
		depositTimes3.add("两年");
		
		ArrayList<String> depositTimes4 = new ArrayList<String>();
		depositTimes4.add("一年");
		depositTimes4.add("三年");
		depositTimes4.add("六年");
		
		ArrayList<String> depositTimes5 = new ArrayList<String>();
		depositTimes5.add("一天通知");
		depositTimes5.add("七天通知");
		
		// Each put on the same key replaces the previous value, so after these five calls
		// depositTimeKey maps only to depositTimes5; depositTimes through depositTimes4 are built
		// but not kept in optionsByKey.
		this.optionsByKey.put(depositTimeKey, depositTimes);
		this.optionsByKey.put(depositTimeKey, depositTimes2);
		this.optionsByKey.put(depositTimeKey, depositTimes3);
		this.optionsByKey.put(depositTimeKey, depositTimes4);
		this.optionsByKey.put(depositTimeKey, depositTimes5);
		
		ArrayList<String> payCounts = new ArrayList<String>();
		payCounts.add("一个月");
		payCounts.add("三个月");
		payCounts.add("六个月");
		this.optionsByKey.put(payCountKey, payCounts);
	}
}
