package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only dismisses the dialog it was constructed with; nothing on the detail
 * activity is read or changed, so the dialog simply closes.
 */
class CancelDialogClickListener implements View.OnClickListener {


    final FriendBorrowHistoryXqActivity activity;
    private final Dialog dialog;

    CancelDialogClickListener(FriendBorrowHistoryXqActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
