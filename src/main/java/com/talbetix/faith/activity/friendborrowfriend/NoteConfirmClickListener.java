/*
 * When a dialog button wired to it is pressed, calls the activity's onCloseLoan and then dismisses
 * the dialog, whichever button it was.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.content.DialogInterface;

class NoteConfirmClickListener implements DialogInterface.OnClickListener {
    final FriendBorrowCenterNoteActivity activity;

    NoteConfirmClickListener(FriendBorrowCenterNoteActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onCloseLoan();
        dialog.dismiss();
    }
}
