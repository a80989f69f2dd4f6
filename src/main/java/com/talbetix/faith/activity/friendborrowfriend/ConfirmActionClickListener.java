/*
 * Handles the confirm button of a dialog on the edit screen. Action id 11 submits the loan through
 * the activity when the current user is its borrower or its lender and the loan status is 100 or
 * 200. Any other id closes the activity, and the dialog is dismissed in every case.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Dialog;
import android.view.View;

class ConfirmActionClickListener implements View.OnClickListener {

    final FriendBorrowHistoryXqEditActivity activity;
    private final Integer id;
    private final Dialog dialog;

    ConfirmActionClickListener(FriendBorrowHistoryXqEditActivity activity, Integer id, Dialog dialog) {
        this.activity = activity;
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (id.equals(11)) {
            if (activity.userTid.equals(activity.loan.getBorrowerId())) {
                switch (activity.loan.getStatus()) {
                    case 100:
                    case 200:
                        activity.submitLoan(id);
                        break;
                }
            }
            // Checked separately from the borrower test; any status other than 100 or 200 falls
            // through with no submit.
            if (activity.userTid.equals(activity.loan.getLenderId())) {
                switch (activity.loan.getStatus()) {
                    case 100:
                    case 200:
                        activity.submitLoan(id);
                        break;
                }
            }
        } else {
            activity.finish();
        }

        dialog.dismiss();
    }
}
