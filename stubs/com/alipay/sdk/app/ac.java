// Stand-in for Alipay's PayTask (obfuscated name kept): every payment answers UNPAID (resultStatus 6001, cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

public class ac {
    public ac(Activity activity) {
    }

    public String a(String payOrder) {
        return "resultStatus={6001};memo={};result={}";
    }
}
