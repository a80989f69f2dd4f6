/*
 * Handles the reply to a loan action on the detail screen, choosing the next step from the action
 * type fixed at construction and the activity's loanFriendType. A nonzero error code only toasts
 * the server text. On success most actions reload the loan detail, while types 12, 21 and 22 may
 * close the screen with result 0 or, for type 21, submit a repayment.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.LoanSubmitter;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.ValueStore;

class HistoryActionListener extends RequestListener {
    final FriendBorrowHistoryXqActivity activity;
    private final Integer actionType;

    HistoryActionListener(FriendBorrowHistoryXqActivity activity1, Integer actionType1) {
        activity = activity1;
        actionType = actionType1;
    }

    public void handleResult(TResultSet result) {
        if (result.getErrCode() == 0) {
            // Every action except 12, 21 and 22 just reloads the detail.
            if (actionType != 12 && actionType != 21 && actionType != 22) {
                activity.loadLoanDetail(activity.userId, activity.loanId, activity.loanFriendType);

            } else if (actionType == 12 || actionType == 22) {
                // For 12 and 22, loan types 2 and 3 close with result 0, type 1 reloads, and any
                // other type does nothing.
                if (activity.loanFriendType == 2 || activity.loanFriendType == 3) {
                    activity.setResult(0);
                    activity.finish();
                } else {
                    if (activity.loanFriendType == 1) {
                        activity.loadLoanDetail(activity.userId, activity.loanId, activity.loanFriendType);
                    }
                }
            } else if (actionType == 21) {
                if (activity.loanFriendType == 2 || activity.loanFriendType == 3) {
                    activity.setResult(0);
                    activity.finish();
                } else {
                    if (activity.loanFriendType == 1) {
                        // Type 21 on a type-1 loan saves the loan under BorrowHistoryLoan and sets
                        // operationType to 24 before the repayment is sent.
                        ValueStore.getInstance().put("BorrowHistoryLoan", activity.loan);
                        activity.operationType = 24;

                        String reqMoney = activity.loan.getMoney();
                        // Interest type 1: the interest is taken off the amount sent
                        if(activity.loan.getInterestType().equals(1)) {
                            // For example, money "1000" with interest "50" sends "950"; both
                            // strings must parse as integers.
                            Integer interest = Integer.valueOf(activity.loan.getInterest());
                            reqMoney = String.valueOf(Integer.valueOf(reqMoney) - interest);
                        }
                        LoanSubmitter.sendRepayment(activity.mContext, activity.user,
                                activity.loan,
                                activity.repayPeriodsText,
                                reqMoney, activity.operationType);
                    }
                }
            }
        } else {
            ToastUtil.showMessage(activity.mContext, result.getErrString());
        }
    }

    @Override
    public void handlerError(int errorCode) {
        ToastUtil.showMessage(activity.mContext, errorCode);
    }

    @Override
    public void handlerSuccess(Object msg) {
        handleResult((TResultSet) msg);
    }
}
