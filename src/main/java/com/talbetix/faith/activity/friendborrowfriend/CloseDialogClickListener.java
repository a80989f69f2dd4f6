/*
 * Click handler for a dialog on the edit screen that just dismisses that dialog, leaving the edit
 * activity's fields and form as they are.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Dialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {

    final FriendBorrowHistoryXqEditActivity activity;
    private final Dialog dialog;

    CloseDialogClickListener(FriendBorrowHistoryXqEditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

    }
}
