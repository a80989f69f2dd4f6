/*
 * Handles the confirm button of FriendBorrowingActivity's date dialog: it copies the picker's
 * selected date into the date text, then closes the dialog.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.view.View;

    class ApplyTextClickListener implements View.OnClickListener {
        final FriendBorrowingActivity activity;

        ApplyTextClickListener(FriendBorrowingActivity activity) {
            this.activity = activity;
        }
    
        @Override
        public void onClick(View v) {
    
            // 根据选择的时间，返回日期
            String text = activity.datePicker.getSelectedDate(activity.context);
            // 设置日期文本
            activity.dateText.setText(text);
            activity.dateDialog.dismiss();
        }
    }
