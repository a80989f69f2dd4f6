/*
 * Names weekdays through an enum whose toString returns a Chinese label. BACKUP is declared first,
 * so ordinal() runs from 1 for MONDAY to 7 for SUNDAY.
 */
package com.talbetix.faith.network.bean;

public class EDate {
    public enum Weekday {
        BACKUP("保留"),
        MONDAY("星期一"),
        TUESDAY("星期二"),
        WEDNESDAY("星期三"),
        THURSDAY("星期四"),
        FIRDAY("星期五"),
        SATURDAY("星期六"),
        SUNDAY("星期日");

        private String nWeekday;

        private Weekday(String pWeekday) {
            nWeekday = pWeekday;
        }

        @Override
        public String toString() {
            return String.valueOf(nWeekday);
        }
    }
}
