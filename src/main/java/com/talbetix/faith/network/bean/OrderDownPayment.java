/*
 * Holds the details of an order paid with a down payment: delivery address, contact name and
 * mobile, product descriptions and image, coupon, freight and disbursements. It also holds the
 * down-payment amount, the per-installment amount, the number of installments, and an error code
 * and message. Money values are strings, while orderID and stagesNum are primitives that read 0
 * when unset. Unlike several other beans in this package, it does not implement Serializable.
 * Accessors store and return values unchanged, with no computation or checks.
 */
package com.talbetix.faith.network.bean;

public class OrderDownPayment {
    /**
     * Accessors follow the field spelling exactly, so getAdress and setAdress define the bean
     * property adress; descripe and subDescripe work the same way.
     */
    private String adress;
    private String coupon;
    private String descripe;
    private String disbursements;
    private String downPaymentMoney;
    /**
     * Boxed and null by default; no success default is set here, unlike LoanCenter.
     */
    private Integer errCode;
    private String errString;
    private String freight;
    private String imageUrl;
    private String mobile;
    private String name;
    /**
     * A primitive, so an unset order id reads as 0.
     */
    private int orderID;
    /**
     * stagesMoney, stagesNum and downPaymentMoney are stored independently; nothing here checks
     * that they agree with each other.
     */
    private String stagesMoney;
    /**
     * A count of 0 or a negative count is accepted as is.
     */
    private int stagesNum;
    private String subDescripe;

    public String getAdress() {
        return adress;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getDescripe() {
        return descripe;
    }

    public String getDisbursements() {
        return disbursements;
    }

    public String getDownPaymentMoney() {
        return downPaymentMoney;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public String getFreight() {
        return freight;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getOrderID() {
        return orderID;
    }

    public String getStagesMoney() {
        return stagesMoney;
    }

    public int getStagesNum() {
        return stagesNum;
    }

    public String getSubDescripe() {
        return subDescripe;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setDescripe(String descripe) {
        this.descripe = descripe;
    }

    public void setDisbursements(String disbursements) {
        this.disbursements = disbursements;
    }

    public void setDownPaymentMoney(String downPaymentMoney) {
        this.downPaymentMoney = downPaymentMoney;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public void setStagesMoney(String stagesMoney) {
        this.stagesMoney = stagesMoney;
    }

    public void setStagesNum(int stagesNum) {
        this.stagesNum = stagesNum;
    }

    public void setSubDescripe(String subDescripe) {
        this.subDescripe = subDescripe;
    }
}
