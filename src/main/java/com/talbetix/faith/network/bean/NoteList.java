/*
 * Holds one note entry together with an error code and message. It records borrow and loan counts,
 * the amount and yearly rate as text, the repayment month and type, a state, the owning user id, a
 * nickname, and creation and modification times as strings. The class has only getters and
 * setters, and nothing is validated or derived. Every numeric field except id is a boxed Integer
 * that defaults to null, while id is a primitive that defaults to 0. The class is Serializable, so
 * it can be written with Java serialization.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

//便签列表
public class NoteList implements Serializable{
    /**
     * Boxed, so a missing count stays null, and unboxing an unset value throws
     * NullPointerException.
     */
    private Integer borrowNumber;
    /**
     * Times are plain strings; no date parsing or ordering check is done here.
     */
    private String  createTime;
    private Integer errCode;
    private String  errString;
    private int id;
    private String  lastModifyTime;
    private Integer loanNumber;
    /**
     * Money and yearRate are strings, so any calculation needs parsing by the caller.
     */
    private String  money;
    private String  nickName;
    private Integer repaymentMonth;
    /**
     * repaymentType and state are plain integer codes; this class attaches no meaning or range
     * check to them.
     */
    private Integer repaymentType;
    private Integer state;
    private Integer userId;
    private String  yearRate;

    public Integer getBorrowNumber() {
        return borrowNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public int getId() {
        return id;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public Integer getLoanNumber() {
        return loanNumber;
    }

    public String getMoney() {
        return money;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getRepaymentMonth() {
        return repaymentMonth;
    }

    public Integer getRepaymentType() {
        return repaymentType;
    }

    public Integer getState() {
        return state;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getYearRate() {
        return yearRate;
    }

    public void setBorrowNumber(Integer borrowNumber) {
        this.borrowNumber = borrowNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setLoanNumber(Integer loanNumber) {
        this.loanNumber = loanNumber;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRepaymentMonth(Integer repaymentMonth) {
        this.repaymentMonth = repaymentMonth;
    }

    public void setRepaymentType(Integer repaymentType) {
        this.repaymentType = repaymentType;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setYearRate(String yearRate) {
        this.yearRate = yearRate;
    }
}
