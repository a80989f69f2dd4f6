// Stand-in for Rong IM's RongIM: a local IM "server" that keeps the connected user, synced and joined groups and the registered providers; group chat opens ConversationActivity.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;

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
    static final Map<String, RongIMClient.Group> groups = new HashMap<String, RongIMClient.Group>();
    static final Set<String> joinedGroups = new HashSet<String>();
    static final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    static GetUserInfoProvider userInfoProvider;
    static LocationProvider locationProvider;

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
        locationProvider = provider;
    }

    public void disconnect() {
        currentUserId = null;
    }

    public void syncGroup(final List<RongIMClient.Group> list, final OperationCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                for (RongIMClient.Group group : list) {
                    groups.put(group.getId(), group);
                }
                callback.onSuccess();
            }
        });
    }

    public void joinGroup(final String groupId, final String groupName, final OperationCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (!groups.containsKey(groupId)) {
                    groups.put(groupId, new RongIMClient.Group(groupId, groupName, null));
                }
                joinedGroups.add(groupId);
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
