/*
 * Handles a click that closes FriendBorrowingActivity's date dialog without writing the date text,
 * so the earlier selection stays.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.view.View;

    class DismissClickListener implements View.OnClickListener {
        final FriendBorrowingActivity activity;

        DismissClickListener(FriendBorrowingActivity activity) {
            this.activity = activity;
        }
    
        @Override
        public void onClick(View v) {
            // 关闭日期对话框
            activity.dateDialog.dismiss();
        }
    }
