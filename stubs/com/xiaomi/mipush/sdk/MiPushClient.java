// Stand-in for Xiaomi push's MiPushClient: keeps the app id and key; no push server is reached.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    static String appId;
    static String appKey;

    public static void registerPush(Context context, String id, String key) {
        appId = id;
        appKey = key;
    }
}
