/*
 * Holds fixed lookup tables for a car-loan and home-loan calculator: option lists of picker
 * labels, and maps from a label to a fee or annual rate, all stored as strings. getInstance
 * creates the single instance and fills both collections through initTables. The getters then look
 * up the label held in a CarJsqSelectValueInfo or FdJsqSelectValueInfo in the right map. A label
 * that is not in the chosen map gives null.
 */
package com.talbetix.faith.util;

import com.talbetix.faith.bean.CarJsqSelectValueInfo;
import com.talbetix.faith.bean.FdJsqSelectValueInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 按揭、车贷贷款利率表
 * 
 * 
 */
public class LoanRateTables {
	private static LoanRateTables instance;
	/** 车贷的key值：dszInsurance选项对应的费用表 **/
	public static String carZrxKey = "carZRX";
	/** 车贷的key值 **/
	public static String carClsKey = "carCLS";
	/** 车贷的key值 **/
	public static String carQcxKey = "carQCX";
	/** 车贷的key值：选项为进口/国产 **/
	public static String carPsxKey = "carPSX";
	/** 车贷的key值 **/
	public static String carZrsxKey = "carZRSX";
	/** 车贷的key值 **/
	public static String carBmpxKey = "carBMPX";
	/** 车贷的key值 **/
	public static String carWzrxKey = "carWZRX";
	/** 车贷的key值：cshInsurance的选项 **/
	public static String carCshxKey = "carCSHX";
	/** 车贷的key值：车价30万以下的cshInsurance费用表 **/
	public static String carCshx1Key = "carCSHX1";
	/** 车贷的key值：车价30万到50万的cshInsurance费用表 **/
	public static String carCshx2Key = "carCSHX2";
	/** 车贷的key值：车价50万以上的cshInsurance费用表 **/
	public static String carCshx3Key = "carCSHX3";

	/** 房贷key值:首付成数 **/
	public static String houseCsKey = "houseCS";
	/** 房贷key值:房贷年限 **/
	public static String houseYearsKey = "houseyears";
	/** 房贷key值:房贷商贷利率 **/
	public static String houseBsRateKey = "houseBsRATE";
	/** 房贷key值:房贷利率 **/
	public static String houseRateKey = "houseRATE";
	/** 房贷key值:房贷公积金利率 **/
	public static String houseGjRateKey = "houseGjRATE";

	/**
	 * These two fields are the same map objects stored in rateTables under houseBsRateKey and
	 * houseGjRateKey.
	 */
	private Map<String, String> bsRates;
	private Map<String, String> gjRates;

	// 每个项目对应的值集合
	private HashMap<String, ArrayList<String>> optionLists = new HashMap<String, ArrayList<String>>();
	// 每个项目的选项对应的费用或利率表
	private HashMap<String, Map<String, String>> rateTables = new HashMap<String, Map<String, String>>();
	
	private LoanRateTables() {

	}

	/**
	 * The constructor leaves rateTables empty, and initTables fills it only here on the first
	 * call. Getters on an unfilled instance would throw NullPointerException when the outer get
	 * returns null. Not synchronized.
	 */
	public static LoanRateTables getInstance() {
		if (instance == null) {
			instance = new LoanRateTables();
			instance.initTables();
		}
		return instance;
	}

	/**
	 * 根据dszInsurance选项获取对应费用
	 * 
	 * @param carJsqSelectValueInfo
	 * @return
	 */
	public String getCarZrxRate(CarJsqSelectValueInfo carJsqSelectValueInfo) {
		// For example, dszInsurance "10万" gives "971", "关" gives "0", and an unknown label gives
		// null.
		return rateTables.get(LoanRateTables.carZrxKey).get(
				carJsqSelectValueInfo.dszInsurance);
	}

	/**
	 * For TYPE_BS and TYPE_GJ only rates[0] is set and rates[1] stays null. Any other dkType
	 * leaves both slots null. For TYPE_ZH both lookups use the same dkLiLvValue label, so
	 * "12年07月06日新利率基准" gives {"0.045", "0.0655"}: provident-fund rate first, commercial rate
	 * second.
	 */
	public String[] getLoanRates(FdJsqSelectValueInfo fdJsqSelectValueInfo) {
		String[] rates = new String[2];

		// 判断贷款类型
		if (fdJsqSelectValueInfo.dkType == FdJsqSelectValueInfo.DkType.TYPE_BS) {
			// 商业贷款的利率
			rates[0] = rateTables.get(LoanRateTables.houseBsRateKey).get(
					fdJsqSelectValueInfo.dkLiLvValue);
		} else if (fdJsqSelectValueInfo.dkType == FdJsqSelectValueInfo.DkType.TYPE_GJ) {
			// 公积金贷款的利率
			rates[0] = rateTables.get(LoanRateTables.houseGjRateKey).get(
					fdJsqSelectValueInfo.dkLiLvValue);
		} else if (fdJsqSelectValueInfo.dkType == FdJsqSelectValueInfo.DkType.TYPE_ZH) {
			// 组合贷款的利率
			rates[0] = rateTables.get(LoanRateTables.houseGjRateKey).get(
					fdJsqSelectValueInfo.dkLiLvValue);
			rates[1] = rateTables.get(LoanRateTables.houseBsRateKey).get(
					fdJsqSelectValueInfo.dkLiLvValue);
		}
		return rates;
	}

