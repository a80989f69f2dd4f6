/*
 * Serializable row of four strings: name, time, money and remark. Money and time stay strings, so
 * parsing or formatting happens in the caller.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class ProfitListItem implements Serializable {
    private String name;
    private String time;
    private String money;
    private String remark;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }
}
