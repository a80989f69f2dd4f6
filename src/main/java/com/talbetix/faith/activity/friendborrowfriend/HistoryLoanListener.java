/*
 * Passes the loaded loan to the activity's onLoanLoaded. On success or failure alike, it ends any
 * pull-to-refresh and hides the loading animation. No error code is checked, so every successful
 * reply is passed on.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.network.bean.Loan;
import com.talbetix.faith.network.requestlistener.RequestListener;

class HistoryLoanListener extends RequestListener {
    final FriendBorrowHistoryXqActivity activity;

    HistoryLoanListener(FriendBorrowHistoryXqActivity activity1) {
        activity = activity1;
    }

    public void showLoan(Loan loan) {
        activity.onLoanLoaded(loan);
        if (activity.refreshLayout != null)
            activity.refreshLayout.refreshFinish(0);

        activity.hideLoadDataAnim();
    }

    @Override
    public void handlerError(int errorCode) {
        if (activity.refreshLayout != null)
            activity.refreshLayout.refreshFinish(0);
        activity.hideLoadDataAnim();
    }

    @Override
    public void handlerSuccess(Object msg) {
        showLoan((Loan) msg);
    }
}
