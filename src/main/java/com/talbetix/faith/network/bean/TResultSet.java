/*
 * A general result: errCode and errString report the outcome, and resInteger or resString carry
 * the value. RequestInterface counts only errCode equal to 0 as success, so a null code is a
 * failure. resString has no setter, unlike the other three fields.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class TResultSet implements Serializable {
    private Integer errCode;
    private String errString;
    private Integer resInteger;
    private String resString;

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public Integer getResInteger() {
        return resInteger;
    }

    public String getResString() {
        return resString;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setResInteger(Integer resInteger) {
        this.resInteger = resInteger;
    }
}
