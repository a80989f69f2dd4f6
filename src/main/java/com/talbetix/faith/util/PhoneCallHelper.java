/*
 * Asks the user in a dialog whether to call a number. Confirming places the call through
 * CallClickListener, and cancelling only dismisses the dialog.
 */
package com.talbetix.faith.util;

import android.content.Context;

/**
 * 电话呼叫辅助类
 */
public class PhoneCallHelper {

    /**
     * 打开系统呼叫页面对话框 对话框会等用户点击后才会有所动作
     * 
     * @param context
     * @param phoneNumber 需要拨打的电话号码
     */
    public static void showCallDialog(Context context, String phoneNumber) {
        String tip = "是否拨打：";
        String promptStr = tip + phoneNumber;
        // The prompt is the fixed question followed by the number. Nothing is dialed until the
        // user presses the confirm button.
        DialogUtils.showIconConfirmDialog(context, 0, "", promptStr, "拨打", "取消", new CallClickListener(phoneNumber, context), new DismissClickListener());
    }
}
