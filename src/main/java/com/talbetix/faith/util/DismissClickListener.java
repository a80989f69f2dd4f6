/*
 * Dialog button handler whose only action is to close the dialog it belongs to.
 */
package com.talbetix.faith.util;

import android.content.DialogInterface;

/**
 * 点击取消的监听事件
 * 
 */
class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
