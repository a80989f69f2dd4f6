/*
 * Holds two loan query enums, one selecting by repayment state and one by borrowing or lending
 * role, and each returns its Chinese label from toString. Both start with ALL, whose label is
 * identical in each, so the printed text alone cannot tell which enum a value came from.
 */
package com.talbetix.faith.network.bean;

public class ELoanCenter {
    public enum LoanCenterQueryType {
        ALL("全部")
        , INVALID("已还款")
        , VALID("未还款")
        ;
        private String nLoanCenterQueryType;

        private LoanCenterQueryType(String pLoanCenterQueryType)
        {
            nLoanCenterQueryType=pLoanCenterQueryType;
        }

        @Override
        public String toString() {
            return String.valueOf(nLoanCenterQueryType);
        }
    }

    public enum LoanRoleQueryType {
        ALL("全部")
        , BORROW("借入")
        , LEND("放出")
        ;
        private String nLoanRoleQueryType;

        private LoanRoleQueryType(String pLoanRoleQueryType)
        {
            nLoanRoleQueryType=pLoanRoleQueryType;
        }

        @Override
        public String toString() {
            return String.valueOf(nLoanRoleQueryType);
        }
    }
}
