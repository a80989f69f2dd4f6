/*
 * Handles the loan-center detail response for FriendBorrowNoteActivity. On error code 0 it stores
 * the loan id on the activity and shows the details, and a network error shows a toast. The
 * loading animation is hidden in every case.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.network.bean.LoanCenter;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

    class LoanCenterRequestListener extends RequestListener {
        final FriendBorrowNoteActivity activity;

        LoanCenterRequestListener(FriendBorrowNoteActivity activity) {
            this.activity = activity;
        }

        public void handleLoanCenter(LoanCenter loanCenter) {
            activity.hideLoadDataAnim();
            // A non-zero code is dropped with no toast, unlike the network-error path.
            if (loanCenter.getErrCode() == 0) {
                activity.loanId = loanCenter.getLoanId();
                activity.showLoanCenter(loanCenter);
            }
        }

        @Override
        public void handlerError(int errCode) {
            ToastUtil.showError(activity.context, errCode);
            activity.hideLoadDataAnim();
        }

        @Override
        public void handlerSuccess(Object response) {
            handleLoanCenter((LoanCenter) response);
        }
    }
