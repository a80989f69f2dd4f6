/*
 * Pull-to-refresh callback for FriendBorrowTalkOrXqActivity that reloads the loan log with the
 * activity's current loanId, userId and loanFriendType.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import com.talbetix.faith.view.TalbetixListView;

    class RefreshListener extends TalbetixListView.DownRefreshListener {
        final FriendBorrowTalkOrXqActivity activity;

        RefreshListener(FriendBorrowTalkOrXqActivity activity) {
            this.activity = activity;
        }
    
        @Override
        public void onRefresh() {
            activity.loadLoanLog(activity.loanId, activity.userId, activity.loanFriendType);
        }
    }
