/*
 * Serializable record of an int state, a name and a description; state reads 0 when never set.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class TLoanIndexPersonRank implements Serializable {
    private int state;
    private String name;
    private String descrString;

    public int getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getDescrString() {
        return descrString;
    }
}
