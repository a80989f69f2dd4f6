/*
 * Handles the loan log response for FriendBorrowTalkOrXqActivity. On code 0 it binds the log to
 * the screen. Any other code, and any network error, only hides the loading animation, with no
 * toast.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.network.bean.TLoanWithLog;
import com.talbetix.faith.network.requestlistener.RequestListener;

    class LoanLogRequestListener extends RequestListener {
        final FriendBorrowTalkOrXqActivity activity;

        LoanLogRequestListener(FriendBorrowTalkOrXqActivity activity) {
            this.activity = activity;
        }
    
        public void handleLoanLog(TLoanWithLog loanWithLog) {
            activity.hideLoadDataAnim();
            if (loanWithLog.getErrCode() == 0) {
                activity.bindLoanLog(loanWithLog);
            }
        }
    
    
        @Override
        public void handlerError(int errCode) {
            activity.hideLoadDataAnim();
        }

        @Override
        public void handlerSuccess(Object response) {
            // The cast throws if the response is not a TLoanWithLog.
            handleLoanLog((TLoanWithLog) response);
        }
    }
