/*
 * Handles a click that ends FriendBorrowHistoryZhiFuActivity with RESULT_CANCELED and then
 * dismisses the dialog it was built with.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

    class CancelAndExitListener implements View.OnClickListener {
        final FriendBorrowHistoryZhiFuActivity activity;
        private final Dialog dialog;

        CancelAndExitListener(FriendBorrowHistoryZhiFuActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // The result is set before finish() so that the calling activity receives the cancel
            // code.
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
            dialog.dismiss();
        }
    }
