/*
 * Handles the loan detail reply for the manager screen. An error code of 0 shows the detail, and
 * any other code toasts the server's error text. Success and failure both hide the loading
 * animation and end any pull-to-refresh.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.network.bean.AALoanDetail;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class ManagerLoanDetailListener extends RequestListener {
    final FriendBorrowCenterManagerActivity activity;

    ManagerLoanDetailListener(FriendBorrowCenterManagerActivity activity1) {
        activity = activity1;
    }

    public void showDetail(AALoanDetail loanDetail) {
        activity.hideLoadDataAnim();
        if(loanDetail.getErrCode().equals(0)){
            activity.showDetail(loanDetail);
        }else{
            ToastUtil.show(activity.mContext, loanDetail.getErrString());
        }
        if (activity.refreshLayout != null)
            activity.refreshLayout.refreshFinish(0);
    }

    @Override
    public void handlerError(int errorCode) {
        activity.hideLoadDataAnim();
        // The failure toast shows only the raw numeric error code as text.
        ToastUtil.show(activity.mContext, (errorCode + ""));
        if (activity.refreshLayout != null)
            activity.refreshLayout.refreshFinish(0);
    }

    @Override
    public void handlerSuccess(Object msg) {
        showDetail((AALoanDetail) msg);
    }
}
