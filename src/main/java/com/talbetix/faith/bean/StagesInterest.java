/*
 * Plain holder pairing an installment count with its interest, which is kept as text rather than
 * as a number.
 */
package com.talbetix.faith.bean;

public class StagesInterest {

    /**
     * 期数
     */
    private int stagesNum;
    /**
     * 利息
     */
    private String interest;

    public String getInterest() {
        return interest;
    }

    public int getStagesNum() {
        return stagesNum;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setStagesNum(int stagesNum) {
        this.stagesNum = stagesNum;
    }
}
