/*
 * Click handler bound to one member. It opens the friend detail view through FriendActions,
 * passing the member's user id turned into a string by concatenation, the activity's mContext and
 * the value 2.
 */
package com.talbetix.faith.activity.aaparty;

import android.view.View;

import com.talbetix.faith.network.bean.ActivityMember;
import com.talbetix.faith.util.FriendActions;

class ProfileClickListener implements View.OnClickListener
{
    final AApartyListXqActivity activity;
    private final ActivityMember        member;

    ProfileClickListener(AApartyListXqActivity activity, ActivityMember member)
    {
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onClick(View v)
    {
        FriendActions.openSearchFriendDetails("" + member.getUserId(), activity.mContext, 2);
    }
}
