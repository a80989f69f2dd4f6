/*
 * Holds four text values for one banner entry: metric, money, name and str1. Each value is stored
 * unchanged and defaults to null. ProfitNewHomeData keeps an ArrayList of these entries.
 */
package com.talbetix.faith.network.bean;

public class ProfitBannerData {
    private String metric;
    /**
     * Kept as a string, so any arithmetic needs parsing by the caller.
     */
    private String money;
    private String name;
    private String str1;

    public String getMetric() {
        return metric;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getStr1() {
        return str1;
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStr1(String str1) {
        this.str1 = str1;
    }
}
