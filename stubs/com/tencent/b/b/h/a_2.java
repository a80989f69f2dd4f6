// Stand-in for WeChat Open SDK's IWXAPI (obfuscated names kept): like WeChat, answers each pay request at <package>.wxapi.WXPayEntryActivity; nothing is ever paid.
package com.tencent.b.b.h;

import android.content.Context;
import android.content.Intent;

public class a_2 {
    private final Context context;

    a_2(Context context) {
        this.context = context;
    }

    /** registerApp */
    public boolean a(String id) {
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
        // the user leaves WeChat without paying: errCode -2, with the prepay id of the request as PayResp carries it
        context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("_wxapi_baseresp_errcode", -2).putExtra("_wxapi_payresp_prepayid", req.e));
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
