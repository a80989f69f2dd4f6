/*
 * Represents one fund record that also carries an operation result, so the same object can report
 * success or an error. The no-argument constructor marks it successful, taking the success code
 * from InitProperties.ErrCode and a Chinese success message. The two-argument constructor takes
 * any code and message. In both cases the data fields stay unset and are filled later through
 * setters. The class is Serializable, so each field must stay serializable.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public  class FundDetail implements Serializable{

    private   String createTime;

    private Integer errCode;

    private String errString;

    private   String imgUrl;

    private Integer  mode;

    private String money;

    private String remark;

    private  String resultMoney;

    /**
     * A primitive int, so unlike the boxed fields it defaults to 0 instead of null, and a stored 0
     * cannot be told apart from an unset id.
     */
    private int t_id;

    private String  title;

    private Integer type;

    private Integer userId;

    public FundDetail(){
        errCode = InitProperties.ErrCode.ID_OPERATE_SUCCESS;
        errString = "操作成功";
    }

    /**
     * Stores the given code and message as they are, null included, without checking them against
     * the InitProperties codes.
     */
    public FundDetail(Integer errCode,String errString){
        this.errCode=errCode;
        this.errString=errString;

    }
    public String getCreateTime() {
        return createTime;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getMode() {
        return mode;
    }

    public String getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }

    public String getResultMoney() {
        return resultMoney;
    }

    public int getT_id() {
        return t_id;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResultMoney(String resultMoney) {
        this.resultMoney = resultMoney;
    }

    public void setT_id(int t_id) {
        this.t_id = t_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
