/*
 * Receives a broadcast whose "data" extra holds a serialized TUnreadFlagCount, logs its
 * applying-flag count and passes it to a handler that currently does nothing.
 */
package com.talbetix.faith.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talbetix.faith.network.bean.TUnreadFlagCount;

/**
 * 消息数据接收器
 */
public class DataReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Requires the extra to be present.
        TUnreadFlagCount data = (TUnreadFlagCount) intent.getSerializableExtra("data");
        LogUtil.d("Meng3", data.getApplyingFlagCount() + "");
        handleUnreadFlagCount(data);
    }

    private void handleUnreadFlagCount(TUnreadFlagCount count) {
        // 目前不做处理
    }
}
