/*
 * Describes one user's membership in an activity: user and activity ids, nickname, gender, icon
 * address, status, join date and ry id/token, plus the usual errCode/errString pair. Every
 * constructor ends with showFlag set to SHOW. The no-arg one delegates to the error-pair
 * constructor, the (userId, nickname, status) one calls the no-arg one first, and the five-value
 * one sets it directly.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class TActivityMember implements Serializable {
    private int id;
    private Integer activityId;
    private Integer userId;
    private String nickname;
    private String gender;
    private String iconAddr;
    private Integer status;
    private String joinDate;
    private Integer showFlag;

    /**
     * ryId and ryToken are set only through their setters; no constructor fills them.
     */
    private String ryId;
    private String ryToken;

    private Integer errCode = InitProperties.ErrCode.ID_OPERATE_SUCCESS;
    private String errString = "操作成功";

    public TActivityMember() {
        // Passes the same values the field initializers already hold, so the only real effect of
        // this call is setting showFlag to SHOW.
        this(InitProperties.ErrCode.ID_OPERATE_SUCCESS, "操作成功");
    }

    /**
     * Runs this() first so that showFlag is SHOW before the three values are copied; id stays 0
     * and activityId stays null.
     */
    public TActivityMember(Integer userId, String nickname, Integer status) {
        this();
        this.userId = userId;
        this.nickname = nickname;
        this.status = status;
    }

    /**
     * id is unboxed into the int field, so a null id throws NullPointerException; errCode and
     * errString keep their success defaults.
     */
    public TActivityMember(Integer id, Integer activityId, Integer userId, String nickname, Integer status) {
        this.id = id;
        this.activityId = activityId;
        this.userId = userId;
        this.nickname = nickname;
        this.status = status;
        this.showFlag = InitProperties.Status.ShowFlag.SHOW;
    }

    public TActivityMember(Integer errCode, String errString) {
        this.errCode = errCode;
        this.errString = errString;
        this.showFlag = InitProperties.Status.ShowFlag.SHOW;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public String getGender() {
        return gender;
    }

    public String getIconAddr() {
        return iconAddr;
    }

    public int getId() {
        return id;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRyId() {
        return ryId;
    }

    public String getRyToken() {
        return ryToken;
    }

    public Integer getShowFlag() {
        return showFlag;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIconAddr(String iconAddr) {
        this.iconAddr = iconAddr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRyId(String ryId) {
        this.ryId = ryId;
    }

    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }

    public void setShowFlag(Integer showFlag) {
        this.showFlag = showFlag;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
