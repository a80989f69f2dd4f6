/*
 * Carries one repayment operation on an existing loan: the user ID and token, the loan's main ID,
 * the periods involved packed into one string, the total money and the kind of operation. The
 * six-argument constructor sets every field except repayType, which only its setter fills.
 * toString renders the fields as a single line of text.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class CgLoan implements Serializable {
    private Integer userId;
    private String yxbToken;
    private Integer mainId; //借款mainid
    /**
     * All periods are packed into one String; the class neither splits nor checks it, so its
     * format is set by whoever fills it.
     */
    private String periodNoList; //借款期数集合
    private String totalMoney; //借款总额
    private Integer repayType;//还款形式
    private Integer operationType;//操作类型


    public CgLoan() {
    }

    /**
     * repayType is not a parameter here and stays null until setRepayType is called.
     */
    public CgLoan(Integer userId, String yxbToken, Integer mainId, String periodNoList, String totalMoney,
                  Integer operationType) {
        super();
        this.userId = userId;
        this.yxbToken = yxbToken;
        this.mainId = mainId;
        this.periodNoList = periodNoList;
        this.totalMoney = totalMoney;
        this.operationType = operationType;
    }

    public Integer getMainId() {
        return mainId;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public String getPeriodNoList() {
        return periodNoList;
    }

    public Integer getRepayType() {
        return repayType;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getYxbToken() {
        return yxbToken;
    }

    public void setMainId(Integer mainId) {
        this.mainId = mainId;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setPeriodNoList(String periodNoList) {
        this.periodNoList = periodNoList;
    }

    public void setRepayType(Integer repayType) {
        this.repayType = repayType;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setYxbToken(String yxbToken) {
        this.yxbToken = yxbToken;
    }

    @Override
    public String toString() {
        // Produces text such as CgLoan{userId=5, yxbToken='t', mainId=9, periodNoList=p,
        // totalMoney='100', operationType=1}. Only yxbToken and totalMoney are quoted, and
        // repayType is left out.
        return "CgLoan{" +
                "userId=" + userId +
                ", yxbToken='" + yxbToken + '\'' +
                ", mainId=" + mainId +
                ", periodNoList=" + periodNoList +
                ", totalMoney='" + totalMoney + '\'' +
                ", operationType=" + operationType +
                '}';
    }
}
