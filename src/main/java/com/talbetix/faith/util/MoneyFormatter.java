/*
 * Formats loan figures with two shared DecimalFormat patterns: one grouped with up to two
 * decimals, and one ungrouped with at most one decimal.
 */
package com.talbetix.faith.util;

import java.text.DecimalFormat;

public class MoneyFormatter {
    private static DecimalFormat wholeFormat = new DecimalFormat("###,###.##");
    private static DecimalFormat oneDecimalFormat = new DecimalFormat("####.#");

    public static String formatInterest(double money, double annualRate) {
        return oneDecimalFormat.format((annualRate / 100) * money);
    }

    /**
     * The interest is rounded to one decimal, parsed back and taken off the principal. The rest is
     * grown by monthlyRate and split over newCycle, with zero cycles treated as one. For example,
     * 1000 at 5.4 with monthlyRate 0.01 over 12 cycles gives (946 × 1.01) / 12, shown as "79.6".
     */
    public static String formatMonthlyRepayment(double money, double annualRate,
                                                double monthlyRate, int newCycle) {
        double interest = Double
                .valueOf(formatInterest(money, annualRate));
        return oneDecimalFormat
                .format(newCycle != 0 ? (money - interest) * (1 + monthlyRate)
                        / newCycle : (money - interest) * (1 + monthlyRate)
                        / 1);
    }

    public static String formatMonthlyInterest(Integer moenyAll, Integer interest, Integer cycles) {
        // Evaluated in float from left to right: 12000, 5 and 3 give 12000 × 5 / 100 × 3 / 12 =
        // 150.
        float dayRate = (float) moenyAll.intValue() * interest / 100 * cycles / 12;
        return wholeFormat.format(dayRate);
    }
}
