/*
 * Handles a click by dismissing the dialog given at construction and nothing else; the activity
 * reference is kept but not used here.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Dialog;
import android.view.View;

    /**
     * 隐藏对话框
     */
    class DismissDialogListener implements View.OnClickListener {
        final FriendBorrowHistoryZhiFuActivity activity;
        private final Dialog dialog;

        DismissDialogListener(FriendBorrowHistoryZhiFuActivity activity, Dialog loanConfirmDialog) {
            this.activity = activity;
            dialog = loanConfirmDialog;
        }

        @Override
        public void onClick(View v) {
            // The activity stays open, unlike CancelAndExitListener, which also finishes it.
            dialog.dismiss();
        }
    }
