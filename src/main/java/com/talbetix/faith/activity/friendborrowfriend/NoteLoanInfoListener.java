/*
 * Handles the reply carrying a loan's activity details for the note screen. It hides the loading
 * animation first, then shows the details when the error code is 0 or toasts the server's error
 * text otherwise. A request failure hides the animation and toasts the numeric error code.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.network.bean.TLoanOfAAActivity;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class NoteLoanInfoListener extends RequestListener {
    final FriendBorrowCenterNoteActivity activity;

    NoteLoanInfoListener(FriendBorrowCenterNoteActivity activity1) {
        activity = activity1;
    }

    public void showLoan(TLoanOfAAActivity loanOfAAActivity) {

        activity.hideLoadDataAnim();
        if(loanOfAAActivity.getErrCode().equals(0)){
            activity.showLoanDetail(loanOfAAActivity);
        }else{
            ToastUtil.show(activity.context, loanOfAAActivity.getErrString());
        }
    }

    @Override
    public void handlerError(int errorCode) {
        activity.hideLoadDataAnim();
        ToastUtil.show(activity.context, (errorCode + ""));
    }

    @Override
    public void handlerSuccess(Object msg) {
        showLoan((TLoanOfAAActivity) msg);
    }
}
