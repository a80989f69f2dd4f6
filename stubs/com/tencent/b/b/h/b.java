// Stand-in for WeChat Open SDK's IWXAPIEventHandler (obfuscated names kept): a(resp) = onResp.
package com.tencent.b.b.h;

public interface b {
    void a(com.tencent.b.b.d.b resp);
}
