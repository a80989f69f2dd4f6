/*
 * Holds one loan record as passed through the network layer: borrower and lender identity and
 * contact details, amounts and dates kept as strings, a status, an optional list of installment
 * entries, and an error code with its message. The constructors only ever set the error pair. The
 * no-argument constructor stamps the success code from InitProperties with a fixed success
 * message. Two constructors copy the pair from a TUser or a Loan, and one takes it directly. Every
 * other field stays null, or 0 for id, until a setter fills it. Because it is Serializable, every
 * field type must also be serializable for an instance to be written out whole.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;
import java.util.List;

public class LoanCenter implements Serializable{
    private String borrowerIconAddr;
    private String borrowerIdCardNo;
    private String borrowerPhoneNum;
    private String borrowerRealname;
    private String borrowerToken;
    /**
     * Boxed like most numeric fields here, so an unset flag reads as null rather than 0.
     */
    private Integer borrowerUnreadFlag;
    private Integer errCode;
    private String errString;
    private String expectBorrowDate;
    /**
     * Unlike the boxed fields, id is a primitive, so an unset id reads as 0 and cannot be told
     * apart from a real zero.
     */
    private int id;
    /**
     * Null until setInstallmentList is called, so callers must check before iterating. The setter
     * stores the list reference it is given, and the getter returns that same list.
     */
    private List<TInstallmentLoan> installmentList;
    private String interest;
    private String interestTypeDesc;
    private String lenderIconAddr;
    private String lenderIdCardNo;
    private String lenderPhoneNumer;
    private String lenderRealname;
    private String lenderToken;
    private Integer lenderUnreadFlag;
    /**
     * loanId is a nullable Integer while id is a primitive int; the two are stored independently
     * and nothing here links them.
     */
    private Integer loanId;
    private String loanPeriodDesc;
    /**
     * Money, interest and compensation are kept as text, so any arithmetic needs the caller to
     * parse them in whatever format was stored.
     */
    private String money;
    private String realBorrowDate;
    private String repayTypeDesc;
    private String serialNo;
    private Integer status;
    private String sumCompensation;

    /**
     * Copies only the error code and message from the user result, so a failure reported there can
     * be returned as a LoanCenter. Calling a getter on tUser means a null argument throws
     * NullPointerException.
     */
    public LoanCenter(TUser tUser) {
        this.errCode = tUser.getErrCode();
        this.errString = tUser.getErrString();
    }
    /**
     * Same as the TUser constructor but reads the pair from a Loan; a null loan throws
     * NullPointerException.
     */
    public LoanCenter(Loan loan) {
        this.errCode = loan.getErrCode();
        this.errString = loan.getErrString();
    }

    public LoanCenter(LoanCenter loanCenter, String borrowerToken, String lenderToken) {
    }

    /**
     * A new object defaults to success, using InitProperties.ErrCode.ID_OPERATE_SUCCESS with the
     * matching fixed message, until setErrCode or setErrString change it.
     */
    public LoanCenter() {
        this.errCode = InitProperties.ErrCode.ID_OPERATE_SUCCESS;
        this.errString = "操作成功";
    }
    /**
     * Stores the given code and message exactly as passed, including null.
     */
    public LoanCenter(Integer errCode, String errString) {
        this.errCode = errCode;
        this.errString = errString;
    }

    public String getBorrowerIconAddr() {
        return this.borrowerIconAddr;
    }

    public String getBorrowerIdCardNo() {
        return this.borrowerIdCardNo;
    }

    public String getBorrowerPhoneNum() {
        return this.borrowerPhoneNum;
    }

    public String getBorrowerRealname() {
        return this.borrowerRealname;
    }

    public String getBorrowerToken() {
        return this.borrowerToken;
    }

    public Integer getBorrowerUnreadFlag() {
        return this.borrowerUnreadFlag;
    }

    /**
     * Returns a boxed value, so unboxing it into an int at a caller throws if the code was set to
     * null.
     */
    public Integer getErrCode() {
        return this.errCode;
    }

    public String getErrString() {
        return this.errString;
    }

    public String getExpectBorrowDate() {
        return this.expectBorrowDate;
    }

    public int getId() {
        return this.id;
    }

    public List<TInstallmentLoan> getInstallmentList() {
        return this.installmentList;
    }

    public String getInterest() {
        return this.interest;
    }

    public String getInterestTypeDesc() {
        return this.interestTypeDesc;
    }

    public String getLenderIconAddr() {
        return this.lenderIconAddr;
    }

    public String getLenderIdCardNo() {
        return this.lenderIdCardNo;
    }

    /**
     * Accessor spelling follows the field lenderPhoneNumer exactly, so the bean property is
     * lenderPhoneNumer, while the borrower side uses borrowerPhoneNum.
     */
    public String getLenderPhoneNumer() {
        return this.lenderPhoneNumer;
    }

    public String getLenderRealname() {
        return this.lenderRealname;
    }

    public String getLenderToken() {
        return this.lenderToken;
    }

    public Integer getLenderUnreadFlag() {
        return this.lenderUnreadFlag;
    }

    public Integer getLoanId() {
        return this.loanId;
    }

    public String getLoanPeriodDesc() {
        return this.loanPeriodDesc;
    }

    public String getMoney() {
        return this.money;
    }

    public String getRealBorrowDate() {
        return this.realBorrowDate;
    }

    public String getRepayTypeDesc() {
        return this.repayTypeDesc;
    }

    public String getSerialNo() {
        return this.serialNo;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getSumCompensation() {
        return this.sumCompensation;
    }

    public void setBorrowerIconAddr(String borrowerIconAddr) {
        this.borrowerIconAddr = borrowerIconAddr;
    }

    public void setBorrowerIdCardNo(String borrowerIdCardNo) {
        this.borrowerIdCardNo = borrowerIdCardNo;
    }

    public void setBorrowerPhoneNum(String borrowerPhoneNum) {
        this.borrowerPhoneNum = borrowerPhoneNum;
    }

    public void setBorrowerRealname(String borrowerRealname) {
        this.borrowerRealname = borrowerRealname;
    }

    public void setBorrowerToken(String borrowerToken) {
        this.borrowerToken = borrowerToken;
    }

    public void setBorrowerUnreadFlag(Integer borrowerUnreadFlag) {
        this.borrowerUnreadFlag = borrowerUnreadFlag;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setExpectBorrowDate(String expectBorrowDate) {
        this.expectBorrowDate = expectBorrowDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstallmentList(List<TInstallmentLoan> installmentList) {
        this.installmentList = installmentList;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setInterestTypeDesc(String interestTypeDesc) {
        this.interestTypeDesc = interestTypeDesc;
    }

    public void setLenderIconAddr(String lenderIconAddr) {
        this.lenderIconAddr = lenderIconAddr;
    }

    public void setLenderIdCardNo(String lenderIdCardNo) {
        this.lenderIdCardNo = lenderIdCardNo;
    }

    public void setLenderPhoneNumer(String lenderPhoneNumer) {
        this.lenderPhoneNumer = lenderPhoneNumer;
    }

    public void setLenderRealname(String lenderRealname) {
        this.lenderRealname = lenderRealname;
    }

    public void setLenderToken(String lenderToken) {
        this.lenderToken = lenderToken;
    }

    public void setLenderUnreadFlag(Integer lenderUnreadFlag) {
        this.lenderUnreadFlag = lenderUnreadFlag;
    }

    public void setLoanId(Integer loanId) {
        this.loanId = loanId;
    }

    public void setLoanPeriodDesc(String loanPeriodDesc) {
        this.loanPeriodDesc = loanPeriodDesc;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRealBorrowDate(String realBorrowDate) {
        this.realBorrowDate = realBorrowDate;
    }

    public void setRepayTypeDesc(String repayTypeDesc) {
        this.repayTypeDesc = repayTypeDesc;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSumCompensation(String sumCompensation) {
        this.sumCompensation = sumCompensation;
    }
}
