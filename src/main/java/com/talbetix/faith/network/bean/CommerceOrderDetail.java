/*
 * Describes one installment order. It carries the numeric and display IDs, the product image and
 * description, the price at purchase, two coupon texts, the service charge, the down payment, the
 * amount and count of installments, a link for the installment plan, the order state, the
 * per-period details, and an error code and message. Money amounts are strings, while counts and
 * IDs are ints. The class computes nothing from these values.
 */
package com.talbetix.faith.network.bean;

import java.util.ArrayList;

public class CommerceOrderDetail {
    /**
     * orderID is the numeric key and displayOrderID is a separate string form; the two are set
     * independently and nothing here keeps them in step.
     */
    private int orderID;
    private String displayOrderID;
    private String imageUrl;
    private String descript;
    private String priceWhenBuying;
    private String couponStr;
    private String priceOfService;
    private String downPaymentMoney;  //以首付支付的金额，也是以分期的首期。
    private String stagesMoney;//每一期还的钱
    /**
     * This is the count of installments; stagesMoney is a text amount per period, so any total has
     * to parse it first.
     */
    private int stagesNum;
    private String stagesUrl;
    /**
     * A second coupon text kept apart from couponStr; the class does not relate the two.
     */
    private String couponStr2;
    private int orderState;
    /**
     * The getter returns this list itself, so callers that change it change this order detail.
     */
    private ArrayList<InstallmentDetail> installmentDetailList;
    /**
     * Unlike the other response holders, errCode here is a primitive int, so an unset code reads 0
     * instead of null.
     */
    private int errCode;
    private String errString;

    public String getCouponStr() {
        return couponStr;
    }

    public String getCouponStr2() {
        return couponStr2;
    }

    public String getDescript() {
        return descript;
    }

    public String getDisplayOrderID() {
        return displayOrderID;
    }

    public String getDownPaymentMoney() {
        return downPaymentMoney;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ArrayList<InstallmentDetail> getInstallmentDetailList() {
        return installmentDetailList;
    }

    public int getOrderID() {
        return orderID;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getPriceOfService() {
        return priceOfService;
    }

    public String getPriceWhenBuying() {
        return priceWhenBuying;
    }

    public String getStagesMoney() {
        return stagesMoney;
    }

    public int getStagesNum() {
        return stagesNum;
    }

    public String getStagesUrl() {
        return stagesUrl;
    }

    public void setCouponStr(String couponStr) {
        this.couponStr = couponStr;
    }

    public void setCouponStr2(String couponStr2) {
        this.couponStr2 = couponStr2;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setDisplayOrderID(String displayOrderID) {
        this.displayOrderID = displayOrderID;
    }

    public void setDownPaymentMoney(String downPaymentMoney) {
        this.downPaymentMoney = downPaymentMoney;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInstallmentDetailList(ArrayList<InstallmentDetail> installmentDetailList) {
        this.installmentDetailList = installmentDetailList;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setPriceOfService(String priceOfService) {
        this.priceOfService = priceOfService;
    }

    public void setPriceWhenBuying(String priceWhenBuying) {
        this.priceWhenBuying = priceWhenBuying;
    }

    public void setStagesMoney(String stagesMoney) {
        this.stagesMoney = stagesMoney;
    }

    public void setStagesNum(int stagesNum) {
        this.stagesNum = stagesNum;
    }

    public void setStagesUrl(String stagesUrl) {
        this.stagesUrl = stagesUrl;
    }
}
