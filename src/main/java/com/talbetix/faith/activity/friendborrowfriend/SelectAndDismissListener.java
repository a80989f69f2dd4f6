/*
 * Handles the confirm button of the payment dialog on FriendBorrowHistoryZhiFuActivity: it charges
 * the loan with the pay option id fixed at construction, then closes the dialog.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Dialog;
import android.view.View;

    class SelectAndDismissListener implements View.OnClickListener {
        final FriendBorrowHistoryZhiFuActivity activity;
        private final Dialog dialog;
        /**
         * Captured when the dialog is built, so a different choice needs a new listener.
         */
        private final Integer selectedId;

        SelectAndDismissListener(FriendBorrowHistoryZhiFuActivity activity, Integer selectedPayId, Dialog loanConfirmDialog) {
            this.activity = activity;
            this.dialog = loanConfirmDialog;
            this.selectedId = selectedPayId;
        }

        @Override
        public void onClick(View v) {
            activity.chargeLoan(selectedId);
            dialog.dismiss();
        }
    }
