/*
 * Click handler bound to friend rows in mode 1. It opens the loan-to-friend dialog with the
 * friend's nickname and the adapter's mode read at click time, which picks the loan kind sent on
 * confirm.
 */
package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.bean.FriendListItemInfo;

class LoanToFriendClickListener implements View.OnClickListener {
   final FriendBorrowAdapter adapter;
   private final FriendListItemInfo info;

   LoanToFriendClickListener(FriendBorrowAdapter adapter, FriendListItemInfo info) {
      this.adapter = adapter;
      this.info = info;
   }

   @Override
   public void onClick(View v) {
      this.adapter.showLoanToFriendDialog(this.adapter.context,
               this.info.tFriendRelation.getFriendTUser().getNickname(), this.adapter.mode, this.info);
   }
}
