/*
 * Click handler for friend rows in modes other than 1 and 2. It opens the borrow-request dialog
 * with the friend's nickname and the true flag, so confirming sends the request to that friend as
 * lender.
 */
package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.bean.FriendListItemInfo;

class SendLoanRequestListener implements View.OnClickListener {
   final FriendBorrowAdapter adapter;
   private final FriendListItemInfo info;

   SendLoanRequestListener(FriendBorrowAdapter adapter, FriendListItemInfo info) {
      this.adapter = adapter;
      this.info = info;
   }

   @Override
   public void onClick(View v) {
      this.adapter.showBorrowRequestDialog(this.adapter.context,
               this.info.tFriendRelation.getFriendTUser().getNickname(), true, this.info);
   }
}
