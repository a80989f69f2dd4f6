/*
 * Provides a singleton entry point for RongIM chat. connect logs in with the current user's token
 * from RongConfig. syncAndStartChat registers a group, joins it once the sync succeeds, and opens
 * its chat once the join succeeds. Each callback starts the next step, so the chat opens only if
 * both the sync and the join succeed.
 */
package com.talbetix.faith.util.rong;

import android.content.Context;
import android.text.TextUtils;

import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.rong.config.RongConfig;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;

public class RongHelper {


    int syncRetries = 0;
    int joinRetries = 0;
    /**
     * Created eagerly when the class loads; the private constructor prevents other instances.
     */
    private static RongHelper instance = new RongHelper();

    private RongHelper() {

    }

    public static RongHelper getInstance() {
        return instance;
    }

    final void joinAndStartChat(Context context, String groupId, String groupName) {
        RongIM.getInstance().joinGroup(groupId, groupName, new JoinGroupChatCallback(this, context, groupId, groupName));
    }


    public void connect(Context context) {
        try {
            // RongConfig.init must have run and a current user must be set, otherwise a
            // NullPointerException is thrown here and only printed by the catch below.
            RongIM.connect(RongConfig.getInstance().getCurrentUser().getRyToken(), new ConnectCallback(this, context));
            ChatManager.getInstance().init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void syncAndStartChat(Context context, String groupId, String groupName) {
        // An empty or null id or name skips RongIM entirely and shows a failure toast instead.
        if (!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(groupName)) {
            ArrayList<RongIMClient.Group> groups = new ArrayList<RongIMClient.Group>();
            groups.add(new RongIMClient.Group("" + groupId, "" + groupName, "http://shared-images.example/group/portrait.jpg"));
            RongIM.getInstance().syncGroup(groups, new SyncGroupChatCallback(this, context, groupId, groupName));
        } else {
            ToastUtil.showMessage(context, "聊天信息获取失败");
        }

    }
}
