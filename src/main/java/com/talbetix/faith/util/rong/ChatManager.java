package com.talbetix.faith.util.rong;

import android.content.Context;
import android.content.Intent;

import com.talbetix.faith.activity.aaparty.location.AALocationActivity;
import com.talbetix.faith.util.rong.config.RongConfig;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Chat session of the app: init(Context) at start, init() once connected, logout() on exit.
 */
public class ChatManager {
    private static ChatManager instance;
    private final Context context;

    private ChatManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new ChatManager(context);
    }

    public static ChatManager getInstance() {
        return instance;
    }

    /**
     * Rong asks RongConfig for the names and icons of user ids, and the location picker answers
     * location requests through RongConfig's callback.
     */
    public void init() {
        RongIM.setGetUserInfoProvider(new RongIM.GetUserInfoProvider() {
            @Override
            public RongIMClient.UserInfo getUserInfo(String userId) {
                return RongConfig.getInstance().findUserInfo(userId);
            }
        }, true);
        RongIM.setLocationProvider(new RongIM.LocationProvider() {
            @Override
            public void onStartLocation(Context c, RongIM.LocationProvider.LocationCallback callback) {
                RongConfig.getInstance().setLocationCallback(callback);
                c.startActivity(new Intent(context, AALocationActivity.class));
            }
        });
    }

    public void logout() {
        RongIM.getInstance().disconnect();
    }
}
