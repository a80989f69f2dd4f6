/*
 * Confirm-button handler of the loan-to-friend dialog. With a user available, it submits one of
 * two loan kinds for the friend relation's user and friend ids, passing the user's token, then
 * dismisses the dialog.
 */
package com.talbetix.faith.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.FriendBorrowValueInfo;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.LoanSubmitter;
import com.talbetix.faith.util.ValueStore;

class ConfirmLoanActionListener implements View.OnClickListener {
   final FriendBorrowAdapter adapter;
   private final FriendListItemInfo info;
   private final Context context;
   private final int actionType;
   private final Dialog dialog;

   ConfirmLoanActionListener(FriendBorrowAdapter adapter, Context context, int typeId, FriendListItemInfo info,
            Dialog dialog) {
      this.adapter = adapter;
      this.context = context;
      this.actionType = typeId;
      this.info = info;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      // Without a user nothing is sent and the dialog stays open.
      User u = TalbeTixApplication.getInstance().getUserOrLogin(context);
      if (u != null) {
         // The action type is the adapter's mode. 1 sends the plain loan; 2 reads the details
         // stored under "TLoan" at click time and sends a friend loan. Other values send nothing
         // but still close the dialog.
         switch (this.actionType) {
            case 1:
               LoanSubmitter.sendSdMoneyLoan(this.context, u.getYxbToken(), this.info.tFriendRelation.getUserId(),
                        this.info.tFriendRelation.getFriendId());
               break;
            case 2:
               FriendBorrowValueInfo loanInfo = ValueStore.getInstance().get("TLoan", FriendBorrowValueInfo.class);
               LoanSubmitter.sendFriendLoan(this.context, loanInfo, u.getYxbToken(),
                        this.info.tFriendRelation.getUserId(), this.info.tFriendRelation.getFriendId());
         }

         this.dialog.dismiss();
      }
   }
}
