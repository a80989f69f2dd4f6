/*
 * Reads the day count typed into a dialog's field, substitutes "0" when it is blank after
 * trimming, passes it with the action id to loanDelayed and closes the dialog.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class SubmitInputClickListener implements View.OnClickListener {

    final FriendBorrowHistoryXqActivity activity;
    private final EditText input;
    private final Integer id;
    private final Dialog dialog;

    SubmitInputClickListener(FriendBorrowHistoryXqActivity activity, EditText input, Integer id, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String days = input.getText().toString().trim();
        // E.g. "  5 " becomes "5" and "   " becomes "0"; other text is passed on as typed, without
        // a numeric check here.
        String delay = TextUtils.isEmpty(days) ? "0" : days;
        activity.loanDelayed(delay, id);
        dialog.dismiss();
    }
}
