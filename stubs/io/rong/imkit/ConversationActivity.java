// Stand-in for Rong IM kit's conversation screen: a plain screen naming the group chat and the connected user as the user-info provider knows them.
package io.rong.imkit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import io.rong.imlib.RongIMClient;

public class ConversationActivity extends Activity {
    static final String EXTRA_GROUP_ID = "targetId";
    static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        StringBuilder text = new StringBuilder(String.valueOf(getTitle()));
        text.append("\n").append(groupId);
        if (RongIM.currentUserId != null && RongIM.userInfoProvider != null) {
            RongIMClient.UserInfo me = RongIM.userInfoProvider.getUserInfo(RongIM.currentUserId);
            if (me != null) {
                text.append("\n").append(me.getName());
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
