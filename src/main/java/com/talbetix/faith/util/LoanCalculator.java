/*
 * Converts loan term labels and term indexes into month codes, and computes annual rates and
 * interest from amount strings. Term indexes 0–20 follow the label order in termLabelToIndex: 0–5
 * are 1–6 days, 6–8 are one to three weeks, 9–19 are 1–11 months and 20 is one year.
 * calcRatePercent and calcRateText turn an interest amount and a principal into an annual rate,
 * and calcInterestAmount goes the other way. All three read their inputs through parseAmount, so
 * text that is not a number counts as 0. Apart from the lazily created singleton, the class keeps
 * no state.
 */
package com.talbetix.faith.util;

import android.text.SpannableString;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.LinkedHashMap;
import org.apache.commons.lang.math.NumberUtils;

public class LoanCalculator {
    private static LoanCalculator instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static LoanCalculator getInstance(){
        if(instance==null){
            instance=new LoanCalculator();
        }

        return instance;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private LoanCalculator(){

    }

    /**
     * The map's insertion order puts the fixed prefix before the given text. If text equals the
     * prefix, put replaces the earlier value and only one entry remains.
     */
    public static SpannableString buildHighlightedText(String text) {
        LinkedHashMap colorMap = new LinkedHashMap();
        colorMap.put("请于", Integer.valueOf(-8882056));
        colorMap.put(text, Integer.valueOf(-2752477));
        return SpanUtil.buildColoredText(colorMap);
    }

    /**
     * Returns the whole number of months a label spans. Every day and week label rounds up to 1,
     * and 1年 gives 12. Any other label returns null, and a null label throws NullPointerException
     * from equals.
     */
    public Integer monthLabelToCode(String label) {
        Integer months = null;
        if(label.equals("1天")) {
            months = 1;
        } else if(label.equals("2天")) {
            months = 1;
        } else if(label.equals("3天")) {
            months = 1;
        } else if(label.equals("4天")) {
            months = 1;
        } else if(label.equals("5天")) {
            months = 1;
        } else if(label.equals("6天")) {
            months = 1;
        } else if(label.equals("一周")) {
            months = 1;
        } else if(label.equals("两周")) {
            months = 1;
        } else if(label.equals("三周")) {
            months = 1;
        } else if(label.equals("1个月")) {
            months = 1;
        } else if(label.equals("2个月")) {
            months = 2;
        } else if(label.equals("3个月")) {
            months = 3;
        } else if(label.equals("4个月")) {
            months = 4;
        } else if(label.equals("5个月")) {
            months = 5;
        } else if(label.equals("6个月")) {
            months = 6;
        } else if(label.equals("7个月")) {
            months = 7;
        } else if(label.equals("8个月")) {
            months = 8;
        } else if(label.equals("9个月")) {
            months = 9;
        } else if(label.equals("10个月")) {
            months = 10;
        } else if(label.equals("11个月")) {
            months = 11;
        } else if(label.equals("1年")) {
            months = 12;
        }

        return months;
    }

    /**
     * Buckets a month count: 1–3 gives 3, 4–6 gives 6, and 7–12 gives 9. Other values reach
     * default and return null. The default label sits before cases 10–12, but switch matching does
     * not depend on label order. A null term throws when unboxed.
     */
    public Integer mapTermToMonths(Integer term) {
        Integer months = null;
        switch(term.intValue()) {
            case 1:
            case 2:
            case 3:
                months = 3;
                break;
            case 4:
            case 5:
            case 6:
                months = 6;
                break;
            case 7:
            case 8:
            case 9:
                months = 9;
                break;
            default:
                break;
            case 10:
            case 11:
            case 12:
                months = 9;
        }

        return months;
    }

    /**
     * Buckets a term index: 0–11 gives 3, 12–14 gives 6, 15–17 gives 9, 18–20 gives 10, and
     * anything else gives null. Cases 18–20 fall into default, which only breaks, so the 10 is
     * kept.
     */
    public Integer mapPeriodToMonths(Integer period) {
        Integer months = null;
        switch(period.intValue()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                months = 3;
                break;
            case 11:
                months = 3;
                break;
            case 12:
            case 13:
            case 14:
                months = 6;
                break;
            case 15:
            case 16:
            case 17:
                months = 9;
                break;
            case 18:
            case 19:
            case 20:
                months = 10;
            default:
                break;
        }

        return months;
    }

    /**
     * Produces the index order the calc methods expect. For example, 两周 gives 7, which
     * calcRatePercent treats as 7 − 5 = 2 weeks. Unknown labels return null.
     */
    public Integer termLabelToIndex(String label) {
        Integer index = null;
        if(label.equals("1天")) {
            index = 0;
        } else if(label.equals("2天")) {
            index = 1;
        } else if(label.equals("3天")) {
            index = 2;
        } else if(label.equals("4天")) {
            index = 3;
        } else if(label.equals("5天")) {
            index = 4;
        } else if(label.equals("6天")) {
            index = 5;
        } else if(label.equals("一周")) {
            index = 6;
        } else if(label.equals("两周")) {
            index = 7;
        } else if(label.equals("三周")) {
            index = 8;
        } else if(label.equals("1个月")) {
            index = 9;
        } else if(label.equals("2个月")) {
            index = 10;
        } else if(label.equals("3个月")) {
            index = 11;
        } else if(label.equals("4个月")) {
            index = 12;
        } else if(label.equals("5个月")) {
            index = 13;
        } else if(label.equals("6个月")) {
            index = 14;
        } else if(label.equals("7个月")) {
            index = 15;
        } else if(label.equals("8个月")) {
            index = 16;
        } else if(label.equals("9个月")) {
            index = 17;
        } else if(label.equals("10个月")) {
            index = 18;
        } else if(label.equals("11个月")) {
            index = 19;
        } else if(label.equals("1年")) {
            index = 20;
        }

        return index;
    }

    /**
     * Groups digits for the default locale, e.g. "1234.5" becomes "1,234.5" in an English locale.
     * The default instance keeps at most three fraction digits. Empty input, or input
     * NumberUtils.isNumber rejects, is returned as "0.00" without formatting.
     */
    public String formatMoney(String money) {
        NumberFormat formatter = NumberFormat.getNumberInstance();
        if(money.equals("")) {
            money = "0.00";
        }

        if(!NumberUtils.isNumber(money)) {
            money = "0.00";
        } else {
            // A valid input is reformatted without trailing zeros, so "0.00" comes back as "0".
            // Only rejected input returns the literal "0.00".
            money = formatter.format(Double.valueOf(money));
        }

        return money;
    }


    /**
     * Annualizes interest as a percent of principal, using a 360-day year for days, 52 weeks for
     * weeks and 12 months for months. Example: index 10 (2 months), interest 20, principal 1000
     * gives 20 / (1000·2/12) = 0.12, returned as "12.0%". An index outside 0–20 gives "0.0%".
     */
    public String calcRatePercent(Integer period, String interestText, String principalText) {
        Double principal = this.parseAmount(principalText);
        Double value = this.parseAmount(interestText);
        Double result;
        switch(period.intValue()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Index 0–5 is 1–6 days, so period + 1 is the day count.
                value = Double.valueOf(value.doubleValue() / (principal.doubleValue() * (double)(period.intValue() + 1) / 360.0D));
                break;
            case 6:
            case 7:
            case 8:
                // Index 6–8 is one to three weeks, so period − 5 is the week count.
                value = Double.valueOf(value.doubleValue() / (principal.doubleValue() * (double)(period.intValue() - 5) / 52.0D));
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                // Index 9–20 is 1–12 months, so period − 8 is the month count.
                result = Double.valueOf(value.doubleValue() / (principal.doubleValue() * (double)(period.intValue() - 8) / 12.0D));
                value = result;
                break;
            default:
                result = Double.valueOf(0.0D);
                value = result;
        }

        // A zero principal makes the division Infinity, or NaN when the interest is also zero.
        // Both are shown as 0.
        if(value.isInfinite() || value.isNaN()) {
            value = Double.valueOf(0.0D);
        }

        // principalText is reused as scratch. The percent is rounded to two decimals as text and
        // parsed back, so 8.3333 becomes 8.33 and 12.00 becomes 12.0.
        principalText = (new DecimalFormat("#####0.00")).format(Double.valueOf(value.doubleValue() * 100.0D));
        result = Double.valueOf(Double.parseDouble(principalText));
        // Logs the same string that is returned.
        LogUtil.d("a1558", String.valueOf(result.doubleValue() + "%"));
        return String.valueOf(result.doubleValue() + "%");
    }

    /**
     * Computes the same annual rate as calcRatePercent, but rounds it to a whole percent and
     * returns it as a double string with no "%". For example, 12.34 gives "12.0".
     */
    public String calcRateText(Integer period, String interestText, String principalText) {
        Double principal = this.parseAmount(principalText);
        Double value = this.parseAmount(interestText);
        Double result;
        switch(period.intValue()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                value = Double.valueOf(value.doubleValue() / (principal.doubleValue() * (double)(period.intValue() + 1) / 360.0D));
                break;
            case 6:
            case 7:
            case 8:
                value = Double.valueOf(value.doubleValue() / (principal.doubleValue() * (double)(period.intValue() - 5) / 52.0D));
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                result = Double.valueOf(value.doubleValue() / (principal.doubleValue() * (double)(period.intValue() - 8) / 12.0D));
                value = result;
                break;
            default:
                result = Double.valueOf(0.0D);
                value = result;
        }

        if(value.isInfinite() || value.isNaN()) {
            value = Double.valueOf(0.0D);
        }

        principalText = (new DecimalFormat("#####0.00")).format(Double.valueOf(value.doubleValue() * 100.0D));
        result = Double.valueOf(Double.parseDouble(principalText));
        // The second pass rounds to a whole number with DecimalFormat's default HALF_EVEN mode, so
        // an exact 12.50 gives 12, not 13.
        principalText = (new DecimalFormat("#####0")).format(result);
        return String.valueOf(Double.valueOf(Double.parseDouble(principalText)));
    }

    /**
     * Does the reverse of calcRatePercent: it scales an annual percent to the term and applies it
     * to the principal. Example: index 10 (2 months), rate 12, principal 1000 gives 12/12·2 = 2,
     * then 1000·2/100 = 20, returned as "20". An index outside 0–20 gives "0".
     */
    public String calcInterestAmount(Integer period, String rateText, String principalText) {
        Double principal = this.parseAmount(principalText);
        Double value = this.parseAmount(rateText);
        Double result;
        switch(period.intValue()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                value = Double.valueOf(value.doubleValue() / 360.0D * (double)(period.intValue() + 1));
                break;
            case 6:
            case 7:
            case 8:
                value = Double.valueOf(value.doubleValue() / 52.0D * (double)(period.intValue() - 5));
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
                result = Double.valueOf(value.doubleValue() / 12.0D * (double)(period.intValue() - 8));
                value = result;
                break;
            default:
                result = Double.valueOf(0.0D);
                value = result;
        }

        Double interest = Double.valueOf(principal.doubleValue() * value.doubleValue() / 100.0D);
        principalText = (new DecimalFormat("#####0.00")).format(interest);
        // Rounds to cents first, then takes the ceiling. So 20.001 formats to "20.00" and stays
        // 20, while 20.01 becomes 21.
        result = Double.valueOf(Math.ceil(Double.valueOf(Double.parseDouble(principalText)).doubleValue()));
        return String.valueOf(result.intValue());
    }

    /**
     * Empty input, or input NumberUtils.isNumber rejects, becomes 0. Anything else is parsed with
     * Double.valueOf.
     */
    public Double parseAmount(String text) {
      // A null text fails isNumber, so equals is never called on null.
      return !NumberUtils.isNumber(text) ? Double.valueOf(0.0D):  text.equals("") ? Double.valueOf(0.0D):    Double.valueOf(text);
    }

}
