/*
 * Bundles the parameters for an operation on a loan: the acting user id and yxbToken, the loan id,
 * an operation type, and a loanFriendType that can only be set through its setter. The
 * four-argument constructor fills every field except loanFriendType, which stays null until set.
 * toString prints four fields and leaves loanFriendType out.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class OpLoan implements Serializable{
    private Integer loanFriendType;
    private Integer loanId;
    private Integer operationType;
    private Integer userId;
    private String yxbToken;

    /**
     * Leaves every field null, so the object can be filled through setters.
     */
    public OpLoan() {
    }

    public OpLoan(Integer userId, String yxbToken, Integer loanId, Integer operationType) {
        this.userId = userId;
        this.yxbToken = yxbToken;
        this.loanId = loanId;
        this.operationType = operationType;
    }

    public Integer getLoanFriendType() {
        return this.loanFriendType;
    }

    public Integer getLoanId() {
        return this.loanId;
    }

    public Integer getOperationType() {
        return this.operationType;
    }

    public Integer getUserId() {
        return this.userId;
    }

    public String getYxbToken() {
        return this.yxbToken;
    }

    public void setLoanFriendType(Integer loanFriendType) {
        this.loanFriendType = loanFriendType;
    }

    public void setLoanId(Integer loanId) {
        this.loanId = loanId;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setYxbToken(String yxbToken) {
        this.yxbToken = yxbToken;
    }

    @Override
    public String toString() {
        // Example: userId 5, yxbToken "t", loanId 9 and operationType 2 produce OpLoan{userId=5,
        // yxbToken='t', loanId=9, operationType=2}; null fields print as null.
        return "OpLoan{userId=" + this.userId + ", yxbToken='" + this.yxbToken + '\'' + ", loanId=" + this.loanId + ", operationType=" + this.operationType + '}';
    }
}
