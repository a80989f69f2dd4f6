/*
 * Confirm button of the reject dialog. It builds an ActivityOperate for the member's party, with
 * the member's token as the rejected user, the activity's userToken as operator and operate state
 * 4. It sends this through the activity's sendOperate, then dismisses the dialog.
 */
package com.talbetix.faith.activity.aaparty;

import android.content.DialogInterface;

import com.talbetix.faith.network.bean.ActivityMember;
import com.talbetix.faith.network.bean.ActivityOperate;

class RejectConfirmListener implements DialogInterface.OnClickListener
{
    final RejectClickListener clickListener;
    private final ActivityMember      member;

    RejectConfirmListener(RejectClickListener clickListener, ActivityMember member)
    {
        this.clickListener = clickListener;
        this.member = member;
    }

    private void sendReject()
    {
        ActivityOperate acOperate = new ActivityOperate();
        acOperate.setActivityID(member.getActivityId());
        acOperate.setRejectUserToken(member.getYxbToken());
        acOperate.setOperateState(4);
        acOperate.setOperaterToken(clickListener.activity.userToken);
        clickListener.activity.sendOperate(acOperate);
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        sendReject();
        dialog.dismiss();
    }
}
