/*
 * Serializable settings object with two text values, each holding a built-in default until a
 * setter replaces it.
 */
package com.talbetix.faith.bean;

import java.io.Serializable;

/**
 * 应用配置类
 *
 */
public class YxbControl implements Serializable{

    /**
     * A fixed value keeps serialized copies readable after the class changes in compatible ways.
     */
    private static final long serialVersionUID = 416530110294292864L;

    // 年化率
    private String annualPercentageRate = "5.40";
    // 是否显示第三方登录
    private String showThirdLogin = "0";

    public String getAnnualPercentageRate() {
        return annualPercentageRate;
    }

    public String getShowThirdLogin() {
        return showThirdLogin;
    }


    public void setAnnualPercentageRate(String annualPercentageRate) {
        this.annualPercentageRate = annualPercentageRate;
    }

    public void setShowThirdLogin(String showThirdLogin) {
        this.showThirdLogin = showThirdLogin;
    }
}
