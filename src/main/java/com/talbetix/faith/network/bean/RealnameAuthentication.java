/*
 * Carries a user's identity-verification data: email, real name, ID card number, three image
 * addresses for the ID card, the user id and token, a record id, and an error code and message.
 * The error pair is set in the field declarations to InitProperties' success code and a fixed
 * success message. Every new instance therefore reads as successful until setErrCode or
 * setErrString overwrite the pair. Other fields stay null, and id reads 0.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

//实名认证
public class RealnameAuthentication implements Serializable{
    private String email;
    /**
     * Set at declaration, so the success default applies through the implicit no-argument
     * constructor. Java deserialization restores this field from the stream instead of rerunning
     * the initialiser.
     */
    private Integer errCode = InitProperties.ErrCode.ID_OPERATE_SUCCESS;
    private String errString = "操作成功";
    /**
     * A primitive, so an unset record id reads as 0, while userId is boxed and reads null.
     */
    private int id;
    /**
     * The three image addresses are independent strings stored as given; nothing checks that they
     * are present or well formed.
     */
    private String idCardBackAddr;
    private String idCardBareheadedAddr;
    private String idCardFaceAddr;
    private String idCardNo;
    private String realname;
    private Integer userId;
    private String userToken;

    public String getEmail() {
        return this.email;
    }

    public Integer getErrCode() {
        return this.errCode;
    }

    public String getErrString() {
        return this.errString;
    }

    public int getId() {
        return this.id;
    }

    public String getIdCardBackAddr() {
        return this.idCardBackAddr;
    }

    public String getIdCardBareheadedAddr() {
        return this.idCardBareheadedAddr;
    }

    public String getIdCardFaceAddr() {
        return this.idCardFaceAddr;
    }

    public String getIdCardNo() {
        return this.idCardNo;
    }

    public String getRealname() {
        return this.realname;
    }

    public Integer getUserId() {
        return this.userId;
    }

    public String getUserToken() {
        return this.userToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdCardBackAddr(String idCardBackAddr) {
        this.idCardBackAddr = idCardBackAddr;
    }

    public void setIdCardBareheadedAddr(String idCardBareheadedAddr) {
        this.idCardBareheadedAddr = idCardBareheadedAddr;
    }

    public void setIdCardFaceAddr(String idCardFaceAddr) {
        this.idCardFaceAddr = idCardFaceAddr;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
