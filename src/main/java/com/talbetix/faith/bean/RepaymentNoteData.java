/*
 * Serializable holder for one repayment note: the two parties, amount, monthly amount, rate,
 * repayment mode, state, review failure reason, an error code and text, and a list of installment
 * details. Each is read and written through plain getters and setters with no checks or
 * conversion.
 */
package com.talbetix.faith.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RepaymentNoteData implements Serializable {
    private String creditorName;//债权人姓名
    private String debtorName;//债务人姓名
    /**
     * Boxed, so it is null until set rather than 0; callers that unbox it must check for null
     * first.
     */
    private Integer errCode;
    private String errString;
    private ArrayList<InstallmentDetail> installmentDetailList;//分期明细列表
    /**
     * Amounts and the rate are kept as text, so any arithmetic needs the caller to parse them
     * first.
     */
    private String money;//债务金额
    private String moneyPerMonth;
    private String repaymentMode;//还款方式名称
    private int repaymentNoteID;//还款单ID
    private String reviewFailReason;//审核失败原因
    /**
     * Boxed like errCode, so an unset state reads as null.
     */
    private Integer state;//还款单状态
    private String time;
    private String yearRate;
    /**
     * Starts at 0 so getIsTuhao returns 0 when never set; setIsTuhao(null) makes it null.
     */
    private Integer isTuhao =0;//是否土豪

    public String getCreditorName() {
        return creditorName;
    }

    public String getDebtorName() {
        return debtorName;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public ArrayList<InstallmentDetail> getInstallmentDetailList() {
        return installmentDetailList;
    }

    public Integer getIsTuhao() {
        return isTuhao;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneyPerMonth() {
        return moneyPerMonth;
    }

    public String getRepaymentMode() {
        return repaymentMode;
    }

    public int getRepaymentNoteID() {
        return repaymentNoteID;
    }

    public String getReviewFailReason() {
        return reviewFailReason;
    }

    public Integer getState() {
        return state;
    }

    public String getTime() {
        return time;
    }

    public String getYearRate() {
        return yearRate;
    }

    public void setCreditorName(String creditorName) {
        this.creditorName = creditorName;
    }

    public void setDebtorName(String debtorName) {
        this.debtorName = debtorName;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    /**
     * Stores the given list reference, and the getter hands back that same list, so changes made
     * through either are seen by both.
     */
    public void setInstallmentDetailList(ArrayList<InstallmentDetail> installmentDetailList) {
        this.installmentDetailList = installmentDetailList;
    }

    public void setIsTuhao(Integer isTuhao) {
        this.isTuhao = isTuhao;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoneyPerMonth(String moneyPerMonth) {
        this.moneyPerMonth = moneyPerMonth;
    }

    public void setRepaymentMode(String repaymentMode) {
        this.repaymentMode = repaymentMode;
    }

    public void setRepaymentNoteID(int repaymentNoteID) {
        this.repaymentNoteID = repaymentNoteID;
    }

    public void setReviewFailReason(String reviewFailReason) {
        this.reviewFailReason = reviewFailReason;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setYearRate(String yearRate) {
        this.yearRate = yearRate;
    }
}
