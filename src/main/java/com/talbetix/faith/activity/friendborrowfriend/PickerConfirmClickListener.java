/*
 * Copies the date selected in the activity's picker into the borrow-date text, in the form
 * getSelectedDate returns, then closes the date dialog.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.view.View;

class PickerConfirmClickListener implements View.OnClickListener {
    final FriendBorrowHistoryXqEditActivity activity;

    PickerConfirmClickListener(FriendBorrowHistoryXqEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String date = activity.datePicker.getSelectedDate(activity.context);
        activity.borrowDateText.setText(date);
        activity.dateDialog.dismiss();
    }
}
