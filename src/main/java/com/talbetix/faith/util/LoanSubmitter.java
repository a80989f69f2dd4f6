/*
 * Fills a loan or repayment request from the given ids and values, turns it into a page URL with
 * PayPageHelper.buildJspUrl, and opens that URL with WebPageLauncher.openUrlNoCookie. Both loan
 * senders fill a Loan and set loan-friend type 1 and operation type 51, while sendRepayment fills
 * a CgLoan instead. sendSdMoneyLoan takes its amount from ValueStore key "SDMoney", so that value
 * must be put there before the call.
 */
package com.talbetix.faith.util;

import android.content.Context;

import com.talbetix.faith.bean.FriendBorrowValueInfo;
import com.talbetix.faith.network.bean.CgLoan;
import com.talbetix.faith.network.bean.Loan;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.payment.PayPageHelper;

public class LoanSubmitter {
    public static void sendSdMoneyLoan(Context context, String token, int lenderId, int borrowerId) {
        Loan loan = new Loan();
        loan.setBorrowerId(borrowerId);
        // The value is read without being removed, so it stays in ValueStore after sending. A
        // missing key gives null money.
        String money = ValueStore.getInstance().get("SDMoney", String.class);
        loan.setMoney(money);
        loan.setLoanType(2);
        loan.setInterestType(0);
        loan.setLenderId(lenderId);
        loan.setYxbToken(token);
        loan.setRepayType(Integer.valueOf(0));
        loan.setLoanFriendType(Integer.valueOf(1));
        loan.setOperationType(Integer.valueOf(51));
        WebPageLauncher launcher = WebPageLauncher.getInstance(context);
        // token is reused to hold the URL; its original value was already copied into the loan.
        token = PayPageHelper.buildJspUrl(loan);
        launcher.openUrlNoCookie(token);
    }

    public static void sendFriendLoan(Context context, FriendBorrowValueInfo info, String token, int lenderId, int borrowerId) {
        Loan loan = new Loan();
        loan.setBorrowerId(borrowerId);
        loan.setLenderId(lenderId);
        loan.setMoney(info.borrowMoney);
        loan.setLoanPeriod(info.borrowTime);
        loan.setInterestType(info.rateTyp);
        loan.setRepayType(info.repayType);
        loan.setUseBankRate(info.userBankRate);
        loan.setLoanType(info.loanType);
        loan.setInterest(info.rateMoney);
        loan.setLoanFriendType(Integer.valueOf(1));
        loan.setOperationType(Integer.valueOf(51));
        loan.setYxbToken(token);
        WebPageLauncher launcher = WebPageLauncher.getInstance(context);
        token = PayPageHelper.buildJspUrl(loan);
        launcher.openUrlNoCookie(token);
    }

    /**
     * A period list is set only when the user is the loan's borrower. Operation type 31 with repay
     * type 1 passes periodNoList through, and every other borrower case sends "1". A lender's
     * request carries no period list.
     */
    public static void sendRepayment(Context context, User user, Loan loan, String periodNoList, String totalMoney, Integer operationType) {
        CgLoan cgLoan = new CgLoan();
        if(Integer.valueOf(user.getT_id()).equals(loan.getBorrowerId())) {
            // Because && short-circuits, getRepayType().equals runs only for operation type 31,
            // and it throws if the repay type is null.
            if(operationType.intValue() == 31 && loan.getRepayType().equals(Integer.valueOf(1))) {
                cgLoan.setPeriodNoList(periodNoList);
            } else {
                cgLoan.setPeriodNoList("1");
            }
        }

        cgLoan.setUserId(user.getT_id());
        cgLoan.setMainId(loan.getT_id());
        cgLoan.setTotalMoney(totalMoney);
        cgLoan.setOperationType(operationType);
        cgLoan.setYxbToken(user.getYxbToken());
        cgLoan.setRepayType(loan.getRepayType());
        WebPageLauncher launcher = WebPageLauncher.getInstance(context);
        periodNoList = PayPageHelper.buildJspUrl(cgLoan);
        launcher.openUrlNoCookie(periodNoList);
    }
}
