/*
 * Reports the group sync started by MRongActivity.joinTestGroup. Failures show a long toast on the
 * activity, and success is only logged, because the join is started separately rather than from
 * here.
 */
package com.talbetix.faith.util.rong;

import android.widget.Toast;

import com.talbetix.faith.util.LogUtil;

import io.rong.imkit.RongIM;

class SyncGroupCallback implements RongIM.OperationCallback {
    final MRongActivity activity;

    SyncGroupCallback(MRongActivity activity) {
        this.activity = activity;
    }

    public void onError(RongIM.OperationCallback.ErrorCode errorCode) {
        Toast.makeText(activity, "Error:" + errorCode.getMessage(), Toast.LENGTH_LONG).show();
    }

    public void onSuccess() {
        LogUtil.d("DEV", "sync Group success");
    }
}
