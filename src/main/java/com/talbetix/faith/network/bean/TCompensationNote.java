/*
 * Plain holder for a compensation entry, with money, date and confirmFlag all kept as Strings; the
 * class is not Serializable and its fields are package-private.
 */
package com.talbetix.faith.network.bean;

public class TCompensationNote {
    String money;
    String date;
    String confirmFlag;

    public TCompensationNote() {
    }

    /**
     * date is not a parameter, so it stays null until setDate is called.
     */
    public TCompensationNote(String money, String confirmFlag) {
        this.money = money;
        this.confirmFlag = confirmFlag;
    }

    public String getConfirmFlag() {
        return confirmFlag;
    }

    public String getDate() {
        return date;
    }

    public String getMoney() {
        return money;
    }

    public void setConfirmFlag(String confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Labels the output "Compensation" and prints confirmFlag without quotes, although it is a
     * String.
     */
    @Override
    public String toString() {
        return "Compensation{" +
                "money='" + money + '\'' +
                ", date='" + date + '\'' +
                ", confirmFlag=" + confirmFlag +
                '}';
    }
}
