/*
 * Represents one loan between a lender and a borrower together with an error code and message, so
 * the same object can carry loan data or an operation result. The no-argument constructor presets
 * errCode to the InitProperties success code and a fixed message, while the two-argument
 * constructor sets only that pair. The copy constructor builds a new loan in its initial applying
 * state from selected fields of another, resetting status, flags and messages to defaults.
 * getMainStatus ignores the stored mainStatus and derives a category from status through
 * getMainStatusByLoanStatus, and toString prints many fields in one line.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Implements Serializable, so when an instance is written, every field value, including the
 * elements of installmentList and compensationNoteList, must itself be serializable.
 */
public class Loan implements Serializable {
    /**
     * Primitive, so it reads 0 until setT_id is called.
     */
    private int t_id;
    private Integer errCode;
    private String errString;

    /**
     * Party ids are Integer and may be null. The copy constructor passes them over unchanged, null
     * included.
     */
    private Integer lenderId;
    private Integer borrowerId;
    private String createDate;
    /**
     * Written by setMainStatus and printed by toString, but getMainStatus never reads it.
     */
    private Integer mainStatus;
    private Integer status;
    private String lastModifyDate;
    /**
     * Amounts such as money, interest and needRepayMoney are kept as Strings, and the copy
     * constructor replaces a null or empty one with "0".
     */
    private String money;
    private Integer interestType;
    private String interest;
    private String needRepayMoney;
    private String note;
    private String expectBorrowDate;
    private String realBorrowDate;
    private String expectRepayDate;
    /**
     * The copy constructor copies loanPeriod and repayType as they are, null included. Unlike the
     * money strings, they get no default.
     */
    private Integer loanPeriod;
    private Integer repayType;
    /**
     * loanType and useBankRate are primitive ints. They read 0 until set, and the copy constructor
     * does not carry them over.
     */
    private int loanType;
    private int useBankRate;

    /**
     * Integer flags holding InitProperties codes. They stay null after the no-argument constructor
     * until set.
     */
    private Integer lenderUnreadFlag;
    private Integer borrowerUnreadFlag;
    private String friendRealname;
    private String friendUsername;
    private String friendIconAddr;
    private String borrowerMessage;
    private String lenderMessage;
    private Integer messageFlag;
    private Integer borrowerShowFlag;
    private Integer lenderShowFlag;
    /**
     * installmentDetail and installmentList are separate fields with separate setters, and nothing
     * in this class keeps them consistent with each other.
     */
    private String installmentDetail;
    private String installmentDesc;
    private List<TInstallmentLoan> installmentList;
    private String chatId;
    private String chatName;

    private String yxbToken;
    private Integer operationType;//操作类型

    private String closeDate;//逾期关闭时间

    private Integer delayFlag;//展期标记
    private Integer postponePeriod;//展期借款期限

    private String currentCompensation;//当前补偿金额
    private String sumCompensation;//总补偿金额
    /**
     * The text form and compensationNoteList are set independently, and neither is derived from
     * the other here.
     */
    private String compensationNoteListStr;
    private List<TCompensationNote> compensationNoteList;//补偿记录
    private Integer prepaymentId;//提前还的中间借条id
    private Integer dishonestFlag;//是否失信

    private Integer loanFriendType;//好友关系
    private String phoneNumberOfAddressBook;//通讯录好友的当前用户侧的电话号码

    /**
     * Presets the success code and a fixed message, so the object reads as a successful result
     * unless errCode and errString are changed later. Every loan field stays null or 0.
     */
    public Loan() {
        errCode = InitProperties.ErrCode.ID_OPERATE_SUCCESS;
        errString = "\u64cd\u4f5c\u6210\u529f";
    }

    /**
     * Builds an error-only result. Every loan field stays null or 0, and errCode is not defaulted
     * to success.
     */
    public Loan(Integer errCode, String errString) {
        this.errCode = errCode;
        this.errString = errString;
    }

