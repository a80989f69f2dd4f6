/*
 * Handles the reply to a follow-up request from the loan detail screen. An error code of 0 reloads
 * the loan detail and ends any pull-to-refresh in progress, and a nonzero code is ignored. A null
 * reply shows a server-error toast, and a request failure toasts the error code.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class HistoryFollowUpListener extends RequestListener {
    final FriendBorrowHistoryXqActivity activity;

    HistoryFollowUpListener(FriendBorrowHistoryXqActivity activity1) {
        activity = activity1;
    }

    public void handleResult(TResultSet result) {
        if (result != null) {
            if (result.getErrCode() == 0) {
                activity.loadLoanDetail(activity.userId, activity.loanId, activity.loanFriendType);
                if (activity.refreshLayout != null) {
                    activity.refreshLayout.refreshFinish(0);
                }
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
