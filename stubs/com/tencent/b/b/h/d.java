// Stand-in for WeChat Open SDK's WXAPIFactory (obfuscated names kept).
package com.tencent.b.b.h;

import android.content.Context;

public class d {
    /** createWXAPI */
    public static a_2 a(Context context, String appId) {
        return new a_2(context);
    }
}
