/*
 * Handles the payment result for FriendBorrowHistoryZhiFuActivity. Code 0 shows the pay-success
 * dialog. Every non-null result, whether it succeeded or not, also toasts the server's message
 * string.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

    class ResultRequestListener extends RequestListener {
        final FriendBorrowHistoryZhiFuActivity activity;

        ResultRequestListener(FriendBorrowHistoryZhiFuActivity activity) {
            this.activity = activity;
        }

        public void handleResult(TResultSet result) {

            if (result != null) {
                if (result.getErrCode() == 0) {
                    activity.showPaySuccessDialog();
                }
                ToastUtil.showToast(activity.mContext, result.getErrString());

            } else {
                // A null result is reported as error code 1 through showError, the same path that
                // network errors take.
                ToastUtil.showError(activity.mContext, 1);
            }
        }

        @Override
        public void handlerError(int errCode) {

            ToastUtil.showError(activity.mContext, errCode);
        }

        @Override
        public void handlerSuccess(Object response) {
            handleResult((TResultSet) response);
        }
    }
