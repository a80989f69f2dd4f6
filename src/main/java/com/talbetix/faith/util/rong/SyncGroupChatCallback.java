/*
 * Is the middle step of RongHelper.syncAndStartChat. After the group sync succeeds, it asks the
 * helper to join the same group and open its chat. On failure it only shows the error as a toast,
 * so no join is attempted.
 */
package com.talbetix.faith.util.rong;

import android.content.Context;
import android.widget.Toast;

import com.talbetix.faith.util.LogUtil;

import io.rong.imkit.RongIM;

class SyncGroupChatCallback implements RongIM.OperationCallback {
    final RongHelper helper;
    private final Context context;
    private final String groupId;
    private final String groupName;

    SyncGroupChatCallback(RongHelper helper, Context context, String groupId, String groupName) {
        this.helper = helper;
        this.context = context;
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public void onError(RongIM.OperationCallback.ErrorCode errorCode) {
        Toast.makeText(context, "Error:" + errorCode.getMessage(), Toast.LENGTH_LONG).show();
    }

    public void onSuccess() {
        LogUtil.d("DEV", "sync Group success");
        // The id and name passed on are the ones syncAndStartChat already checked as non-empty.
        helper.joinAndStartChat(context, groupId, groupName);
    }
}
