/*
 * Dismisses the dialog given at construction when its view is clicked, and does nothing else on
 * that click.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Dialog;
import android.view.View;

class HistoryDialogDismissListener implements View.OnClickListener {
    final FriendBorrowHistoryXqActivity activity;
    private final Dialog dialog;

    HistoryDialogDismissListener(FriendBorrowHistoryXqActivity activity1, Dialog dialog1) {
        activity = activity1;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
