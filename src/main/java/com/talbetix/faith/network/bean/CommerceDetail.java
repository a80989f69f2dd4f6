/*
 * Holds the response for one product's detail page. It carries an error code and message, the
 * product ID and description, the carousel image URLs, the total price, the down-payment choices,
 * the per-period installment and interest entries, and the URLs for the parameter and detail
 * pages. The getters return the stored lists themselves, so changes made through a returned list
 * show up in this object.
 */
package com.talbetix.faith.network.bean;

import java.util.ArrayList;

public class CommerceDetail {
    /**
     * errCode is a boxed Integer, so a response with no code reads null, while commerceID, a
     * primitive, reads 0.
     */
    private Integer errCode;
    private String errString;

    private int commerceID;//详情所对应的商品ID
    private String descript;//详情中的描述信息


    private ArrayList<String> imageUrlArray;//轮播图片的url地址数组
    /**
     * Money values stay as the strings that were sent; no numeric handling happens here.
     */
    private String sumMoney;//商品总价
    /**
     * Each string in this list is one down-payment option; the class does not check that the
     * options fit within sumMoney.
     */
    private ArrayList<String> downPayment;//生成下拉框，用来判断用户需要支付的首付。
    private ArrayList<StagesInterest> stagesInterestList;//每一期的需要支付的分期和利息
    private String parameterUrl;//商品的参数详情
    private String detailUrl;//商品详情的图片url，请注意图片界面是web页面

    public int getCommerceID() {
        return commerceID;
    }

    public String getDescript() {
        return descript;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public ArrayList<String> getDownPayment() {
        return downPayment;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public ArrayList<String> getImageUrlArray() {
        return imageUrlArray;
    }

    public String getParameterUrl() {
        return parameterUrl;
    }

    public ArrayList<StagesInterest> getStagesInterestList() {
        return stagesInterestList;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public void setCommerceID(int commerceID) {
        this.commerceID = commerceID;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setDownPayment(ArrayList<String> downPayment) {
        this.downPayment = downPayment;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setImageUrlArray(ArrayList<String> imageUrlArray) {
        this.imageUrlArray = imageUrlArray;
    }

    public void setParameterUrl(String parameterUrl) {
        this.parameterUrl = parameterUrl;
    }

    public void setStagesInterestList(ArrayList<StagesInterest> stagesInterestList) {
        this.stagesInterestList = stagesInterestList;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }
}
