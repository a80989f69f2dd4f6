/*
 * Receives the loan index reply for the activity. Success and failure both stop the loading
 * animation, and only a reply whose error code is 0 reaches showLoanInfo.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.network.bean.TLoanIndexInfo;
import com.talbetix.faith.network.requestlistener.RequestListener;

class FriendBorrowIndexListener extends RequestListener {
    final FriendBorrowFriendActivity activity;

    FriendBorrowIndexListener(FriendBorrowFriendActivity activity1) {
        activity = activity1;
    }

    public void showIndex(TLoanIndexInfo loanInfo) {
        activity.hideLoadDataAnim();
        if (loanInfo.getErrCode() == 0)
            activity.showLoanInfo(loanInfo);
    }

    @Override
    public void handlerError(int errorCode) {
        activity.hideLoadDataAnim();
    }

    @Override
    public void handlerSuccess(Object msg) {
        showIndex((TLoanIndexInfo) msg);
    }
}
