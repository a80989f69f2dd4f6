/*
 * Receives the AA loan list response for FriendBorrowCenterActivity1 and updates its list view and
 * pull indicators. handlerSuccess casts the response to a TList and passes it to handleAALoanList,
 * which branches on the error code. handlerError shows the failure and either rebuilds page 1 or
 * rolls pageIndex back. The listener reads and writes the activity's fields directly (listView,
 * aaLoans, pageIndex and both load listeners), so they must be set up before any request is sent.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.R;
import com.talbetix.faith.adapter.AALoanAdapter;
import com.talbetix.faith.network.bean.AALoan;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

    class AALoanRequestListener extends RequestListener {
        /**
         * The activity whose fields this listener reads and changes; all UI work goes through it.
         */
        final FriendBorrowCenterActivity1 activity;

        AALoanRequestListener(FriendBorrowCenterActivity1 activity) {
            this.activity = activity;
        }
    
        /**
         * The loading animation is hidden before branching, so every error code clears it. Code 0
         * hands the list to showAALoans. Code 7 binds a new adapter over the aaLoans the activity
         * already holds and completes both indicators with true. Any other code only toasts the
         * server's error string and leaves the indicators as they are.
         */
        public void handleAALoanList(TList<AALoan> loans) {
            activity.hideLoadDataAnim();
            if (loans.getErrCode() == 0) {
                activity.showAALoans(loans);
            } else if (loans.getErrCode() == 7) {
                activity.listView.setAdapter(new AALoanAdapter(activity.listView, activity.aaLoans, R.layout.borrowcenter_aa_listitem));
                activity.upLoadListener.onComplete(true);
                activity.downRefreshListener.onComplete(true);
            } else {
                ToastUtil.showToast(activity.mContext, loans.getErrString());
            }
    
        }
    
    
        @Override
        public void handlerError(int errCode) {
            ToastUtil.showError(activity.mContext, errCode);
            // On a network error only page 1 rebuilds the list and stops both indicators. A later
            // page steps back and ends load-more with more to load, so the next load-more asks for
            // the same page again.
            if (activity.pageIndex == 1) {
                activity.listView.setAdapter(new AALoanAdapter(activity.listView, activity.aaLoans, R.layout.borrowcenter_aa_listitem));
                activity.upLoadListener.onComplete(true);
                activity.downRefreshListener.onComplete(true);
            } else {
                activity.pageIndex--;
                activity.upLoadListener.onComplete(false);
            }
            activity.hideLoadDataAnim();
        }

        @Override
        public void handlerSuccess(Object response) {
            // The raw cast only checks that the response is a TList; the element type is not
            // checked here.
            handleAALoanList((TList) response);
        }
    }
