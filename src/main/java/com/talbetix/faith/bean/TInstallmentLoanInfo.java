/*
 * Wraps a TInstallmentLoan with its remaining repayment count and a selection flag that starts
 * false.
 */
package com.talbetix.faith.bean;

import com.talbetix.faith.network.bean.TInstallmentLoan;

import java.io.Serializable;

public class TInstallmentLoanInfo implements Serializable { //用来封装选中的TInstallmentLoan
    public int count;//剩余还款期数
    public TInstallmentLoan tInstallmentLoan;
    public boolean isSelected = false;//是否被选中
}
