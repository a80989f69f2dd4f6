/*
 * Provides a test screen whose button registers a fixed group with RongIM and then joins it, and
 * the join callback opens the group chat. The sync and the join are started one after the other,
 * so the join does not wait for the sync result.
 */
package com.talbetix.faith.util.rong;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

import com.talbetix.faith.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;

public class MRongActivity extends Activity {
    Handler handler;
    boolean groupJoining;
    int syncRetries = 0;
    int joinRetries = 0;
    String groupId = "";
    private EditText idInput;

    /**
     * Whatever groupId held before, the sync, the join and the chat screen all use the fixed id
     * assigned below.
     */
    final void joinTestGroup() {
        if (TextUtils.isEmpty(groupId)) {
            groupId = "TestGroup001";
        }
        // the fixed test group always replaces any default
        groupId = "13cfe88a3b880";

        ArrayList<RongIMClient.Group> groups = new ArrayList<RongIMClient.Group>();
        // The group is registered with its id reused as its display name and a fixed portrait URL.
        groups.add(new RongIMClient.Group("" + groupId, "" + groupId, "http://shared-images.example/group/portrait.jpg"));
        RongIM.getInstance().syncGroup(groups, new SyncGroupCallback(this));
        RongIM.getInstance().joinGroup(groupId, "DEVGroupTest", new JoinGroupCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_activity);
        handler = new Handler();
        // The listener only calls back into joinTestGroup; idInput is looked up but not read in
        // the code shown.
        findViewById(R.id.group).setOnClickListener(new ActivityClickListener(this));
        idInput = (EditText) findViewById(R.id.get_id);
    }
}
