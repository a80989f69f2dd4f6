/*
 * Dialog button handler that builds an operate request with state 7 for the current activity and
 * the user's token, hands it to sendOperate, then dismisses the dialog.
 */
package com.talbetix.faith.activity.aaparty;

import android.content.DialogInterface;

import com.talbetix.faith.network.bean.ActivityOperate;

class ComplaintClickListener implements DialogInterface.OnClickListener {
    final AApartyListXqActivity activity;

    ComplaintClickListener(AApartyListXqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        submitComplaint();
        dialogInterface.dismiss();
    }

    private void submitComplaint() {
        ActivityOperate operate = new ActivityOperate();
        operate.setActivityID(activity.activity.getT_id());
        operate.setOperaterToken(activity.user.getYxbToken());
        // State 7 matches the case in OperateRequestListener's switch that shows a toast on
        // success.
        operate.setOperateState(7);
        activity.sendOperate(operate);
    }
}
