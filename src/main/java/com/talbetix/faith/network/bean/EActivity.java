/*
 * Groups the enumerations used for activities: commands, fee and pay options, list filters,
 * visibility, message groups and a numeric status. Each nested enum stores one value per constant,
 * fixed in its private constructor, and overrides toString to return that value instead of the
 * constant name. Printing or concatenating a constant therefore yields the Chinese label, while
 * name() and valueOf(String) still work on the Java constant names. The outer class has no members
 * of its own and serves only as a namespace.
 */
package com.talbetix.faith.network.bean;

public class EActivity {
    public enum ActCommand {
        /**
         * Declaration order fixes ordinal(), so BACKUP has ordinal 0, and inserting a command
         * anywhere but the end shifts the ordinal of every later constant.
         */
        BACKUP("保留")
        , CANCEL("取消活动")
        , EDIT("编辑活动")
        , CHAT("讨论")
        , INVITE("邀请")
        , REGISTER("报名")
        , DECLINE("拒绝")
        , CHECKIN("签到")
        , CHECKINFOROTHER("为TA签到")
        , POSTWALL("相片墙")
        , FINISH("结束活动")
        , RENEW("发起新活动")
        ;
        private String nActCommand;

        private ActCommand(String pActCommand)
        {
            nActCommand=pActCommand;
        }

        @Override
        public String toString() {
            // String.valueOf on a String returns that same text, so CANCEL.toString() gives its
            // label. The result would be "null" only for a null label, and no constant here passes
            // one.
            return String.valueOf(nActCommand);
        }
    }

    public enum FemaleFee {
        PAID ("女生收费"),
        FREE("女生免费");

        private String nFemaleFee;

        private FemaleFee(String pFemaleFee) {
            nFemaleFee = pFemaleFee;
        }

        @Override
        public String toString() {
            return String.valueOf(nFemaleFee);
        }
    }

    public enum FilterDate {
        ALL("全部"),
        TODAY("今天"),
        TOMORROW("明天"),
        WEEKEND("周末");

        private String nFilterDate;

        private FilterDate(String pFilterDate) {
            nFilterDate = pFilterDate;
        }

        @Override
        public String toString() {
            return String.valueOf(nFilterDate);
        }
    }

    public enum FilterMyCategory {
        ALL("全部"),
        CREATED("我发起"),
        JOINED("我参与"),
        BEINVITED("受邀请"),
        REJECTED("被拒绝");

        private String nFilterMyCategory;

        private FilterMyCategory(String pFilterMyCategory) {
            nFilterMyCategory = pFilterMyCategory;
        }

        @Override
        public String toString() {
            return String.valueOf(nFilterMyCategory);
        }
    }

    public enum FilterOtherCategory {
        ALL("全部"),
        OTHER("其他"),
        DINNER("吃喝聚会"),
        KTV("K歌娱乐"),
        SPORT("体育运动"),
        DATING("交友派对"),
        STUDY("沙龙峰会"),
        OUTDOOR("户外旅游");

        private String nFilterOtherCategory;

        private FilterOtherCategory(String pFilterOtherCategory) {
            nFilterOtherCategory = pFilterOtherCategory;
        }

        @Override
        public String toString() {
            return String.valueOf(nFilterOtherCategory);
        }
    }

    public enum FilterTag {
        NEARBY("附近活动"),
        FRIEND("好友活动"),
        MINE("我的活动");

        private String nFilterTag;

        private FilterTag(String pFilterTag) {
            nFilterTag = pFilterTag;
        }

        @Override
        public String toString() {
            return String.valueOf(nFilterTag);
        }
    }

    public enum MessageType {
        QUANBU("朋友"),
        SHANGWU("亲戚"),
        LINGDAO("同学"),
        TONGSHI("同事");

        private String nMessageType;

        private MessageType(String pMessageType) {
            nMessageType = pMessageType;
        }

        @Override
        public String toString() {
            return String.valueOf(nMessageType);
        }
    }

    public enum PayType {
        FREEFORALL("免费")
        , PREPAID("付款（先付费）")
        , POSTPAID("预付款（后付费）")
        ;
        private String nPayType;

        private PayType(String pPayType)
        {
            nPayType=pPayType;
        }

        @Override
        public String toString() {
            return String.valueOf(nPayType);
        }
    }

    public enum ShowType {
        PUBLIC("全部可见"),
        FRIEND("好友可见"),
        SECRET("秘密邀请");

        private String nShowType;

        private ShowType(String pShowType) {
            nShowType = pShowType;
        }

        @Override
        public String toString() {
            return String.valueOf(nShowType);
        }
    }

    /**
     * Unlike the other enums, each constant carries an Integer code rather than text, and the
     * codes do not follow declaration order. CHECKING is ordinal 0 but code 520, while FINISHED is
     * ordinal 5 but code 300. Comparing statuses by ordinal() or compareTo therefore does not
     * match comparing their codes.
     */
    public enum Status {
        CHECKING(520)
        , REJECTED(490)
        , PASSED(500)
        , STARTED(600)
        , CANCELED(400)
        , FINISHED(300)
        ;

        private Integer nStatus;

        private Status(Integer pStatus)
        {
            nStatus=pStatus;
        }

        @Override
        public String toString() {
            // Converts the Integer code to decimal text, so PASSED.toString() returns "500". The
            // enum has no getter, so numeric use has to parse this string back.
            return String.valueOf(nStatus);
        }
    }

}
