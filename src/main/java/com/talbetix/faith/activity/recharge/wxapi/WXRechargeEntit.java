/*
 * Seven string fields of a prepay order, exposed through getters only. With no setters or
 * constructor, values reach the private fields only by reflection, as field-writing JSON mappers
 * do.
 */
package com.talbetix.faith.activity.recharge.wxapi;

/**
 * 微信充值预支付订单(wechatrecharge.jsp 返回的JSON)
 */
public class WXRechargeEntit {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
