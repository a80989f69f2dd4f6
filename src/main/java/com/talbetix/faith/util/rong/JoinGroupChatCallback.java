/*
 * Is the final step of RongHelper's sync-then-join chain. When joining the group succeeds, it
 * opens the group chat using the id and name captured at construction. A failure only shows a long
 * toast with the error message.
 */
package com.talbetix.faith.util.rong;

import android.content.Context;
import android.widget.Toast;

import com.talbetix.faith.util.LogUtil;

import io.rong.imkit.RongIM;

class JoinGroupChatCallback implements RongIM.OperationCallback {
    final RongHelper helper;
    private final Context context;
    private final String groupId;
    private final String groupName;

    JoinGroupChatCallback(RongHelper helper, Context context, String groupId, String groupName) {
        this.helper = helper;
        this.context = context;
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public void onError(RongIM.OperationCallback.ErrorCode errorCode) {
        Toast.makeText(context, "Error:" + errorCode.getMessage(), Toast.LENGTH_LONG).show();
    }

    public void onSuccess() {
        LogUtil.d("DEV", "success");
        // Concatenating with "" turns a null id or name into the text "null" instead of passing
        // null on.
        RongIM.getInstance().startGroupChat(context, this.groupId + "", this.groupName + "");

    }
}
