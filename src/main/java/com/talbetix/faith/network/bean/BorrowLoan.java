/*
 * Holds the status codes of a loan's life cycle as constants. The outer ones are for a loan repaid
 * in one sum, and the nested class holds the codes for each period of a loan repaid in
 * installments.
 */
package com.talbetix.faith.network.bean;

public class BorrowLoan {

    /*正式状态码*/
    public static final int APPLYING_NEEDCONFIRM = 100;//不分期借款：已申请，待确认，需要+收款人token
    public static final int APPLYING_NEEDCONFIRM_NEEDAGREE_BYBORROWER = 200;//不分期借款：已申请，待确认，需借款人同意
    public static final int APPLYING_NEEDPAY = 300;//不分期借款：已申请，待支付
    public static final int NEEDREPAY = 400;//不分期借款：待还款
    public static final int MODIFY_AFTERLEND_NEEDCONFIRM_BYLENDER = 500;//不分期借款：修改了借款金额之后的待确认
    public static final int NEEDRECEIVE = 600;//不分期借款：待收款
    public static final int REPAYED = 700;//不分期借款：已还款
    public static final int BORROWERCANCELLED = 800;//不分期借款：借款人取消借款
    public static final int DECLINED = 810;//不分期借款：放款人拒绝借款
    public static final int CLOSED = 820;//不分期借款：拒绝了修改后借款，将流程关闭
    public static final int QUICKLEND_DECLINED = 830;//不分期借款：拒绝了快速放款，将流程关闭
    public static final int QUICKLEND_CLOSED = 840;//不分期借款：快速放款被拒绝，将流程关闭
    /**
     * Numeric order does not follow declaration order: 350 and 380 fall between APPLYING_NEEDPAY
     * and NEEDREPAY, and the closing states are grouped at 800 to 840.
     */
    public static final int OFFLINE_LENDMONEY_CONFIRM = 350;//不分期借款：申请借款人，线下转账已打款，请确认
    public static final int QUICKLEND_NEEDCONFIRM = 380;//不分期借款：放款人申请快速放款，借款人待确认

    public static class InstallmentLoan {

        /**
         * In the installment codes, each ...00 value is the on-time case and the matching ...50
         * value is the overdue one; for example, 100 and 150 both mean awaiting repayment.
         */
        public static final int NOT_PAY = 0;//分期未还款
        public static final int NEEDREPAY_ONTIME = 100;//分期：待还款，准时到期
        public static final int NEEDREPAY_DELAY = 150;//分期：待还款，已过逾期
        /**
         * This one is a boxed Integer, unlike its siblings, so it is not a compile-time constant
         * and cannot be used as a switch case label.
         */
        public static final Integer NEEDRECEIVE_ONTIME = 200;//分期：待收款，准时到期
        public static final int NEEDRECEIVE_DELAY = 250;//分期：待收款，逾期
        public static final int REPAYED_ONTIME = 300;//分期：已还款，准时到期
        public static final int REPAYED_DELAY = 350;//分期：已还款，逾期
    }


}
