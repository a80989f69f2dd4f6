/*
 * Carries a one-sum loan request between lender and borrower: the IDs of both parties, the amount,
 * the wished borrowing date, the term and the interest terms, plus a note and the creation and
 * last-change times. Amounts, rates and dates are held as strings exactly as given, and nothing in
 * the class parses or checks them. An instance is either built empty and filled through the
 * setters, or built with the nine-argument constructor, which covers the core loan terms.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class CLoan implements Serializable {
    private Integer lenderId;
    private Integer borrowerId;
    private String money;
    /**
     * The date is a plain string; the class imposes no format on it.
     */
    private String expectBorrowDate;
    private Integer loanPeriod; //借款期限
    private Integer interestFlag;//是否含息
    private String interest;//利息 利率
    private Integer interestType;//利息类型，月利率，天利息
    private Integer repayType;//与前端交互时无需传递
    private String note;//借款备注
    private String lastModifyDate;//最后修改时间
    private String createDate;//创建时间



    /**
     * The no-argument form leaves every field null, so a caller can set only the fields it has.
     */
    public CLoan() {
        super();
    }

    /**
     * interestType comes before interest here, the reverse of the field order, so callers passing
     * arguments by position must follow this signature. note, createDate and lastModifyDate stay
     * null until their setters are called.
     */
    public CLoan(Integer lenderId, Integer borrowerId, String money, String expectBorrowDate, Integer loanPeriod,
                 Integer interestFlag, Integer interestType, String interest, Integer repayType) {
        super();
        this.lenderId = lenderId;
        this.borrowerId = borrowerId;
        this.money = money;
        this.expectBorrowDate = expectBorrowDate;
        this.loanPeriod = loanPeriod;
        this.interestFlag = interestFlag;
        this.interest = interest;
        this.interestType = interestType;
        this.repayType = repayType;
    }

    public Integer getBorrowerId() {
        return borrowerId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getExpectBorrowDate() {
        return expectBorrowDate;
    }

    public String getInterest() {
        return interest;
    }

    public Integer getInterestFlag() {
        return interestFlag;
    }

    public Integer getInterestType() {
        return interestType;
    }

    public String getLastModifyDate() {
        return lastModifyDate;
    }

    public Integer getLenderId() {
        return lenderId;
    }

    public Integer getLoanPeriod() {
        return loanPeriod;
    }

    public String getMoney() {
        return money;
    }

    public String getNote() {
        return note;
    }

    public Integer getRepayType() {
        return repayType;
    }

    public void setBorrowerId(Integer borrowerId) {
        this.borrowerId = borrowerId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setExpectBorrowDate(String expectBorrowDate) {
        this.expectBorrowDate = expectBorrowDate;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setInterestFlag(Integer interestFlag) {
        this.interestFlag = interestFlag;
    }

    public void setInterestType(Integer interestType) {
        this.interestType = interestType;
    }

    public void setLastModifyDate(String lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public void setLenderId(Integer lenderId) {
        this.lenderId = lenderId;
    }

    public void setLoanPeriod(Integer loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRepayType(Integer repayType) {
        this.repayType = repayType;
    }
}
