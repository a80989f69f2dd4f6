/*
 * Holds the text for one monthly detail row: brief data, a data string, two descriptions and two
 * money values. Every field is a string that stays null until set, and nothing is parsed or
 * checked. ProfitHomeData keeps an ArrayList of these rows.
 */
package com.talbetix.faith.network.bean;

public class ProfitDetailOfMonth {
    private String briefData;
    private String data;
    private String descript1;
    private String descript2;
    /**
     * money1 and money2 are independent strings; nothing here adds them up or compares them.
     */
    private String money1;
    private String money2;

    public String getBriefData() {
        return briefData;
    }

    public String getData() {
        return data;
    }

    public String getDescript1() {
        return descript1;
    }

    public String getDescript2() {
        return descript2;
    }

    public String getMoney1() {
        return money1;
    }

    public String getMoney2() {
        return money2;
    }

    public void setBriefData(String briefData) {
        this.briefData = briefData;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDescript1(String descript1) {
        this.descript1 = descript1;
    }

    public void setDescript2(String descript2) {
        this.descript2 = descript2;
    }

    public void setMoney1(String money1) {
        this.money1 = money1;
    }

    public void setMoney2(String money2) {
        this.money2 = money2;
    }
}
