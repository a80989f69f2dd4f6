/*
 * Carries a short profile of a user (avatar, nickname, signature, ids and a friend flag) with the
 * errCode and errString result pair. It is a serializable bean with only getters and setters and
 * no constructor, so errCode starts as null and not as a success value.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class UserBriefInfo implements Serializable {
    /**
     * 错误码
     */
    private Integer errCode;
    /**
     * 详细信息
     */
    private String errString;
    /**
     * 头像
     */
    private String imageUrl;
    /**
     * 用户是否是好友
     */
    private int isFriend;
    private String loginNum;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 用户个性签名
     */
    private String signingMessages;
    /**
     * 用户id
     */
    private Integer userID;
    private String yxbUserID;

    /**
     * Null until set. RequestListener's switch on this value would unbox null and throw, which
     * skips its -9999 check but still delivers the object.
     */
    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * An int flag, 0 until set; this class gives no meaning to any value.
     */
    public int getIsFriend() {
        return isFriend;
    }

    public String getLoginNum() {
        return loginNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSigningMessages() {
        return signingMessages;
    }

    public Integer getUserID() {
        return userID;
    }

    public String getYxbUserID() {
        return yxbUserID;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public void setLoginNum(String loginNum) {
        this.loginNum = loginNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSigningMessages(String signingMessages) {
        this.signingMessages = signingMessages;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public void setYxbUserID(String yxbUserID) {
        this.yxbUserID = yxbUserID;
    }
}
