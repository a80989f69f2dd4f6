/*
 * Click handler for the white-collar button in VerifyDialogs' two-choice dialog. It opens the
 * given activity class from the given context, then closes the dialog.
 */
package com.talbetix.faith;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class WhiteCollarLaunchListener implements View.OnClickListener {
    private final Context context;
    private final Class targetClass;
    private final Dialog dialog;

    WhiteCollarLaunchListener(Context context, Class<?> cls, Dialog dialog) {
        this.context = context;
        this.targetClass = cls;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The intent carries no extras or flags.
        context.startActivity(new Intent(context, targetClass));
        dialog.dismiss();
    }
}
