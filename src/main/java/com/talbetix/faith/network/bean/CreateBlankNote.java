/*
 * Holds the fields of one blank-note request or reply as a mutable bean: amount and year rate as
 * text, borrow number, repayment month and type as boxed integers, a token, and an error code with
 * its message. No constructor assigns anything, so every field starts null. Each setter only
 * overwrites its field without checks, so callers must fill whatever the other side expects before
 * the object is serialized.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class CreateBlankNote implements Serializable{
    private Integer  borrowNumber;

    private Integer errCode;

    private String errString;

    /**
     * Kept as a String, so formatting and parsing of the amount are left to the code that writes
     * or reads it.
     */
    private String money;

    private Integer repaymentMonth;

    private Integer repaymentType;

    private String token;

    private String yearRate;

    public Integer getBorrowNumber() {
        return borrowNumber;
    }

    public Integer getErrCode(){
        return this.errCode;
    }

    public String getErrString(){
        return this.errString;
    }

    public String getMoney() {
        return money;
    }

    public Integer getRepaymentMonth() {
        return repaymentMonth;
    }

    public Integer getRepaymentType() {
        return repaymentType;
    }

    public String getToken(){
        return this.token;
    }

    public String getYearRate() {
        return yearRate;
    }

    public void setBorrowNumber(Integer borrowNumber) {
        this.borrowNumber = borrowNumber;
    }

    public void setErrCode(Integer errCode){
        this.errCode=errCode;
    }

    public void setErrString(String errString){
        this.errString=errString;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRepaymentMonth(Integer repaymentMonth) {
        this.repaymentMonth = repaymentMonth;
    }

    public void setRepaymentType(Integer repaymentType) {
        this.repaymentType = repaymentType;
    }

    public void setToken(String token){
        this.token=token;
    }

    public void setYearRate(String yearRate) {
        this.yearRate = yearRate;
    }
}
