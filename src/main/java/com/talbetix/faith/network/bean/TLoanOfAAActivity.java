/*
 * Serializable loan record that carries both an error pair and the data, with borrower and lender
 * each given by name, phone and ID card number. errCode, status and memberType are boxed Integers
 * that may be null, so unboxing them directly can throw. The loan ID is a primitive and reads 0
 * when absent.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

/**
 * The IOU of an AA party loan. status 1 valid / 0 invalid; memberType 1 lender / 2 borrower.
 */
public class TLoanOfAAActivity implements Serializable {
    private Integer errCode;
    private String errString;
    private int loanOfAAActivityID;
    /**
     * The amount is kept as a string, so any arithmetic needs parsing first.
     */
    private String money;
    private String serialNo;
    private String borrowerRealname;
    private String borrowerUserPhone;
    private String borrowerIdCardNo;
    private String lenderRealname;
    private String lenderUserPhone;
    private String lenderIdCardNo;
    private String time;
    private String remark;
    private Integer status;
    private Integer memberType;

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public int getLoanOfAAActivityID() {
        return loanOfAAActivityID;
    }

    public String getMoney() {
        return money;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getBorrowerRealname() {
        return borrowerRealname;
    }

    public String getBorrowerUserPhone() {
        return borrowerUserPhone;
    }

    public String getBorrowerIdCardNo() {
        return borrowerIdCardNo;
    }

    public String getLenderRealname() {
        return lenderRealname;
    }

    public String getLenderUserPhone() {
        return lenderUserPhone;
    }

    public String getLenderIdCardNo() {
        return lenderIdCardNo;
    }

    public String getTime() {
        return time;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Compare with the values in the class comment by equals or after a null check.
     */
    public Integer getStatus() {
        return status;
    }

    public Integer getMemberType() {
        return memberType;
    }
}
