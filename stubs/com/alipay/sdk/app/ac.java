// Stand-in for Alipay's PayTask (obfuscated name kept): answers UNPAID (resultStatus 6001, cancelled) unless a test sets paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class ac {
    /** Only tests set this. */
    public static boolean paid;

    public ac(Activity activity) {
    }

    public String a(String payOrder) {
        return "resultStatus={" + (paid ? "9000" : "6001") + "};memo={};result={" + (paid ? payOrder : "") + "}";
    }
}
