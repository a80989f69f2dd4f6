/*
 * Click handler that closes the activity's date dialog without reading the picked date, unlike the
 * confirm handler that writes it.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    final FriendBorrowHistoryXqEditActivity activity;

    DismissPopupClickListener(FriendBorrowHistoryXqEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dateDialog.dismiss();
    }
}
