/*
 * Only dismisses the dialog when its button is pressed; the note activity is not touched,
 * whichever button triggered it.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.content.DialogInterface;

class NoteDismissClickListener implements DialogInterface.OnClickListener {
    final FriendBorrowCenterNoteActivity activity;

    NoteDismissClickListener(FriendBorrowCenterNoteActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
