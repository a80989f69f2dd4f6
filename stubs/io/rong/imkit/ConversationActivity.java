// Stand-in for Rong IM kit's conversation screen: the conversation's messages (sender's name as the user-info provider gives it, and text), a field and a send button; a blank message is not sent.
package io.rong.imkit;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imlib.RongIMClient;

public class ConversationActivity extends Activity {
    static final String EXTRA_GROUP_ID = "targetId";
    static final String EXTRA_TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        final TextView list = new TextView(this);
        list.setId(android.R.id.text1);
        final EditText field = new EditText(this);
        field.setId(android.R.id.edit);
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = field.getText().toString();
                if (!TextUtils.isEmpty(text.trim())) {
                    // A sender who is not a member of the group gets a throwaway list from
                    // RongIM.conversation here, so the message is lost without any error. The real
                    // kit instead shows the send as failed.
                    RongIM.conversation(groupId).add(new String[]{RongIM.currentUserId, text});
                    field.setText("");
                    show(list, groupId);
                }
            }
        });
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(list);
        screen.addView(field);
        screen.addView(send);
        setContentView(screen);
        show(list, groupId);
    }

    private static void show(TextView list, String groupId) {
        StringBuilder text = new StringBuilder();
        for (String[] message : RongIM.conversation(groupId)) {
            RongIMClient.UserInfo from = RongIM.userInfoProvider.getUserInfo(message[0]);
            text.append(from == null ? message[0] : from.getName()).append(": ").append(message[1]).append('\n');
        }
        list.setText(text);
    }
}
