/*
 * Holds one user's entry in a credit ranking: name, icon, rank id and title, friend flag, level,
 * score and signature, plus the errCode/errString pair. Two nested enums supply the display labels
 * for ranking categories and rank titles. The prefix constants repeat the opening text of the
 * category labels. rankTitle and the other ranking fields are Strings, so nothing here ties them
 * to the enums.
 */
package com.talbetix.faith.network.bean;

import java.io.Serializable;

public class TCreditCenter implements Serializable {

    private Integer errCode = InitProperties.ErrCode.ID_OPERATE_SUCCESS;
    private String errString = "操作成功";
    /**
     * Primitive int id, which is 0 when unset; userId and friendFlag are Integers and may be null.
     */
    private int id;
    private Integer userId;
    private String realName;
    private String iconAddr;
    private String rankId;
    private String rankTitle;
    private Integer friendFlag;
    private String level;
    private String score;
    private String signature;

    /**
     * Each constant carries a Chinese ranking name, and toString returns that name rather than the
     * identifier. CreditRankCategory.LEND_MONEY_RANK prints as "土豪榜", while name() still gives
     * "LEND_MONEY_RANK".
     */
    public enum CreditRankCategory {
        LEND_MONEY_RANK("土豪榜"),
        FRIENDS_SUM_RANK("人缘榜"),
        FRIEND_INVITE_RANK("号召力榜"),
        LEND_TIMES_RANK("义气榜"),
        PARTICIPATE_RANK("活跃度"),
        DISHONEST_TIMES_LIST("失信榜");

        private String nCreditRankCategory;

        CreditRankCategory(String rankCategory) {
            this.nCreditRankCategory = rankCategory;
        }

        @Override
        public String toString() {
            // String.valueOf turns a null label into the text "null" instead of throwing; every
            // constant here passes a non-null label.
            return String.valueOf(nCreditRankCategory);
        }
    }

    /**
     * RANK_1 to RANK_20 keep their declared order, so ordinal() is the rank number minus one
     * (RANK_3.ordinal() is 2); toString returns the title text.
     */
    public enum  CreditRankTitle {
        RANK_1("大元帅"),
        RANK_2("元帅"),
        RANK_3("大将"),
        RANK_4("上将"),
        RANK_5("中将"),
        RANK_6("少将"),
        RANK_7("大校"),
        RANK_8("上校"),
        RANK_9("中校"),
        RANK_10("少校"),
        RANK_11("大尉"),
        RANK_12("上尉"),
        RANK_13("中尉"),
        RANK_14("少尉"),
        RANK_15("准尉"),
        RANK_16("士官"),
        RANK_17("军士长"),
        RANK_18("专业军士"),
        RANK_19("军士"),
        RANK_20("大士");

        private String nCreditRankTitle;

        CreditRankTitle(String rankTitle) {
            this.nCreditRankTitle = rankTitle;
        }

        @Override
        public String toString() {
            return String.valueOf(nCreditRankTitle);
        }
    }


    /**
     * Each prefix is the start of one category label: "人缘" begins FRIENDS_SUM_RANK's "人缘榜", and
     * "活跃" begins PARTICIPATE_RANK's "活跃度".
     */
    public static final String FRIENDS_SUM_RANK_PREFIX = "人缘";
    public static final String LEND_MONEY_RANK_PREFIX = "土豪";
    public static final String LEND_TIMES_RANK_PREFIX = "义气";
    public static final String PARTICIPATE_RANK_PREFIX = "活跃";
    public static final String DISHONEST_TIMES_PREFIX = "失信";
    public static final String FRIEND_INVITE_RANK_PREFIX = "号召力";


    public TCreditCenter() {
    }

    public TCreditCenter(int id, Integer userId, String realName, String iconAddr, String rankId, String rankTitle,
                         Integer friendFlag, String level, String score, String signature) {
        // this() adds nothing beyond the field initializers, so errCode and errString keep the
        // success defaults.
        this();
        this.id = id;
        this.userId = userId;
        this.realName = realName;
        this.iconAddr = iconAddr;
        this.rankId = rankId;
        this.rankTitle = rankTitle;
        this.friendFlag = friendFlag;
        this.level = level;
        this.score = score;
        this.signature = signature;
    }

    /**
     * Error-reply constructor: it sets only the code and message, leaving every ranking field null
     * and id at 0.
     */
    public TCreditCenter(Integer errCode, String errString) {
        this.errCode = errCode;
        this.errString = errString;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public String getErrString() {
        return errString;
    }

    public Integer getFriendFlag() {
        return friendFlag;
    }

    public String getIconAddr() {
        return iconAddr;
    }

    public int getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getRankId() {
        return rankId;
    }

    public String getRankTitle() {
        return rankTitle;
    }

    public String getRealName() {
        return realName;
    }

    public String getScore() {
        return score;
    }

    public String getSignature() {
        return signature;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setErrString(String errString) {
        this.errString = errString;
    }

    public void setFriendFlag(Integer friendFlag) {
        this.friendFlag = friendFlag;
    }

    public void setIconAddr(String iconAddr) {
        this.iconAddr = iconAddr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public void setRankTitle(String rankTitle) {
        this.rankTitle = rankTitle;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
