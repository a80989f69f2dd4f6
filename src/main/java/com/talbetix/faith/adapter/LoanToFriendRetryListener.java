/*
 * Click handler bound to friend rows in mode 2. Like the mode 1 handler, it opens the
 * loan-to-friend dialog with the friend's nickname and the adapter's current mode as the action
 * type.
 */
package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.bean.FriendListItemInfo;

class LoanToFriendRetryListener implements View.OnClickListener {
   final FriendBorrowAdapter adapter;
   private final FriendListItemInfo info;

   LoanToFriendRetryListener(FriendBorrowAdapter adapter, FriendListItemInfo info) {
      this.adapter = adapter;
      this.info = info;
   }

   @Override
   public void onClick(View v) {
      this.adapter.showLoanToFriendDialog(this.adapter.context,
               this.info.tFriendRelation.getFriendTUser().getNickname(), this.adapter.mode, this.info);
   }
}