	/**
	 * 根据车辆价格区间和cshInsurance选项获取对应费用
	 * 
	 * @param carJsqSelectValueInfo
	 * @return
	 */
	public String getCarCshRate(CarJsqSelectValueInfo carJsqSelectValueInfo) {
		// Stays null for a negative price or NaN, since no branch below matches.
		String cshRate = null;
		double lcPrice = carJsqSelectValueInfo.getLcPriceValue();
		// Price bands are [0, 300000) for CSHX1, [300000, 500000] for CSHX2 with 500000 inclusive,
		// and above 500000 for CSHX3. For example, price 500000 with "1万" gives "1170", and 500001
		// gives "1500".
		if (lcPrice < 300000 && lcPrice >= 0) {
			cshRate = rateTables.get(LoanRateTables.carCshx1Key).get(
					carJsqSelectValueInfo.cshInsurance);
		} else if (lcPrice >= 300000 && lcPrice <= 500000) {
			cshRate = rateTables.get(LoanRateTables.carCshx2Key).get(
					carJsqSelectValueInfo.cshInsurance);
		} else if (lcPrice > 500000) {
			cshRate = rateTables.get(LoanRateTables.carCshx3Key).get(
					carJsqSelectValueInfo.cshInsurance);
		}

		return cshRate;
	}

