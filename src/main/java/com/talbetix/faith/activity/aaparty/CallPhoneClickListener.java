/*
 * Dialog button handler that calls the number it was built with through the given context, then
 * dismisses the dialog.
 */
package com.talbetix.faith.activity.aaparty;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallPhoneClickListener implements DialogInterface.OnClickListener {
    final AApartyListXqActivity activity;
    private final String phone;
    private final Context context;

    CallPhoneClickListener(AApartyListXqActivity activity, String phone, Context context) {
        this.activity = activity;
        this.phone = phone;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The CALL action places the call directly and needs the CALL_PHONE permission, or
        // startActivity throws a SecurityException.
        Intent intent = new Intent(
                "android.intent.action.CALL", Uri.parse("tel:" + phone));
        context.startActivity(intent);
        dialog.dismiss();
    }
}
