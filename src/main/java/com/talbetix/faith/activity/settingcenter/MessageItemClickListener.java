package com.talbetix.faith.activity.settingcenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talbetix.faith.network.bean.MessageCenterItem;
import com.talbetix.faith.util.DeepLinkRouter;
import com.talbetix.faith.util.FriendActions;

class MessageItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MessageCenterActivity activity;

    MessageItemClickListener(MessageCenterActivity messagecenteractivity) {
        activity = messagecenteractivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        MessageCenterItem messagecenteritem = (MessageCenterItem) adapterview.getItemAtPosition(i);
        // "0" is unread. The server is told, the unread count is refreshed and the row is redrawn
        // as read.
        if (messagecenteritem.getHasRead().equals("0")) {
            FriendActions.markMessageRead(activity, messagecenteritem.getMessageID());
            activity.decrementNewMessageCount();
            messagecenteritem.setHasRead("1");
            activity.adapter.notifyDataSetChanged();
        }
        // An empty or literal "null" flag is set to read locally, without notifying the server.
        if (TextUtils.isEmpty(messagecenteritem.getHasRead()) || messagecenteritem.getHasRead().equals("null")) {
            messagecenteritem.setHasRead("1");
        }
        // Every click is routed by type and val, whether read or not.
        DeepLinkRouter.getInstance().route(activity, messagecenteritem.getType(), messagecenteritem.getVal(), false);
    }
}
