/*
 * Opens the note screen for one member's loan when its row is clicked, passing that loan's ID as a
 * string extra under loanID.
 */
package com.talbetix.faith.activity.friendborrowfriend;

import android.content.Intent;
import android.view.View;

import com.talbetix.faith.network.bean.AALoanUserMemberInfo;

class ManagerMemberClickListener implements View.OnClickListener {
    final FriendBorrowCenterManagerActivity activity;
    private final AALoanUserMemberInfo loanInfo;

    ManagerMemberClickListener(FriendBorrowCenterManagerActivity activity1, AALoanUserMemberInfo info) {
        activity = activity1;
        loanInfo = info;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.mContext, FriendBorrowCenterNoteActivity.class);
        // Appending an empty string turns the ID into text, so the note screen reads it as a
        // String.
        intent.putExtra("loanID", loanInfo.getLoanID() + "");
        activity.startActivity(intent);
    }
}
