/*
 * Carries a request to buy a product on installments: the product ID, the user token, the down
 * payment and its amount, the per-period amount, the number of periods and the interest. All
 * amounts are strings, and the class checks none of them, including whether they add up to any
 * price.
 */
package com.talbetix.faith.network.bean;

public class CommercePayment {

    private int commerceID;
    private String userToken;
    /**
     * downPayment and downPaymentMoney are two separate strings; nothing here derives one from the
     * other.
     */
    private String downPayment;
    private String stagesMoney;
    /**
     * This is a primitive int, so it reads 0 until set, unlike the string amounts, which read
     * null.
     */
    private int stagesNum;
    private String interest;
    private String downPaymentMoney;

    public int getCommerceID() {
        return commerceID;
    }

    public String getDownPayment() {
        return downPayment;
    }

    public String getDownPaymentMoney() {
        return downPaymentMoney;
    }

    public String getInterest() {
        return interest;
    }

    public String getStagesMoney() {
        return stagesMoney;
    }

    public int getStagesNum() {
        return stagesNum;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setCommerceID(int commerceID) {
        this.commerceID = commerceID;
    }

    public void setDownPayment(String downPayment) {
        this.downPayment = downPayment;
    }

    public void setDownPaymentMoney(String downPaymentMoney) {
        this.downPaymentMoney = downPaymentMoney;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setStagesMoney(String stagesMoney) {
        this.stagesMoney = stagesMoney;
    }

    public void setStagesNum(int stagesNum) {
        this.stagesNum = stagesNum;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }


}
