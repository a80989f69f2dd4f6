/*
 * Click handler that calls FriendActions.showAddBlackNumberDialog with the adapter's context, this
 * user's username and the adapter's currentUser as read when the click happens; FriendNewAdapter
 * attaches it to each row's add icon.
 */
package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.FriendActions;

class FriendNameClickListener implements View.OnClickListener {

    private final User user;

    final FriendNewAdapter adapter;

    FriendNameClickListener(FriendNewAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        FriendActions.showAddBlackNumberDialog(this.adapter.context, this.user.getUsername(), this.adapter.currentUser);
    }
}
