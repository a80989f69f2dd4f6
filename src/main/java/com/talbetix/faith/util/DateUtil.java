/*
 * Collects static date helpers, money formatting and a token builder. The date methods parse and
 * format with SimpleDateFormat, mostly using yyyy-MM-dd HH:mm:ss, print to stderr on failure and
 * report it as one of the numeric codes in the private fields, either as a return value or inside
 * a TResultSet. formatMoney depends on stripTrailingZeros, and buildHashedToken picks an entry of
 * separators and then applies PasswordEncoder.encode repeatedly.
 */
package com.talbetix.faith.util;

import com.talbetix.faith.network.bean.Loan;
import com.talbetix.faith.network.bean.TActivity;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.bean.TUser;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	public static String loanCenterIdKey = "YXB_Type_LoanCenter_Id";
	public static String loanCenterSerialNoKey = "YXB_Type_LoanCenter_SerialNo";
	/**
	 * buildHashedToken indexes this array with a single decimal digit, so it must keep at least
	 * ten entries.
	 */
	public static String[] separators = {"#:", ":@", "@~", "~-", "-%", "%&", "&*", "*<", "<>", ">#"};
	/**
	 * Codes used below: 0 success, 11 unsupported input type, 15 parse failure, 17 conversion
	 * failure, and 99 as the starting value before a result is set.
	 */
	private static Integer successCode = 0;
	private static Integer typeErrorCode = 11;
	private static Integer formatErrorCode = 15;
	private static Integer convertErrorCode = 17;
	private static Integer serverErrorCode = 99;
	private static String successMessage = "操作成功";
	private static String serverErrorMessage1 = "操作失败：服务器故障(1)";	
	private static String serverErrorMessage5 = "操作失败：服务器故障(5)";	
	private static String serverErrorMessage7 = "操作失败：服务器故障(7)";	
	private static String serverErrorMessage99 = "操作失败：服务器故障(99)";
	public static final String userIdKey = "ID_XYB"+TUser.class.getSimpleName();
	public static final String loanIdKey = "ID_"+Loan.class.getSimpleName();
	public static final String activityIdKey = "ID_"+TActivity.class.getSimpleName();
	public static final String loanNameKey = "NAME_"+Loan.class.getSimpleName();
	public static final String activityNameKey = "NAME_"+TActivity.class.getSimpleName();
	public DateUtil() {
		super();
	}

	/**
	 * compareStrLeft is parsed with compareStrPattern and compared with the current local time.
	 * The method returns true whenever compareDate gives a positive value.
	 */
	public static boolean isAfterNow(String compareStrLeft,String compareStrPattern){
		String strPattern = "yyyy-MM-dd HH:mm:ss";
		Integer compareResult = compareDate(compareStrLeft, currentTimeString(), compareStrPattern, strPattern);
		if(compareResult > 0){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Each string is parsed with its own pattern, so differently formatted inputs can be compared.
	 * Returns -1, 0 or 1 when the left is earlier, equal or later, or formatErrorCode (15) if
	 * either string fails to parse.
	 */
	public static Integer compareDate(String compareStrLeft,String compareStrRight,String patternLeft,String patternRight){
		SimpleDateFormat sdfLeft = new SimpleDateFormat(patternLeft);
		SimpleDateFormat sdfRight = new SimpleDateFormat(patternRight);
		Calendar calLeft = Calendar.getInstance();//得到日历
		Calendar calRight = Calendar.getInstance();//得到日历
		// This starting 99 is always overwritten by one of the three branches below.
		Integer resultConstance = serverErrorCode;
		//表示传进来的时间
		try {
			calLeft.setTime(sdfLeft.parse(compareStrLeft));
			calRight.setTime(sdfRight.parse(compareStrRight));
		} catch (ParseException e) {
			System.err.println("compareDateByString Exception occurred : "+formatErrorCode+" -> Date Formate Error!!!");
			return formatErrorCode;
		}
		//Calendar.compareTo()方法会自动比较时间
		Integer compareResult = calLeft.compareTo(calRight);
		if(compareResult.intValue()==0){
			System.out.println("compareStrLeft equal to compareStrRight");
			resultConstance = 0;
		}else if(compareResult<0){
			System.out.println("compareStrLeft litter than compareStrRight");
			resultConstance = -1;
		}else{
			System.out.println("compareStrLeft greater than compareStrRight");
			resultConstance = 1;
		}
		return resultConstance;
	}

	public static String currentTimeString(){
		String result = "";
		Calendar cal = Calendar.getInstance();
		String strPattern = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(strPattern);
		result = sdf.format(cal.getTime());
		return result;
	}

	/**
	 * Null or an empty string returns an empty result. Any other value is turned into its string
	 * form and passed to BigDecimal, so non-numeric text throws NumberFormatException. For
	 * example, 1234.5 formats as "1,234.50" and is stripped to "1,234.5", and 1000 becomes
	 * "1,000.00" and then "1,000".
	 */
	public static String formatMoney(Object money){
		String result = "";
		if(money==null || money.equals("")){
			return result;
		}
		String moneyStr = "";
		moneyStr = ""+money;
		// Groups by thousands with exactly two decimals. DecimalFormat rounds HALF_EVEN by
		// default, so 2.345 becomes "2.34".
		DecimalFormat decimalFormat=new DecimalFormat("##,###,##0.00");//格式化设置 	
		BigDecimal bigDecimal = new BigDecimal(moneyStr);	
		result = decimalFormat.format(bigDecimal);//format 返回的是字符串 	
		result = stripTrailingZeros(result);
		return result;
	}

	public static String addHours(Object obj,Integer hours){
		return addToDate(obj, hours, "H");
	}

	/**
	 * Returns the shifted time as yyyy-MM-dd HH:mm:ss. It returns the code "15" when a string
	 * fails to parse and "11" when obj is neither a Date nor a String. dateType is case sensitive,
	 * so "M" means months and "m" means minutes, and any other value returns the input time
	 * reformatted but unchanged.
	 */
	public static String addToDate(Object obj,Integer dateCount,String dateType){
		String result = serverErrorCode.toString();
		String strPattern = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(strPattern);
		Calendar calBefore = Calendar.getInstance();//得到日历
		Calendar calOut = null;
		if(obj instanceof Date){			
			Date date = (Date)obj;
			calBefore.setTime(date);
		}else if(obj instanceof String){
			try {
				calBefore.setTime(sdf.parse((String)obj));
			} catch (ParseException e) {
				result = formatErrorCode.toString();
				System.err.println("getDateAfterStr :"+formatErrorCode+" -> Date Format Error...");
				return result;
			}
		}else{
			result = DateUtil.typeErrorCode.toString();
			System.err.println("getDateAfterStr :"+DateUtil.typeErrorCode+" -> Date Type Error...");
			return result;			
		}
		calOut = Calendar.getInstance();
		calOut.setTime(calBefore.getTime());
		// Calendar.add carries into larger fields, so 23:00 plus 2 hours lands at 01:00 on the
		// next day. A negative count moves the time back.
		if("Y".equals(dateType)){
			calOut.add(Calendar.YEAR, dateCount);
		}else if("M".equals(dateType)){
			calOut.add(Calendar.MONTH, dateCount);
		}else if("D".equals(dateType)){
			calOut.add(Calendar.DATE, dateCount);
		}else if("H".equals(dateType)){
			calOut.add(Calendar.HOUR_OF_DAY, dateCount);
		}else if("m".equals(dateType)){
			calOut.add(Calendar.MINUTE, dateCount);
		}else if("S".equals(dateType)){
			calOut.add(Calendar.SECOND, dateCount);
		}
		result = sdf.format(calOut.getTime());
		return result;
	}

	/**
	 * Runs only when a dot is present and is not the first character, so integers such as "100"
	 * keep their zeros. The first regex removes the whole run of trailing zeros and the second
	 * removes a dot left at the end, so "12.300" becomes "12.3" and "5.00" becomes "5".
	 */
	public static String stripTrailingZeros(String decimal){
		if(decimal.indexOf(".")>0){
			decimal = decimal.replaceAll("0+?$", "");
			decimal = decimal.replaceAll("[.]$", "");
		}
		return decimal;
	}

	/**
	 * Requires a non-blank id and an all-digit code of at least six characters, otherwise it
	 * returns an empty result. The third-from-last digit picks the separator, and the last two
	 * digits plus 20 give the number of encode rounds (20 to 119). For example, code 123456 uses
	 * separators[4] and 76 rounds, and each round encodes the previous output, starting from idStr
	 * plus the separator.
	 */
	public static String buildHashedToken(String idStr,String finTxnAuthCodeStr){
		String idStrPlusSeparator = "";
		String resultHash = "";
		if(org.apache.commons.lang.StringUtils.isBlank(idStr) || !org.apache.commons.lang.StringUtils.isNumeric(finTxnAuthCodeStr)
				|| finTxnAuthCodeStr.length()<6){
			return "";
		}
		String seperatorIndexStr = org.apache.commons.lang.StringUtils.substring(finTxnAuthCodeStr, finTxnAuthCodeStr.length()-3, finTxnAuthCodeStr.length()-2);
		String encodeCount = org.apache.commons.lang.StringUtils.substring(finTxnAuthCodeStr, finTxnAuthCodeStr.length()-2, finTxnAuthCodeStr.length());
		Integer seperatorIndex = Integer.valueOf(seperatorIndexStr);
		Integer encodeCountInt = Integer.valueOf(encodeCount)+20;
		String separatorStr = DateUtil.separators[seperatorIndex];
		idStrPlusSeparator = idStr+separatorStr;
        for(int i =0; i < encodeCountInt; i++){
        	resultHash = PasswordEncoder.encode(idStrPlusSeparator);
        	idStrPlusSeparator = resultHash;
        }
		return resultHash;
	}

	/**
	 * Throws for text BigDecimal cannot parse. The comparison is by numeric value, so "1.0" and
	 * "1.00" compare as equal.
	 */
	public static int compareDecimal(String str1, String str2) {  
        BigDecimal decimal1 = new BigDecimal(str1);  
        BigDecimal decimal2 = new BigDecimal(str2);  
        return decimal1.compareTo(decimal2);  
    }  
	   
	/**
	 * Parses both strings as dates without a time of day and reports the whole days from
	 * dateBefore to dateAfter in resInteger. errCode is 0 on success, or 15 with
	 * serverErrorMessage5 when parsing fails.
	 */
	public static TResultSet getDateInterval(String dateBefore, String dateAfter){  
		SimpleDateFormat  sdf =  new  SimpleDateFormat( "yyyy-MM-dd " );  
		Date  d1  =  new  Date();  
		Date  d2  =  new  Date();  
		Integer projectPeriodDaysInt = -1;
		//初始化返回值
		TResultSet tResultSet = new TResultSet();
		tResultSet.setErrCode(serverErrorCode);
		tResultSet.setErrString(serverErrorMessage99);
		try {  
			d1  =  sdf.parse(dateBefore);  
			d2 =  sdf.parse(dateAfter);  
		} catch (ParseException e) {  
			System.err.println("getDateInterval Exception occurred... Date Formate Error!!!");  
			tResultSet.setErrCode(formatErrorCode);
			tResultSet.setErrString(serverErrorMessage5);
			return tResultSet;
		}  
		Long diff = d2.getTime()- d1.getTime(); //这样得到的差值是毫秒级别  
		//天
		Long projectPeriodDays = (diff / 1000)/(60*60*24);  
		try {
			projectPeriodDaysInt = projectPeriodDays.intValue();
		} catch (Exception e) {
			e.printStackTrace();
			System.err.println("Error occurred when convert Long to Integer...");  
			tResultSet.setErrCode(convertErrorCode);
			tResultSet.setErrString(serverErrorMessage7);
			return tResultSet;
		}
		System.out.println("the interval between "+dateBefore+" and  "+dateAfter+" is  "+projectPeriodDaysInt+"days");
		tResultSet.setResInteger(projectPeriodDaysInt);
		tResultSet.setErrCode(successCode);
		tResultSet.setErrString(successMessage);
		return tResultSet;
	}
	
	
}
