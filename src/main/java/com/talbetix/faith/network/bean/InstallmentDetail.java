/*
 * Holds one installment entry: an int id, state and repayment flag, plus a date and three money
 * amounts kept as Strings, each read and written through a plain getter and setter. It implements
 * Serializable, and all its fields are primitives or Strings, which Java serialization writes
 * directly.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class InstallmentDetail implements Serializable {
    /**
     * The three int fields start at 0 until set, while the String fields start null.
     */
    private int installmentDetailID;
    private String dateTime;
    private String money;
    private String moneyDispaly;
    private int hasAlreadyRepayment;
    private int installmentState;
    private String moneyOverdue;

    public String getDateTime() {
        return dateTime;
    }

    public int getHasAlreadyRepayment() {
        return hasAlreadyRepayment;
    }

    public int getInstallmentDetailID() {
        return installmentDetailID;
    }

    public int getInstallmentState() {
        return installmentState;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneyDispaly() {
        return moneyDispaly;
    }

    public String getMoneyOverdue() {
        return moneyOverdue;
    }

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public void setHasAlreadyRepayment(int hasAlreadyRepayment) {
		this.hasAlreadyRepayment = hasAlreadyRepayment;
	}

    /**
     * The parameter name differs from the field, but the value is stored unchanged as
     * installmentDetailID.
     */
    public void setInstallmentDetailID(int listNumber) {
        this.installmentDetailID = listNumber;
    }

    public void setInstallmentState(int installmentState) {
        this.installmentState = installmentState;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoneyDispaly(String moneyDispaly) {
        this.moneyDispaly = moneyDispaly;
    }

    public void setMoneyOverdue(String moneyOverdue) {
        this.moneyOverdue = moneyOverdue;
    }
}
