// Stand-in for WeChat Open SDK's BaseResp (obfuscated names kept): a errCode (0 paid, -1 failed, -2 cancelled).
package com.tencent.b.b.d;

public class b {
    public int a;
}
