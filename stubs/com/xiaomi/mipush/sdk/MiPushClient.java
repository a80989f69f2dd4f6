// Stand-in for Xiaomi push's MiPushClient: no push server is reached.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String id, String key) {
    }
}
