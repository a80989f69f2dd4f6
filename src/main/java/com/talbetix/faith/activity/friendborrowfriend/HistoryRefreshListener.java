/*
 * Reloads the loan detail when a refresh request returns error code 0; a nonzero code does
 * nothing. A null reply shows a server-error toast and a request failure toasts the error code.
 * Unlike HistoryFollowUpListener, it does not end the pull-to-refresh.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class HistoryRefreshListener extends RequestListener {
    final FriendBorrowHistoryXqActivity activity;

    HistoryRefreshListener(FriendBorrowHistoryXqActivity activity1) {
        activity = activity1;

    }

    public void handleResult(TResultSet result) {
        if (result != null) {
            if (result.getErrCode() == 0) {
                activity.loadLoanDetail(activity.userId, activity.loanId, activity.loanFriendType);
            }
        } else {
            ToastUtil.show(activity.mContext, "服务器异常！");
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
