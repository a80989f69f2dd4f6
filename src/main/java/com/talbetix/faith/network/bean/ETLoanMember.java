/*
 * Collects the enums that describe a loan between members: how interest is charged, how long the
 * loan runs, which loans a query selects, the detailed state of a loan, and whether repayment is
 * full or in installments. Every nested enum stores a Chinese label in its private constructor and
 * returns it from toString. Display code thus gets text, while name() and valueOf(String) keep
 * working on the constant names. LoanQueryType has fewer constants than LoanStatus and reuses
 * several of its constant names and labels.
 */
package com.talbetix.faith.network.bean;

public class ETLoanMember {
    public enum InterestType {
        FREE("无息")
        , PRE_INTEREST("先息")
        , POST_INTEREST("后息")
        ;
        private String nInterestType;

        private InterestType(String pInterestType)
        {
            nInterestType=pInterestType;
        }

        @Override
        public String toString() {
            return String.valueOf(nInterestType);
        }
    }

    public enum LoanPeriod {
        /**
         * Constants run from shortest to longest, with DAY_1 at ordinal 0 and YEAR_1 at ordinal
         * 20. The labels are free text with mixed numerals, so a duration is better taken from the
         * constant than parsed from toString().
         */
        DAY_1("1天")
        ,DAY_2("2天")
        ,DAY_3("3天")
        ,DAY_4("4天")
        ,DAY_5("5天")
        ,DAY_6("6天")
        ,WEEK_1("一周")
        ,WEEK_2 ("两周")
        ,WEEK_3 ("三周")
        ,MONTH_1 ("1个月")
        ,MONTH_2 ("2个月")
        ,MONTH_3 ("3个月")
        ,MONTH_4 ("4个月")
        ,MONTH_5 ("5个月")
        ,MONTH_6 ("6个月")
        ,MONTH_7 ("7个月")
        ,MONTH_8 ("8个月")
        ,MONTH_9 ("9个月")
        ,MONTH_10 ("10个月")
        ,MONTH_11 ("11个月")
        ,YEAR_1 ("1年")
        ;
        private String nLoanPeriod;

        private LoanPeriod(String pLoanPeriod)
        {
            nLoanPeriod=pLoanPeriod;
        }

        @Override
        public String toString() {
            return String.valueOf(nLoanPeriod);
        }
    }

    public enum LoanQueryType {
        ALL("全部")
        , APPLYING("借款中")
        , NEEDREPAY("还款中")
        , REPAYED_ONTIME("按时还款成功")
        , REPAYED_DELAY("超时还款成功")
        , BORROWERCANCELLED("已取消")
        , DECLINED("被拒绝")
        , CLOSED("已关闭")
        ;
        private String nLoanQueryType;

        private LoanQueryType(String pLoanQueryType)
        {
            nLoanQueryType=pLoanQueryType;
        }

        @Override
        public String toString() {
            return String.valueOf(nLoanQueryType);
        }
    }

    public enum LoanStatus {
        /**
         * Several states come in ONTIME and DELAY pairs whose labels differ only by a trailing
         * timeout suffix. Examples are NEEDREPAY_ONTIME with NEEDREPAY_DELAY, and FREEZED with
         * FREEZED_DELAY.
         */
        APPLYING_NEEDCONFIRM("待同意")
        , APPLYING_NEEDCONFIRM_NEEDAGREE_BYBORROWER("待同意-待借款人确认")
        , APPLYING_NEEDPAY("待打款")
        , APPLYING_NEEDPAY_NEEDCONFIRM_BYBORROWER("待打款-待借款人确认")
        , APPLYING_NEEDPAY_NEEDCONFIRM_BYLENDER("待打款-待放款人确认")
        , OFFLINE_LENDMONEY_CONFIRM("线下打款确认")
        , NEEDREPAY_ONTIME("待还款")
        , NEEDREPAY_DELAY("待还款-超时")
        , FREEZED("冻结")
        , FREEZED_DELAY("冻结-超时")
        , MODIFY_AFTERLEND_NEEDCONFIRM_BYLENDER("申请修改-放款方确认")
        , MODIFY_AFTERLEND_NEEDCONFIRM_BYBORROWER("申请修改-借款方确认")
        , NEEDRECEIVE_ONTIME("线下还款确认")
        , NEEDRECEIVE_DELAY("线下还款确认-还款超时")
        , REPAYED_ONTIME("按时还款成功")
        , REPAYED_DELAY("超时还款成功")
        , BORROWERCANCELLED("已取消")
        , DECLINED("被拒绝")
        , CLOSED("已关闭")
        , NOT_PAY("未打款")
        , NEEDRECEIVE_NEEDREPAY_ONTIME("待还款-待收款")
        , NEEDRECEIVE_NEEDREPAY_DELAY("待还款-待收款-超时")
        ;
        private String nLoanStatus;

        private LoanStatus(String pLoanStatus)
        {
            nLoanStatus=pLoanStatus;
        }

        @Override
        public String toString() {
            return String.valueOf(nLoanStatus);
        }
    }

    public enum RepayType {
        FULL("全额")
        , INSTALLMENT("分期")
        ;
        private String nRepayType;

        private RepayType(String pRepayType)
        {
            nRepayType=pRepayType;
        }

        @Override
        public String toString() {
            return String.valueOf(nRepayType);
        }
    }

}
