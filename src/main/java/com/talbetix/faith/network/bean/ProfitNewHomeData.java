/*
 * Bundles a profit home result that carries banner and round-data lists. It holds an error code
 * and message, the interest rate and moneyOfYXB as text, an ArrayList of ProfitBannerData and an
 * ArrayList of ProfitRoundData. Every field stays null until set.
 */
package com.talbetix.faith.network.bean;

import java.util.ArrayList;

public class ProfitNewHomeData {
    private Integer errCode;
    private String errString;
    private String interestRate;
    /**
     * Declared as ArrayList rather than List, so the setters accept only an ArrayList. The getters
     * return the stored instance, so a caller's changes to it show up here.
     */
    private ArrayList<ProfitBannerData> iProfitBannerData;
    private ArrayList<ProfitRoundData> iProfitRoundDataArray;
    private String moneyOfYXB;

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getMoneyOfYXB() {
        return moneyOfYXB;
    }

    /**
     * Accessor names keep the field's lower-case i, giving getiProfitBannerData and
     * getiProfitRoundDataArray.
     */
    public ArrayList<ProfitBannerData> getiProfitBannerData() {
        return iProfitBannerData;
    }

    public ArrayList<ProfitRoundData> getiProfitRoundDataArray() {
        return iProfitRoundDataArray;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setMoneyOfYXB(String moneyOfYXB) {
        this.moneyOfYXB = moneyOfYXB;
    }

    public void setiProfitBannerData(ArrayList<ProfitBannerData> iProfitBannerData) {
        this.iProfitBannerData = iProfitBannerData;
    }

    public void setiProfitRoundDataArray(ArrayList<ProfitRoundData> iProfitRoundDataArray) {
        this.iProfitRoundDataArray = iProfitRoundDataArray;
    }
}
