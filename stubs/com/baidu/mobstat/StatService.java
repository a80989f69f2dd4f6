// Stand-in for Baidu Mobile Stat's StatService: usage statistics are not collected.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void setAppChannel(Context context, String channel, boolean withPreference) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
