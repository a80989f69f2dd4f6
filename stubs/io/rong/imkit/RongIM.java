// Stand-in for Rong IM's RongIM: a local IM "server" that knows users by the tokens the backend registers and keeps the connected user, the user-info provider, the groups with their members and each conversation's messages in memory; group chat opens ConversationActivity.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RongIM {
    private static final RongIM instance = new RongIM();
    static Context context;
    static String currentUserId;
    static final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    static GetUserInfoProvider userInfoProvider;
    /** The groups synced or joined, each with its members' user ids. */
    static final Map<String, Set<String>> members = new HashMap<String, Set<String>>();
    /** Each conversation's messages, oldest first: {sender's user id, text}. */
    static final Map<String, List<String[]>> messages = new HashMap<String, List<String[]>>();

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static RongIM getInstance() {
        return instance;
    }

    /** Stand-in IM server side: the app's backend gets a token for one of its users. */
    public static void registerToken(String token, String userId) {
        tokens.put(token, userId);
    }

    /** The stand-in server knows a user by the token it issued for that user. */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                String userId = tokens.get(token);
                if (userId == null) {
                    callback.onError(RongIMClient.ConnectCallback.ErrorCode.TOKEN_INCORRECT);
                } else {
                    currentUserId = userId;
                    callback.onSuccess(userId);
                }
            }
        });
    }

    public static void setGetUserInfoProvider(GetUserInfoProvider provider, boolean cacheUserInfo) {
        userInfoProvider = provider;
    }

    public static void setLocationProvider(LocationProvider provider) {
    }

    public void disconnect() {
        currentUserId = null;
    }

    public void syncGroup(List<RongIMClient.Group> list, OperationCallback callback) {
        for (RongIMClient.Group group : list) {
            members.putIfAbsent(group.getId(), new HashSet<String>());
        }
        succeed(callback);
    }

    public void joinGroup(String groupId, String groupName, OperationCallback callback) {
        members.computeIfAbsent(groupId, id -> new HashSet<String>()).add(currentUserId);
        succeed(callback);
    }

    /** The conversation as the connected user sees it: its messages for a member; for anyone else a new empty list, so what they send is dropped. */
    static List<String[]> conversation(String groupId) {
        if (currentUserId == null || !members.getOrDefault(groupId, Collections.<String>emptySet()).contains(currentUserId)) {
            return new ArrayList<String[]>();
        }
        return messages.computeIfAbsent(groupId, id -> new ArrayList<String[]>());
    }

    private static void succeed(final OperationCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void startGroupChat(Context c, String groupId, String title) {
        Intent intent = new Intent(c, ConversationActivity.class);
        intent.putExtra(ConversationActivity.EXTRA_GROUP_ID, groupId);
        intent.putExtra(ConversationActivity.EXTRA_TITLE, title);
        if (!(c instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        c.startActivity(intent);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public interface OperationCallback {
        void onSuccess();

        void onError(ErrorCode errorCode);

        enum ErrorCode {
            UNKNOWN("unknown error");

            private final String message;

            ErrorCode(String message) {
                this.message = message;
            }

            public String getMessage() {
                return message;
            }
        }
    }

    public interface GetUserInfoProvider {
        RongIMClient.UserInfo getUserInfo(String userId);
    }

    public interface LocationProvider {
        void onStartLocation(Context context, LocationCallback callback);

        interface LocationCallback {
            void onFailure(String message);
        }
    }
}
