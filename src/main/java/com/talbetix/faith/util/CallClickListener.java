/*
 * Positive-button handler for a dialog: it places a phone call to the number given at construction
 * and then closes the dialog.
 */
package com.talbetix.faith.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 确定按钮的点击事件【拨打电话】
 * 
 */
class CallClickListener implements DialogInterface.OnClickListener {
    private final String phoneNumber;
    private final Context context;

    CallClickListener(String phoneNumber, Context context) {
        this.phoneNumber = phoneNumber;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_CALL dials immediately without the dialer's own confirmation, and Android
        // requires the CALL_PHONE permission for it. The number is appended to the tel: scheme as
        // given.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        this.context.startActivity(intent);
        dialog.dismiss();
    }
}
