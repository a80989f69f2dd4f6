/*
 * Converts dp and sp to pixels with the display's density, reads the screen height, and builds
 * repayment rows. Both builders add amount and interest as BigDecimal through toDecimal, date each
 * row with addToDate and create it with newRow, so each row starts as NEEDREPAY_ONTIME.
 */
package com.talbetix.faith.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.talbetix.faith.network.bean.BorrowLoan;
import com.talbetix.faith.network.bean.TInstallmentLoan;

/**
 * dp/sp 与 px 换算、屏幕高度，以及借款的还款计划
 */
public class DensityUtil {

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds positive results to the nearest pixel: 3 dp at density
		// 1.5 is 4.5, plus 0.5 gives 5.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int dipToPx(Context context, float dpValue) {
		return dip2px(context, dpValue);
	}

	public static int dp2px(Context context, float dpValue) {
		return dip2px(context, dpValue);
	}

	public static int dpToPx(Context context, float dpValue) {
		return dip2px(context, dpValue);
	}

	public static int toPx(Context context, float dpValue) {
		return dip2px(context, dpValue);
	}

	public static int spToPx(Context context, int spValue) {
		// scaledDensity also carries the user's font size setting, so the same number in sp can
		// give more pixels than in dp.
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	public static int getScreenHeight(Activity activity) {
		DisplayMetrics outMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.heightPixels;
	}

	/**
	 * 不分期：到期一次还本付息。periodIndex 为 ETLoanMember.LoanPeriod 的序号（0-5 为1-6天，
	 * 6-8 为一至三周，9-19 为1-11个月，20 为1年），date 为借款日 yyyy-MM-dd。
	 */
	public static ArrayList<TInstallmentLoan> buildInstallments(String amount, String interest,
			String date, Integer periodIndex) {
		// A null periodIndex throws NullPointerException on unboxing.
		int index = periodIndex.intValue();
		int field;
		int count;
		if (index < 6) {
			field = Calendar.DATE;
			count = index + 1;
		} else if (index < 9) {
			field = Calendar.DATE;
			// Index 7 gives (7 - 5) * 7 = 14 days.
			count = (index - 5) * 7;
		} else if (index < 20) {
			field = Calendar.MONTH;
			count = index - 8;
		} else {
			// Any index above 20 also gives one year.
			field = Calendar.YEAR;
			count = 1;
		}
		ArrayList<TInstallmentLoan> loans = new ArrayList<TInstallmentLoan>();
		// 1000 plus 50.00 is 1050.00, which stripTrailingZeros and toPlainString turn into 1050
		// rather than 1.05E+3.
		String money = toDecimal(amount).add(toDecimal(interest)).stripTrailingZeros().toPlainString();
		loans.add(newRow(1, money, addToDate(date, field, count)));
		return loans;
	}

	/**
	 * 按月分期：本息合计平均分成 months 期，每月一期，除不尽的零头计入最后一期。
	 */
	public static ArrayList<TInstallmentLoan> buildMonthlyInstallments(String amount, String interest,
			Integer months, String date) {
		BigDecimal total = toDecimal(amount).add(toDecimal(interest));
		// Rounding down to cents, a total of 100 over 3 months gives 33.33; months of 0 throws
		// ArithmeticException here.
		BigDecimal each = total.divide(new BigDecimal(months), 2, RoundingMode.DOWN);
		ArrayList<TInstallmentLoan> loans = new ArrayList<TInstallmentLoan>();
		for (int i = 1; i <= months; i++) {
			// The last row takes the rest, 100 - 33.33 * 2 = 33.34, so the rows add up to the
			// total exactly.
			BigDecimal money = i < months ? each : total.subtract(each.multiply(new BigDecimal(months - 1)));
			// Each due date is i months after the loan date, not after the previous row.
			loans.add(newRow(i, money.stripTrailingZeros().toPlainString(),
					addToDate(date, Calendar.MONTH, i)));
		}
		return loans;
	}

	private static TInstallmentLoan newRow(int periodNo, String money, String expectRepayDate) {
		TInstallmentLoan loan = new TInstallmentLoan(periodNo, money, expectRepayDate);
		loan.setStatus(BorrowLoan.InstallmentLoan.NEEDREPAY_ONTIME);
		return loan;
	}

	private static BigDecimal toDecimal(String value) {
		// Null or blank text counts as zero; other text that is not a number throws
		// NumberFormatException.
		return value == null || value.trim().length() == 0 ? BigDecimal.ZERO : new BigDecimal(value.trim());
	}

	private static String addToDate(String date, int field, int count) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(format.parse(date));
		} catch (ParseException e) {
			// 日期无法解析时从今天起算
		}
		// When parsing fails the calendar keeps the current time; adding months clamps the day, so
		// the 31st lands on the last day of a shorter month.
		calendar.add(field, count);
		return format.format(calendar.getTime());
	}
}
