/*
 * Receives the loan-center brief list for FriendBorrowCenterActivity1 and updates its list view
 * and pull indicators. handlerSuccess casts the response to a TList and hands it to
 * handleLoanBriefList, which branches on the error code. handlerError shows the failure and either
 * rebuilds page 1 or steps pageIndex back. The listener works directly on the activity's fields
 * (listView, briefs, pageIndex and both load listeners), which must exist before a request is
 * sent.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.adapter.BorrowCenterAdapter;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TLoanCenterBrief;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

    class LoanCenterBriefRequestListener extends RequestListener {
        final FriendBorrowCenterActivity1 activity;

        LoanCenterBriefRequestListener(FriendBorrowCenterActivity1 activity) {
            this.activity = activity;
        }
    
        /**
         * The loading animation is hidden in every branch. Code 0 passes the list to showBriefs.
         * Code 7 binds a new BorrowCenterAdapter over the briefs the activity already holds and
         * stops both indicators. Any other code only toasts the server's error string and leaves
         * the indicators untouched.
         */
        public void handleLoanBriefList(TList<TLoanCenterBrief> briefs) {
            activity.hideLoadDataAnim();
            if (briefs.getErrCode() == 0) {
                activity.showBriefs(briefs);
            } else if (briefs.getErrCode() == 7) {
                activity.listView.setAdapter(new BorrowCenterAdapter(activity.briefs, activity.mContext));
                activity.upLoadListener.onComplete(true);
                activity.downRefreshListener.onComplete(true);
            } else {
                ToastUtil.showToast(activity.mContext, briefs.getErrString());
            }
    
        }
    
    
        @Override
        public void handlerError(int errCode) {
            ToastUtil.showError(activity.mContext, errCode);
            // On a network error only page 1 rebuilds the list and stops both indicators. A later
            // page steps back and ends load-more with more to load, so the next load-more asks for
            // the same page again.
            if (activity.pageIndex == 1) {
                activity.listView.setAdapter(new BorrowCenterAdapter(activity.briefs, activity.mContext));
                activity.upLoadListener.onComplete(true);
                activity.downRefreshListener.onComplete(true);
            } else {
                activity.pageIndex--;
                activity.upLoadListener.onComplete(false);
            }
            // The animation is hidden after the list and indicators are settled, on both branches.
            activity.hideLoadDataAnim();
        }

        @Override
        public void handlerSuccess(Object response) {
            // The raw cast only checks for a TList; element types are not checked here.
            handleLoanBriefList((TList) response);
        }
    }
