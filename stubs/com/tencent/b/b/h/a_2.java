// Stand-in for WeChat Open SDK's IWXAPI (obfuscated names kept): keeps the pay requests sent and, like WeChat, answers each at <package>.wxapi.WXPayEntryActivity; nothing is ever paid.
package com.tencent.b.b.h;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static final List<com.tencent.b.b.g.a_2> sent = new ArrayList<com.tencent.b.b.g.a_2>();
    String appId;
    private final Context context;

    a_2(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /** registerApp */
    public boolean a(String id) {
        appId = id;
        return true;
    }

    /** isWXAppInstalled */
    public boolean b() {
        return true;
    }

    /** isWXAppSupportAPI */
    public boolean c() {
        return true;
    }

    /** sendReq */
    public boolean a(com.tencent.b.b.g.a_2 req) {
        sent.add(req);
        // the user leaves WeChat without paying: errCode -2
        context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("_wxapi_baseresp_errcode", -2));
        return true;
    }

    /** handleIntent */
    public boolean a(Intent intent, b handler) {
        if (!intent.hasExtra("_wxapi_baseresp_errcode")) {
            return false;
        }
        com.tencent.b.b.d.b resp = new com.tencent.b.b.d.b();
        resp.a = intent.getIntExtra("_wxapi_baseresp_errcode", -1);
        handler.a(resp);
        return true;
    }

    /** detach */
    public void a() {
    }
}