    /**
     * Calls this() first so the copy starts with the success errCode and message. It copies
     * lenderId, borrowerId, expectBorrowDate, loanPeriod, interestType, repayType, yxbToken and
     * operationType as they are. Every other field, such as createDate, note, realBorrowDate,
     * expectRepayDate, the chat, installment and compensation fields, is left at its default
     * rather than copied. A null source throws NullPointerException at its first getter.
     */
    public Loan(Loan loan) {
        this();
        this.t_id = 0; //新生成的借条，id一律设置为0
        this.lenderId = loan.getLenderId();
        this.borrowerId = loan.getBorrowerId();
        // StringUtils.isEmpty is true for both null and "", so either gives "0". For example, a
        // source money of "" becomes "0" and "150" stays "150", while " " is not empty and is
        // copied as is.
        this.money = StringUtils.isEmpty(loan.getMoney()) ? "0" : loan.getMoney();
        this.lenderUnreadFlag = InitProperties.Status.UnreadFlag.UNREAD;//默认设为未读状态
        this.borrowerUnreadFlag = InitProperties.Status.UnreadFlag.READ;//默认设为已读状态
        this.expectBorrowDate = loan.getExpectBorrowDate();
        this.loanPeriod = loan.getLoanPeriod();
        this.interest = StringUtils.isEmpty(loan.getInterest()) ? "0" : loan.getInterest();
        this.interestType = loan.getInterestType();
        this.repayType = loan.getRepayType();
        this.status = InitProperties.Status.Loan.APPLYING_NEEDCONFIRM;//默认申请状态
        // Both sides are shown the new loan, messageFlag starts hidden, and both message texts
        // start empty rather than null.
        this.borrowerShowFlag = this.lenderShowFlag = InitProperties.Status.ShowFlag.SHOW;
        this.messageFlag = InitProperties.Status.ShowFlag.HIDDEN;
        this.lenderMessage = "";
        this.borrowerMessage = "";
        this.needRepayMoney = StringUtils.isEmpty(loan.getNeedRepayMoney()) ? "0" : loan.getNeedRepayMoney();
        this.yxbToken = loan.getYxbToken();
        this.operationType = loan.getOperationType();
        // A new loan starts with delayFlag set to the on-time value and postponePeriod set to 0
        // rather than null.
        this.delayFlag = InitProperties.Status.DelayFlag.ONTIME;
        this.postponePeriod = 0;
    }

    public int getT_id() {
        return t_id;
    }

