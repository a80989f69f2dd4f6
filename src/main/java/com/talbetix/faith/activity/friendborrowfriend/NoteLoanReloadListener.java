/*
 * Takes a loan's details reply for the note screen and handles it the same way as
 * NoteLoanInfoListener. The loading animation is hidden, a zero error code shows the details and
 * any other code toasts the server text. A request failure toasts the numeric code.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.network.bean.TLoanOfAAActivity;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class NoteLoanReloadListener extends RequestListener {
    final FriendBorrowCenterNoteActivity activity;

    NoteLoanReloadListener(FriendBorrowCenterNoteActivity activity1) {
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
