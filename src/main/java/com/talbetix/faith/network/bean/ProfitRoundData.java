/*
 * Serializable holder of four strings exposed only through getters; the class itself gives them no
 * meaning.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class ProfitRoundData implements Serializable {
    private String str1;
    private String str2;
    private String str3;
    private String str4;

    public String getStr1() {
        return str1;
    }

    public String getStr2() {
        return str2;
    }

    public String getStr3() {
        return str3;
    }

    public String getStr4() {
        return str4;
    }
}
