/*
 * First step of rejecting a party member. A click builds a confirmation message naming the member
 * and shows it through DialogUtils. RejectConfirmListener handles the confirm button and sends the
 * rejection; RejectCancelListener handles cancel and only closes the dialog.
 */
package com.talbetix.faith.activity.aaparty;

import android.view.View;

import com.talbetix.faith.network.bean.AAActivity;
import com.talbetix.faith.network.bean.ActivityMember;
import com.talbetix.faith.util.DialogUtils;

class RejectClickListener implements View.OnClickListener
{
    final AApartyListXqActivity activity;
    private final AAActivity            aaActivity;
    private final ActivityMember        member;

    RejectClickListener(AApartyListXqActivity activity, AAActivity aaActivity, ActivityMember member)
    {
        this.activity = activity;
        this.aaActivity = aaActivity;
        this.member = member;
    }

    @Override
    public void onClick(View v)
    {
        String msg = "";
        // The refund sentence is added only when the average cost text is none of "0", "0.0" or
        // "0.00". For example, "25" gets the sentence, while "0.00" gets the short message.
        if (!aaActivity.getAvgCost().equals("0") && !aaActivity.getAvgCost().equals("0.0") && !aaActivity.getAvgCost().equals("0.00"))
        {
            msg = "是否确认拒绝" + member.getNickname() + "参与活动？" + "拒绝ta后，"
                    + "预付费同时返还到他的账户。";
        } else
        {
            msg = "是否确认拒绝" + member.getNickname() + "参与活动？";
        }

        DialogUtils.showIconConfirmDialog(activity.mContext, 0, "", msg, "确认", "取消",
                new RejectConfirmListener(this, member), new RejectCancelListener(this));
    }
}
