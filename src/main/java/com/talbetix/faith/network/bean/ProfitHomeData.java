/*
 * Bundles a profit summary result. It holds an error code and message, the account money and
 * interest rate as text, a hasMoreProfit flag kept as a string, and an ArrayList of
 * ProfitDetailOfMonth rows. Every field, including the list, defaults to null.
 */
package com.talbetix.faith.network.bean;

import java.util.ArrayList;

public class ProfitHomeData {
    private Integer errCode;
    private String errString;
    /**
     * Held as a string rather than a boolean, so any check on it is a string comparison.
     */
    private String hasMoreProfit;
    /**
     * The accessors are getiProfitDetailOfMonth and setiProfitDetailOfMonth, with a lower-case i
     * after get and set. The setter stores the list reference it is given, and the getter returns
     * that same list.
     */
    private ArrayList<ProfitDetailOfMonth> iProfitDetailOfMonth;
    private String interestRate;
    private String moneyOfAccount;

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public String getHasMoreProfit() {
        return hasMoreProfit;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getMoneyOfAccount() {
        return moneyOfAccount;
    }

    public ArrayList<ProfitDetailOfMonth> getiProfitDetailOfMonth() {
        return iProfitDetailOfMonth;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setHasMoreProfit(String hasMoreProfit) {
        this.hasMoreProfit = hasMoreProfit;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setMoneyOfAccount(String moneyOfAccount) {
        this.moneyOfAccount = moneyOfAccount;
    }

    public void setiProfitDetailOfMonth(ArrayList<ProfitDetailOfMonth> iProfitDetailOfMonth) {
        this.iProfitDetailOfMonth = iProfitDetailOfMonth;
    }
}
