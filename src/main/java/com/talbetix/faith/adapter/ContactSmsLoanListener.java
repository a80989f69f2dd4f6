/*
 * Click handler for a contact row showing the SMS-loan action (borrow mode 2, nonzero position).
 * It opens the same borrow-request dialog as the other contact handlers, as a contact request.
 */
package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.util.friend.ContactEntity;

class ContactSmsLoanListener implements View.OnClickListener {
   final FriendBorrowAdapter adapter;
   private final ContactEntity contact;

   ContactSmsLoanListener(FriendBorrowAdapter adapter, ContactEntity contact) {
      this.adapter = adapter;
      this.contact = contact;
   }

   @Override
   public void onClick(View v) {
      this.adapter.showBorrowRequestDialog(this.adapter.context, this.contact.getName(), false, this.contact);
   }
}