	/**
	 * Every label in the carZRX and carCSHX1..3 maps matches an entry in the corresponding option
	 * list. carPSX gets options but no fee map.
	 */
	public void initTables() {
		ArrayList<String> gs;
		// 车贷：dszInsurance的选项
		gs = new ArrayList<String>();
		gs.add("关");
		gs.add("5万");
		gs.add("10万");
		gs.add("20万");
		gs.add("50万");
		gs.add("100万");
		optionLists.put(carZrxKey, gs);

		gs = new ArrayList<String>();
		gs.add("关");
		gs.add("进口");
		gs.add("国产");
		optionLists.put(carPsxKey, gs);

		gs = new ArrayList<String>();
		gs.add("关");
		gs.add("2千");
		gs.add("5千");
		gs.add("1万");
		gs.add("2万");
		optionLists.put(carCshxKey, gs);

		// Fee table for dszInsurance. Keys must match the carZRX option labels exactly, because
		// getCarZrxRate looks them up as-is.
		Map<String, String> rateTable = new HashMap<String, String>();

		rateTable.put("5万", "801");
		rateTable.put("10万", "971");
		rateTable.put("关", "0");
		rateTable.put("20万", "1120");
		rateTable.put("50万", "1293");
		rateTable.put("100万", "1412");

		rateTables.put(LoanRateTables.carZrxKey, rateTable);

		// cshInsurance fees for cars priced below 300000. The two tables that follow use the same
		// five keys, with higher fees for the dearer bands.
		rateTable = new HashMap<String, String>();
		rateTable.put("2千", "400");
		rateTable.put("5千", "570");
		rateTable.put("关", "0");
		rateTable.put("1万", "760");
		rateTable.put("2万", "1140");
		rateTables.put(LoanRateTables.carCshx1Key, rateTable);

		rateTable = new HashMap<String, String>();
		rateTable.put("2千", "585");
		rateTable.put("5千", "900");
		rateTable.put("关", "0");
		rateTable.put("1万", "1170");
		rateTable.put("2万", "1780");
		rateTables.put(LoanRateTables.carCshx2Key, rateTable);

		rateTable = new HashMap<String, String>();
		rateTable.put("2千", "850");
		rateTable.put("5千", "1100");
		rateTable.put("关", "0");
		rateTable.put("1万", "1500");
		rateTable.put("2万", "2250");
		rateTables.put(LoanRateTables.carCshx3Key, rateTable);

		// 房贷：首付成数
		gs = new ArrayList<String>();
		// Down-payment labels. initTables builds no rate or fee map for them.
		gs.add("2成");
		gs.add("3成");
		gs.add("4成");
		gs.add("5成");
		gs.add("6成");
		gs.add("7成");
		gs.add("8成");
		gs.add("9成");
		optionLists.put(houseCsKey, gs);

		// 房贷：贷款年限
		gs = new ArrayList<String>();
		// Each label gives years and the matching number of monthly periods, for example 25年 is
		// 300. After 20 years the list steps to 25 and 30.
		gs.add("1年(12期)");
		gs.add("2年(24期)");
		gs.add("3年(36期)");
		gs.add("4年(48期)");
		gs.add("5年(60期)");
		gs.add("6年(72期)");
		gs.add("7年(84期)");
		gs.add("8年(96期)");
		gs.add("9年(108期)");
		gs.add("10年(120期)");
		gs.add("11年(132期)");
		gs.add("12年(144期)");
		gs.add("13年(156期)");
		gs.add("14年(168期)");
		gs.add("15年(180期)");
		gs.add("16年(192期)");
		gs.add("17年(204期)");
		gs.add("18年(216期)");
		gs.add("19年(228期)");
		gs.add("20年(240期)");
		gs.add("25年(300期)");
		gs.add("30年(360期)");
		optionLists.put(houseYearsKey, gs);

		gs = new ArrayList<String>();
		// Newest rate date comes first. Each label is a key looked up in both bsRates and gjRates.
		// Those two maps also hold three 11年02月09日 labels that this list does not offer.
		gs.add("12年07月06日新利率上限(1.2倍)");
		gs.add("12年07月06日新利率基准");
		gs.add("12年07月06日新利率下限(8折)");
		gs.add("12年07月06日新利率下限(85折)");
		gs.add("12年06月08日新利率上限(1.2倍)");
		gs.add("12年06月08日新利率基准");
		gs.add("12年06月08日新利率下限(8折)");
		gs.add("12年06月08日新利率下限(85折)");
		gs.add("11年07月07日新利率上限(1.2)");
		gs.add("11年07月07日新利率上限(1.1)");
		gs.add("11年07月07日新利率上限(1.05)");
		gs.add("11年07月07日新利率基准");
		gs.add("11年07月07日新利率下限(9折)");
		gs.add("11年07月07日新利率下限(85折)");
		gs.add("11年07月07日新利率下限(7折)");
		gs.add("11年04月06日利率上限(1.1倍)");
		gs.add("11年04月06日利率基准");
		gs.add("11年04月06日利率下限(85折)");
		gs.add("10年12月26日利率上限(1.1倍)");
		gs.add("10年12月26日利率基准");
		gs.add("10年12月26日利率下限(85折)");
		gs.add("10年10月20日利率上限(1.1倍)");
		gs.add("10年10月20日利率基准");
		gs.add("10年10月20日利率下限(85折)");
		gs.add("08年12月23日第二套房(1.1倍)");
		gs.add("08年12月23日利率基准");
		gs.add("08年12月23日利率上限(1.1倍)");
		gs.add("08年12月23日利率下限(85折)");
		gs.add("08年12月23日利率下限(7折)");
		gs.add("08年11月27日第二套房");
		gs.add("08年11月27日利率基准");
		gs.add("08年11月27日利率上限");
		gs.add("08年11月27日利率下限");
		optionLists.put(LoanRateTables.houseRateKey, gs);

		// Rates are annual decimal fractions held as strings. Within one date the variants scale
		// the base. For example, base 0.0655 × 1.2 = 0.0786, × 0.8 = 0.0524, and × 0.85 =
		// 0.055675.
		bsRates = new HashMap<String, String>();

		bsRates.put("12年07月06日新利率上限(1.2倍)", "0.0786");
		bsRates.put("12年07月06日新利率基准", "0.0655");
		bsRates.put("12年07月06日新利率下限(8折)", "0.0524");
		bsRates.put("12年07月06日新利率下限(85折)", "0.055675");

		bsRates.put("12年06月08日新利率上限(1.2倍)", "0.0816");
		bsRates.put("12年06月08日新利率基准", "0.068");
		bsRates.put("12年06月08日新利率下限(8折)", "0.054400");
		bsRates.put("12年06月08日新利率下限(85折)", "0.057800");

		bsRates.put("11年07月07日新利率上限(1.2)", "0.0846");
		bsRates.put("11年07月07日新利率上限(1.1)", "0.07755");
		bsRates.put("11年07月07日新利率上限(1.05)", "0.074025");
		bsRates.put("11年07月07日新利率基准", "0.0705");
		bsRates.put("11年07月07日新利率下限(9折)", "0.063449");
		bsRates.put("11年07月07日新利率下限(85折)", "0.059924");
		bsRates.put("11年07月07日新利率下限(7折)", "0.049349");

		bsRates.put("11年04月06日利率上限(1.1倍)", "0.0748");
		bsRates.put("11年04月06日利率基准", "0.068");
		bsRates.put("11年04月06日利率下限(85折)", "0.057800");

		bsRates.put("11年02月09日利率上限(1.1倍)", "0.072600");
		bsRates.put("11年02月09日利率基准", "0.066");
		bsRates.put("11年02月09日利率下限(85折)", "0.056100");

		// The 10年12月26日 upper and lower limits follow the same scaling: 0.064 × 1.1 = 0.0704 and ×
		// 0.85 = 0.0544.
		bsRates.put("10年12月26日利率上限(1.1倍)", "0.0704");
		bsRates.put("10年12月26日利率基准", "0.064");
		bsRates.put("10年12月26日利率下限(85折)", "0.0544");

		bsRates.put("10年10月20日利率上限(1.1倍)", "0.06754");
		bsRates.put("10年10月20日利率基准", "0.0614");
		bsRates.put("10年10月20日利率下限(85折)", "0.05219");

		bsRates.put("08年12月23日第二套房(1.1倍)", "0.0653");
		bsRates.put("08年12月23日利率基准", "0.0594");
		bsRates.put("08年12月23日利率上限(1.1倍)", "0.0653");
		bsRates.put("08年12月23日利率下限(85折)", "0.0505");
		bsRates.put("08年12月23日利率下限(7折)", "0.0416");

		bsRates.put("08年11月27日第二套房", "0.0673");
		bsRates.put("08年11月27日利率基准", "0.0612");
		bsRates.put("08年11月27日利率上限", "0.0673");
		bsRates.put("08年11月27日利率下限", "0.0428");

		rateTables.put(LoanRateTables.houseBsRateKey, bsRates);

		// Within one date every label maps to a single rate, so the multiplier named in the label
		// does not change the provident-fund result. For example, all four 12年07月06日 labels give
		// "0.045".
		gjRates = new HashMap<String, String>();
		gjRates.put("12年07月06日新利率上限(1.2倍)", "0.045");
		gjRates.put("12年07月06日新利率基准", "0.045");
		gjRates.put("12年07月06日新利率下限(8折)", "0.045");
		gjRates.put("12年07月06日新利率下限(85折)", "0.045");

		gjRates.put("12年06月08日新利率上限(1.2倍)", "0.047");
		gjRates.put("12年06月08日新利率基准", "0.047");
		gjRates.put("12年06月08日新利率下限(8折)", "0.047");
		gjRates.put("12年06月08日新利率下限(85折)", "0.047");

		gjRates.put("11年07月07日新利率上限(1.2)", "0.049");
		gjRates.put("11年07月07日新利率上限(1.1)", "0.049");
		gjRates.put("11年07月07日新利率上限(1.05)", "0.049");
		gjRates.put("11年07月07日新利率基准", "0.049");
		gjRates.put("11年07月07日新利率下限(9折)", "0.049");
		gjRates.put("11年07月07日新利率下限(85折)", "0.049");
		gjRates.put("11年07月07日新利率下限(7折)", "0.049");

		gjRates.put("11年04月06日利率上限(1.1倍)", "0.047");
		gjRates.put("11年04月06日利率基准", "0.047");
		gjRates.put("11年04月06日利率下限(85折)", "0.047");

		gjRates.put("11年02月09日利率上限(1.1倍)", "0.043");
		gjRates.put("11年02月09日利率基准", "0.043");
		gjRates.put("11年02月09日利率下限(85折)", "0.043");

		gjRates.put("10年12月26日利率上限(1.1倍)", "0.043");
		gjRates.put("10年12月26日利率基准", "0.043");
		gjRates.put("10年12月26日利率下限(85折)", "0.043");

		gjRates.put("10年10月20日利率上限(1.1倍)", "0.0405");
		gjRates.put("10年10月20日利率基准", "0.0405");
		gjRates.put("10年10月20日利率下限(85折)", "0.0405");

		gjRates.put("08年12月23日第二套房(1.1倍)", "0.0387");
		gjRates.put("08年12月23日利率基准", "0.0387");
		gjRates.put("08年12月23日利率上限(1.1倍)", "0.0387");
		gjRates.put("08年12月23日利率下限(85折)", "0.0387");
		gjRates.put("08年12月23日利率下限(7折)", "0.0387");

		gjRates.put("08年11月27日第二套房", "0.0405");
		gjRates.put("08年11月27日利率基准", "0.0405");
		gjRates.put("08年11月27日利率上限", "0.0405");
		gjRates.put("08年11月27日利率下限", "0.0405");

		rateTables.put(LoanRateTables.houseGjRateKey, gjRates);

	}
}
