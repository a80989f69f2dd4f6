/*
 * Click handler that passes one user, the owning FriendNewAdapter's context and the value 1 to
 * FriendActions.openFriendDetails; FriendNewAdapter attaches it to each row's content layout.
 */
package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.FriendActions;

class FriendAddClickListener implements View.OnClickListener {
    private final User user;

    final FriendNewAdapter adapter;

    FriendAddClickListener(FriendNewAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        FriendActions.openFriendDetails(this.user, adapter.context, 1);
    }
}
