/*
 * Click handler for the cancel button of the loan-to-friend dialog built by
 * showLoanToFriendDialog; a click only dismisses that dialog.
 */
package com.talbetix.faith.adapter;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
   final FriendBorrowAdapter adapter;
   private final Dialog dialog;

   DismissDialogListener(FriendBorrowAdapter adapter, Dialog dialog) {
      this.adapter = adapter;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      this.dialog.dismiss();
   }
}
