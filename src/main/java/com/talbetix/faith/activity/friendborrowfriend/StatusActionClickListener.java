/*
 * Runs the detail screen's action for the given id according to the loan's current status: 100,
 * 200, 300, 380 and 500 go to danagerOperate, 350 and 600 go to chargeLoan, and any other status
 * does nothing. The dialog closes afterward in every case.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Dialog;
import android.view.View;

class StatusActionClickListener implements View.OnClickListener {


    final FriendBorrowHistoryXqActivity activity;
    private final Integer id;
    private final Dialog dialog;

    StatusActionClickListener(FriendBorrowHistoryXqActivity activity, Integer id,
                              Dialog dialog) {
        this.activity = activity;
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (activity.loan.getStatus()) {
            case 100:
                activity.danagerOperate(id);
                break;
            case 200:
                activity.danagerOperate(id);
                break;
            case 300:
            case 380:
            case 500:
                activity.danagerOperate(id);
                break;
            case 350:
            case 600:
                activity.chargeLoan(id);
                break;
        }
        dialog.dismiss();
    }
}
