/*
 * Receives the result of the RongIM connection started by RongHelper.connect. A failure is logged
 * and shown to the user as a long toast, and a success is logged and then initialises the chat
 * manager.
 */
package com.talbetix.faith.util.rong;

import android.content.Context;
import android.widget.Toast;

import com.talbetix.faith.util.LogUtil;

import io.rong.imlib.RongIMClient;

class ConnectCallback implements RongIMClient.ConnectCallback {
    final RongHelper helper;
    private final Context context;

    ConnectCallback(RongHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void onError(RongIMClient.ConnectCallback.ErrorCode errorCode) {
        // The text joins the code's name, numeric value and message, so the toast alone identifies
        // the failure.
        String errorMessage = "failed:" + errorCode.toString() + ",errorCode.getValue():" + errorCode.getValue() + ",errorCode.getMessage():" + errorCode.getMessage();
        LogUtil.d("DEV", "MRongActivity.lineRong.errorMessage:" + errorMessage);
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.d("DEV", "successfully:" + s);
        ChatManager.getInstance().init();
    }
}
