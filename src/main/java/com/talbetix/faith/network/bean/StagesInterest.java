/*
 * Pairs an installment count with an interest value held as text. stagesNum reads 0 and interest
 * reads null until set, and nothing checks the two values against each other.
 */
package com.talbetix.faith.network.bean;

public class StagesInterest {
    private String interest;
    private int stagesNum;

    public String getInterest() {
        return this.interest;
    }

    public int getStagesNum() {
        return this.stagesNum;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setStagesNum(int stagesNum) {
        this.stagesNum = stagesNum;
    }
}
