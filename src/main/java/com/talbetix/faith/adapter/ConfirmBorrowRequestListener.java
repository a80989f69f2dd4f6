/*
 * Confirm-button handler of the borrow-request dialog. Once a user is available, it sends the
 * request either to a phone contact or to a friend, then closes the dialog. The loan details come
 * from the dialog's creator, which fetched them from the value store when the dialog was built.
 */
package com.talbetix.faith.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.FriendBorrowValueInfo;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.friend.ContactEntity;
import com.talbetix.faith.util.friend.SortableItem;

class ConfirmBorrowRequestListener implements View.OnClickListener {
   final FriendBorrowAdapter adapter;
   private final Context context;
   private final boolean fromFriend;
   private final FriendBorrowValueInfo loanInfo;
   private final SortableItem target;
   private final Dialog dialog;

   ConfirmBorrowRequestListener(FriendBorrowAdapter adapter, Context context, boolean isFriendAction,
            FriendBorrowValueInfo loanInfo, SortableItem target, Dialog dialog) {
      this.adapter = adapter;
      this.context = context;
      this.fromFriend = isFriendAction;
      this.loanInfo = loanInfo;
      this.target = target;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      // A null user means nothing is sent and the dialog stays open.
      User u = TalbeTixApplication.getInstance().getUserOrLogin(context);
      if (u != null) {
         // The flag decides how target is cast, so a contact must come with false and a friend
         // entry with true; a mismatch throws ClassCastException.
         if (!fromFriend) {
            FriendActions.sendBorrowRequestToContact(this.context, this.loanInfo, (ContactEntity) this.target, 2);
         } else {
            FriendActions.sendBorrowRequestToLender(this.context, this.loanInfo,
                     ((FriendListItemInfo) this.target).tFriendRelation.getUserId(),
                     ((FriendListItemInfo) this.target).tFriendRelation.getFriendId(), 1);
         }
         this.dialog.dismiss();
      }
   }
}
