/*
 * Serializable record that pairs the chat's identity and the friend's nickname, icon and
 * friendRyId with the loan's terms and its list of TLoanLog entries. The error code, status and
 * period are boxed and may be null.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

/**
 * A loan with its log, for the loan chat screen. loanPeriod is an index into ETLoanMember.LoanPeriod.
 */
public class TLoanWithLog implements Serializable {
    private Integer errCode;
    private String chatId;
    private String chatName;
    private String friendNickname;
    private String friendIconAddr;
    private String friendRyId;
    private Integer status;
    private String money;
    private String interest;
    private String expectBorrowDate;
    /**
     * Before using this as an index, check it for null and for range.
     */
    private Integer loanPeriod;
    private String serialNo;
    /**
     * The list may be null. getLoanLog returns this same list, so changes made by a caller show up
     * in this object.
     */
    private java.util.List<TLoanLog> loanLog;

    public Integer getErrCode() {
        return errCode;
    }

    public String getChatId() {
        return chatId;
    }

    public String getChatName() {
        return chatName;
    }

    public String getFriendNickname() {
        return friendNickname;
    }

    public String getFriendIconAddr() {
        return friendIconAddr;
    }

    public String getFriendRyId() {
        return friendRyId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getMoney() {
        return money;
    }

    public String getInterest() {
        return interest;
    }

    public String getExpectBorrowDate() {
        return expectBorrowDate;
    }

    public Integer getLoanPeriod() {
        return loanPeriod;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public java.util.List<TLoanLog> getLoanLog() {
        return loanLog;
    }
}
