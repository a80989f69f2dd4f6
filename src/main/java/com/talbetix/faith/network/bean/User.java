/*
 * Holds one user's profile as a serializable bean: the account, student and white-collar review
 * states, level descriptions, money figures, ry and yxb ids and tokens, and an errCode and
 * errString pair giving the request result. Every field has a plain getter and setter with no
 * validation or conversion. The no-argument constructor marks the bean as successful, and the
 * two-argument one carries a given code and message.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * 账户状态
     */
    public static final int ACCOUNTSTATIS_CARDID = 4;
    /**
     * Values 0 to 3 repeat in the student and white-collar groups below, so a bare 2 means passed
     * only once you know which status field it came from. The value 4 above has no counterpart in
     * those groups or in the accountStatus field description.
     */
    public static final int ACCOUNTSTATIS_CHECKED_FAIL = 3; //审核不通过（可重新提交）
    public static final int ACCOUNTSTATIS_CHECKED_PASS = 2; //审核通过
    public static final int ACCOUNTSTATIS_CHECKING = 1;      //待审核
    public static final int ACCOUNTSTATIS_REGIST = 0;        //注册
    /**
     * 学生状态
     */
    public static final int STUDENTSTATIS_CHECKED_FAIL = 3; //审核不通过（可重新提交）
    /**
     * These are int while studentStatus is Integer, so comparing a null status with == unboxes it
     * and throws NullPointerException.
     */
    public static final int STUDENTSTATIS_CHECKED_PASS = 2; //审核通过
    public static final int STUDENTSTATIS_CHECKING = 1;      //待审核
    public static final int STUDENTSTATIS_REGIST = 0;        //注册
    /**
     * 白领状态
     */
    public static final int WHITECOLLARSTATUS_CHECKED_FAIL = 3; //审核不通过（可重新提交）
    /**
     * These use the same 0 to 3 numbering and are matched against whiteCollarStatus; nothing in
     * this class enforces that the field holds one of them.
     */
    public static final int WHITECOLLARSTATUS_CHECKED_PASS = 2; //审核通过
    public static final int WHITECOLLARSTATUS_CHECKING = 1;      //待审核
    public static final int WHITECOLLARSTATUS_REGIST = 0;        //注册
    /**
     * 用户账户状态，0-注册，1-待审核，2-审核通过,3--审核不通过(可重新提交)
     */

    private Integer accountStatus;
    /**
     * 综合等级
     */
    private Integer comprehensiveLevel;
    /**
     * 邀请好友等级
     */
    private String friendInviteLevelDesc;
    /**
     * 好友人数等级
     */
    private String friendsSumLevelDesc;
    /**
     * 头像URL
     */
    private String iconAddr;
    /**
     * 身份证号
     */
    private String idCardNo;
    /**
     * 总借款金额等级
     */
    private String lendMoneyLevelDesc;
    /**
     * 总借款次数等级
     */
    private String lendTimesLevelDesc;
    /**
     * 用户昵称
     */
    private String nickname;
    /**
     * 参与积分等级
     */
    private String participateLevelDesc;
    /**
     * Kept as a plain String and, not being transient, written out with the rest of the object
     * when it is serialized.
     */
    private String pwd;
    /**
     * 真实姓名
     */
    private String realname;
    /**
     * 真实姓名拼音
     */
    private String realnameSpell;
    /**
     * 红包
     */
    private String redbag;
    /**
     * Kept as the String it was set to; no date parsing happens in this class.
     */
    private String regTime;
    /**
     * 剩余金额
     */
    private String remainMoney;
    /**
     * 融云Id
     */
    private String ryId;
    /**
     * 融云token
     */
    private String ryToken;
    /**
     * 个人签名
     */
    private String signature;
    /**
     * 用户学生状态，0-注册，1-待审核，2-审核通过，3--审核不通过(可重新提交)
     */
    private Integer studentStatus;
    /**
     * Primitive int, so an unset id reads as 0, while the Integer fields read as null.
     */
    private int t_id;
    /**
     * 总金额
     */
    private String totalMoney;
    /**
     * 用户认证状态
     */
    private Integer userStatus;
    /**
     * 用户名，登录账号
     */
    private String username;
    /**
     * 用户白领状态,0-注册，1-待审核，2-审核通过，3--审核不通过(可重新提交)
     */
    private Integer whiteCollarStatus;
    /**
     * The only field with an initializer: getYxbCookie returns an empty string rather than null
     * until setYxbCookie passes null.
     */
    private String yxbCookie = "";
    private String yxbId;
    private String yxbToken;
    private Integer errCode;
    private String errString;
    /**
     * Uses the success code InitProperties.ErrCode.ID_OPERATE_SUCCESS and its fixed escaped
     * message, so a bean built with new User() reports success until setErrCode changes it.
     */
    public User() {
        this.errCode = InitProperties.ErrCode.ID_OPERATE_SUCCESS;
        this.errString = "\u64cd\u4f5c\u6210\u529f";
    }

    /**
     * Sets only the code and message; every other field keeps its default: null, 0 for t_id and
     * empty for yxbCookie.
     */
    public User(Integer errCode, String errString) {
        this.errCode = errCode;
        this.errString = errString;
    }

    public Integer getAccountStatus() {
        return accountStatus;
    }

    public Integer getComprehensiveLevel() {
        return comprehensiveLevel;
    }

    /**
     * RequestListener.handleMessage looks this up by name through reflection. Renaming it or
     * getErrString makes that lookup throw, which skips the -9999 session handling but still
     * delivers the bean.
     */
    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public String getFriendInviteLevelDesc() {
        return friendInviteLevelDesc;
    }

    public String getFriendsSumLevelDesc() {
        return friendsSumLevelDesc;
    }

    public String getIconAddr() {
        return iconAddr;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getLendMoneyLevelDesc() {
        return lendMoneyLevelDesc;
    }

    public String getLendTimesLevelDesc() {
        return lendTimesLevelDesc;
    }

    public String getNickname() {
        return nickname;
    }

    public String getParticipateLevelDesc() {
        return participateLevelDesc;
    }

    public String getPwd() {
        return pwd;
    }

    public String getRealname() {
        return realname;
    }

    public String getRealnameSpell() {
        return realnameSpell;
    }

    public String getRedbag() {
        return redbag;
    }

    public String getRegTime() {
        return regTime;
    }

    public String getRemainMoney() {
        return remainMoney;
    }

    public String getRyId() {
        return ryId;
    }

    public String getRyToken() {
        return ryToken;
    }

    public String getSignature() {
        return signature;
    }

    public Integer getStudentStatus() {
        return studentStatus;
    }

    /**
     * A 0 here cannot be told apart from an id that was never set.
     */
    public int getT_id() {
        return t_id;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public String getUsername() {
        return username;
    }

    public Integer getWhiteCollarStatus() {
        return whiteCollarStatus;
    }

    public String getYxbCookie() {
        return yxbCookie;
    }

    public String getYxbId() {
        return yxbId;
    }

    public String getYxbToken() {
        return yxbToken;
    }

    /**
     * Accepts any Integer, including null and values outside the ACCOUNTSTATIS constants.
     */
    public void setAccountStatus(Integer accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setComprehensiveLevel(Integer comprehensiveLevel) {
        this.comprehensiveLevel = comprehensiveLevel;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setFriendInviteLevelDesc(String friendInviteLevelDesc) {
        this.friendInviteLevelDesc = friendInviteLevelDesc;
    }

    public void setFriendsSumLevelDesc(String friendsSumLevelDesc) {
        this.friendsSumLevelDesc = friendsSumLevelDesc;
    }

    public void setIconAddr(String iconAddr) {
        this.iconAddr = iconAddr;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setLendMoneyLevelDesc(String lendMoneyLevelDesc) {
        this.lendMoneyLevelDesc = lendMoneyLevelDesc;
    }

    public void setLendTimesLevelDesc(String lendTimesLevelDesc) {
        this.lendTimesLevelDesc = lendTimesLevelDesc;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setParticipateLevelDesc(String participateLevelDesc) {
        this.participateLevelDesc = participateLevelDesc;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRealnameSpell(String realnameSpell) {
        this.realnameSpell = realnameSpell;
    }

    public void setRedbag(String redbag) {
        this.redbag = redbag;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public void setRemainMoney(String remainMoney) {
        this.remainMoney = remainMoney;
    }

    public void setRyId(String ryId) {
        this.ryId = ryId;
    }

    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStudentStatus(Integer studentStatus) {
        this.studentStatus = studentStatus;
    }

    public void setT_id(int t_id) {
        this.t_id = t_id;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWhiteCollarStatus(Integer whiteCollarStatus) {
        this.whiteCollarStatus = whiteCollarStatus;
    }

    /**
     * Passing null replaces the empty-string default, after which getYxbCookie returns null.
     */
    public void setYxbCookie(String yxbCookie) {
        this.yxbCookie = yxbCookie;
    }

    public void setYxbId(String yxbId) {
        this.yxbId = yxbId;
    }

    public void setYxbToken(String yxbToken) {
        this.yxbToken = yxbToken;
    }
}
