/*
 * Click handler bound to one party member: a click asks the owning activity to show its call
 * confirmation for that member's mobile number, using the activity's mContext.
 */
package com.talbetix.faith.activity.aaparty;

import android.view.View;

import com.talbetix.faith.network.bean.ActivityMember;

class DialMemberListener implements View.OnClickListener
{
    final AApartyListXqActivity activity;
    private final ActivityMember        member;

    DialMemberListener(AApartyListXqActivity activity, ActivityMember member)
    {
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onClick(View v)
    {
        activity.showCallConfirm(activity.mContext, member.getMobile());
    }
}