    public void setT_id(int t_id) {
        this.t_id = t_id;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public String getErrString() {
        return errString;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public Integer getLenderId() {
        return lenderId;
    }

    public void setLenderId(Integer lenderId) {
        this.lenderId = lenderId;
    }

    public Integer getBorrowerId() {
        return borrowerId;
    }

    public void setBorrowerId(Integer borrowerId) {
        this.borrowerId = borrowerId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Recomputes from status on each call, so setMainStatus does not change what this returns. For
     * example, after setStatus with NEEDRECEIVE it returns the NEEDREPAY category whatever
     * mainStatus holds.
     */
    public Integer getMainStatus() {
        return getMainStatusByLoanStatus(status);
    }

    /**
     * Affects only the stored field that toString prints, not getMainStatus.
     */
    public void setMainStatus(Integer mainStatus) {
        this.mainStatus = mainStatus;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Also changes what getMainStatus returns, because the category is derived from status on
     * every call.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Maps a detailed status to one of three categories. APPLYING_NEEDCONFIRM,
     * APPLYING_NEEDCONFIRM_NEEDAGREE_BYBORROWER, APPLYING_NEEDPAY and OFFLINE_LENDMONEY_CONFIRM
     * give APPLYING. NEEDREPAY, MODIFY_AFTERLEND_NEEDCONFIRM_BYLENDER and NEEDRECEIVE give
     * NEEDREPAY. Anything else gives HISTORY. Because equals is called on the constants, a null
     * argument raises no exception and falls through to HISTORY.
     */
    private static Integer getMainStatusByLoanStatus(Integer loanStatus) {
        return InitProperties.Status.Loan.APPLYING_NEEDCONFIRM.equals(loanStatus)
                || InitProperties.Status.Loan.APPLYING_NEEDCONFIRM_NEEDAGREE_BYBORROWER.equals(loanStatus)
                || InitProperties.Status.Loan.APPLYING_NEEDPAY.equals(loanStatus)
                || InitProperties.Status.Loan.OFFLINE_LENDMONEY_CONFIRM.equals(loanStatus)
                ? InitProperties.StatusCategory.TLoan.APPLYING :
                InitProperties.Status.Loan.NEEDREPAY.equals(loanStatus)
                        || InitProperties.Status.Loan.MODIFY_AFTERLEND_NEEDCONFIRM_BYLENDER.equals(loanStatus)
                        || InitProperties.Status.Loan.NEEDRECEIVE.equals(loanStatus)

                ? InitProperties.StatusCategory.TLoan.NEEDREPAY :
                InitProperties.StatusCategory.TLoan.HISTORY;
    }

    public String getLastModifyDate() {
        return lastModifyDate;
    }

    public void setLastModifyDate(String lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public Integer getInterestType() {
        return interestType;
    }

    public void setInterestType(Integer interestType) {
        this.interestType = interestType;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getNeedRepayMoney() {
        return needRepayMoney;
    }

    public void setNeedRepayMoney(String needRepayMoney) {
        this.needRepayMoney = needRepayMoney;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getExpectBorrowDate() {
        return expectBorrowDate;
    }

    public void setExpectBorrowDate(String expectBorrowDate) {
        this.expectBorrowDate = expectBorrowDate;
    }

    public String getRealBorrowDate() {
        return realBorrowDate;
    }

    public void setRealBorrowDate(String realBorrowDate) {
        this.realBorrowDate = realBorrowDate;
    }

    public String getExpectRepayDate() {
        return expectRepayDate;
    }

    public void setExpectRepayDate(String expectRepayDate) {
        this.expectRepayDate = expectRepayDate;
    }

    public Integer getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(Integer loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public Integer getRepayType() {
        return repayType;
    }

    public void setRepayType(Integer repayType) {
        this.repayType = repayType;
    }

    public int getLoanType() {
        return loanType;
    }

    public void setLoanType(int loanType) {
        this.loanType = loanType;
    }

    public int getUseBankRate() {
        return useBankRate;
    }

    public void setUseBankRate(int useBankRate) {
        this.useBankRate = useBankRate;
    }

    public Integer getLenderUnreadFlag() {
        return lenderUnreadFlag;
    }

    public void setLenderUnreadFlag(Integer lenderUnreadFlag) {
        this.lenderUnreadFlag = lenderUnreadFlag;
    }

    public Integer getBorrowerUnreadFlag() {
        return borrowerUnreadFlag;
    }

    public void setBorrowerUnreadFlag(Integer borrowerUnreadFlag) {
        this.borrowerUnreadFlag = borrowerUnreadFlag;
    }

    public String getFriendRealname() {
        return friendRealname;
    }

    public void setFriendRealname(String friendRealname) {
        this.friendRealname = friendRealname;
    }

    public String getFriendUsername() {
        return friendUsername;
    }

    public void setFriendUsername(String friendUsername) {
        this.friendUsername = friendUsername;
    }

    public String getFriendIconAddr() {
        return friendIconAddr;
    }

    public void setFriendIconAddr(String friendIconAddr) {
        this.friendIconAddr = friendIconAddr;
    }

    public String getBorrowerMessage() {
        return borrowerMessage;
    }

    public void setBorrowerMessage(String borrowerMessage) {
        this.borrowerMessage = borrowerMessage;
    }

    public String getLenderMessage() {
        return lenderMessage;
    }

    public void setLenderMessage(String lenderMessage) {
        this.lenderMessage = lenderMessage;
    }

    public Integer getMessageFlag() {
        return messageFlag;
    }

    public void setMessageFlag(Integer messageFlag) {
        this.messageFlag = messageFlag;
    }

    public Integer getBorrowerShowFlag() {
        return borrowerShowFlag;
    }

    public void setBorrowerShowFlag(Integer borrowerShowFlag) {
        this.borrowerShowFlag = borrowerShowFlag;
    }

    public Integer getLenderShowFlag() {
        return lenderShowFlag;
    }

    public void setLenderShowFlag(Integer lenderShowFlag) {
        this.lenderShowFlag = lenderShowFlag;
    }

    public String getInstallmentDetail() {
        return installmentDetail;
    }

    public String getInstallmentDesc() {
        return installmentDesc;
    }

    public void setInstallmentDesc(String installmentDesc) {
        this.installmentDesc = installmentDesc;
    }

    public void setInstallmentDetail(String installmentDetail) {
        this.installmentDetail = installmentDetail;
    }

    public List<TInstallmentLoan> getInstallmentList() {
        return installmentList;
    }

    /**
     * Stores the caller's list reference, and the getter returns that same list, so nothing here
     * copies it.
     */
    public void setInstallmentList(List<TInstallmentLoan> installmentList) {
        this.installmentList = installmentList;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getYxbToken() {
        return yxbToken;
    }

    public void setYxbToken(String yxbToken) {
        this.yxbToken = yxbToken;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public Integer getDelayFlag() {
        return delayFlag;
    }

    public void setDelayFlag(Integer delayFlag) {
        this.delayFlag = delayFlag;
    }

    public Integer getPostponePeriod() {
        return postponePeriod;
    }

    public void setPostponePeriod(Integer postponePeriod) {
        this.postponePeriod = postponePeriod;
    }

    public String getCurrentCompensation() {
        return currentCompensation;
    }

    public void setCurrentCompensation(String currentCompensation) {
        this.currentCompensation = currentCompensation;
    }

    public String getSumCompensation() {
        return sumCompensation;
    }

    public void setSumCompensation(String sumCompensation) {
        this.sumCompensation = sumCompensation;
    }

    public String getCompensationNoteListStr() {
        return compensationNoteListStr;
    }

    public void setCompensationNoteListStr(String compensationNoteListStr) {
        this.compensationNoteListStr = compensationNoteListStr;
    }

    public List<TCompensationNote> getCompensationNoteList() {
        return compensationNoteList;
    }

    public void setCompensationNoteList(List<TCompensationNote> compensationNoteList) {
        this.compensationNoteList = compensationNoteList;
    }

    public Integer getLoanFriendType() {
        return loanFriendType;
    }

    public void setLoanFriendType(Integer loanFriendType) {
        this.loanFriendType = loanFriendType;
    }

    public Integer getDishonestFlag() {
        return dishonestFlag;
    }

    public void setDishonestFlag(Integer dishonestFlag) {
        this.dishonestFlag = dishonestFlag;
    }

    public Integer getPrepaymentId() {
        return prepaymentId;
    }

    public void setPrepaymentId(Integer prepaymentId) {
        this.prepaymentId = prepaymentId;
    }

    public String getPhoneNumberOfAddressBook() {
        return phoneNumberOfAddressBook;
    }

    public void setPhoneNumberOfAddressBook(String phoneNumberOfAddressBook) {
        this.phoneNumberOfAddressBook = phoneNumberOfAddressBook;
    }

    /**
     * Labels the output TLoan and prints t_id as id. It prints the stored mainStatus field, not
     * the value getMainStatus derives, so the two can differ. loanType, useBankRate, closeDate,
     * prepaymentId, dishonestFlag, loanFriendType and phoneNumberOfAddressBook are left out. The
     * lists are rendered through their own toString, and null fields print as null.
     */
    @Override
    public String toString() {
        return "TLoan{" +
                "id=" + t_id +
                ", errCode=" + errCode +
                ", errString='" + errString + '\'' +
                ", borrowerId=" + borrowerId +
                ", lenderId=" + lenderId +
                ", createDate='" + createDate + '\'' +
                ", mainStatus=" + mainStatus +
                ", status=" + status +
                ", lastModifyDate='" + lastModifyDate + '\'' +
                ", money='" + money + '\'' +
                ", interestType=" + interestType +
                ", interest='" + interest + '\'' +
                ", needRepayMoney='" + needRepayMoney + '\'' +
                ", note='" + note + '\'' +
                ", expectBorrowDate='" + expectBorrowDate + '\'' +
                ", realBorrowDate='" + realBorrowDate + '\'' +
                ", expectRepayDate='" + expectRepayDate + '\'' +
                ", loanPeriod=" + loanPeriod +
                ", repayType=" + repayType +
                ", borrowerUnreadFlag=" + borrowerUnreadFlag +
                ", lenderUnreadFlag=" + lenderUnreadFlag +
                ", friendRealname='" + friendRealname + '\'' +
                ", friendUsername='" + friendUsername + '\'' +
                ", friendIconAddr='" + friendIconAddr + '\'' +
                ", borrowerMessage='" + borrowerMessage + '\'' +
                ", lenderMessage='" + lenderMessage + '\'' +
                ", messageFlag=" + messageFlag +
                ", borrowerShowFlag=" + borrowerShowFlag +
                ", lenderShowFlag=" + lenderShowFlag +
                ", installmentDetail='" + installmentDetail + '\'' +
                ", installmentDesc='" + installmentDesc + '\'' +
                ", installmentList=" + installmentList +
                ", chatId='" + chatId + '\'' +
                ", chatName='" + chatName + '\'' +
                ", yxbToken='" + yxbToken + '\'' +
                ", operationType=" + operationType +
                ", delayFlag=" + delayFlag +
                ", postponePeriod=" + postponePeriod +
                ", currentCompensation='" + currentCompensation + '\'' +
                ", sumCompensation='" + sumCompensation + '\'' +
                ", compensationNoteListStr='" + compensationNoteListStr + '\'' +
                ", compensationNoteList=" + compensationNoteList +
                '}';
    }
}
