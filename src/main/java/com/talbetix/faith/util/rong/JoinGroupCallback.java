/*
 * Handles the result of MRongActivity's join request. On failure it shows the error as a long
 * toast. On success it opens the group chat for the activity's current groupId, with a
 * DEVGroupTest-prefixed title.
 */
package com.talbetix.faith.util.rong;

import android.widget.Toast;

import com.talbetix.faith.util.LogUtil;

import io.rong.imkit.RongIM;

class JoinGroupCallback implements RongIM.OperationCallback {
    final MRongActivity activity;

    JoinGroupCallback(MRongActivity activity) {
        this.activity = activity;
    }

    public void onError(RongIM.OperationCallback.ErrorCode errorCode) {
        Toast.makeText(activity, "Error:" + errorCode.getMessage(), Toast.LENGTH_LONG).show();
    }

    public void onSuccess() {
        LogUtil.d("DEV", "success");
        RongIM.getInstance().startGroupChat(activity, this.activity.groupId + "", "DEVGroupTest:" + this.activity.groupId);

        // Only the success path resets groupJoining; onError leaves it unchanged.
        this.activity.groupJoining = false;
    }
}
