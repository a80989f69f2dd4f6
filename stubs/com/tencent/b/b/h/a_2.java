// Stand-in for WeChat Open SDK's IWXAPI (obfuscated names kept): keeps the registered app id and the pay requests sent; nothing is ever paid.
package com.tencent.b.b.h;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static final List<com.tencent.b.b.g.a_2> sent = new ArrayList<com.tencent.b.b.g.a_2>();
    String appId;

    a_2(String appId) {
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
        return true;
    }

    /** detach */
    public void a() {
    }
}
