/*
 * Click handler for contact rows in borrow mode 1. It opens the borrow-request dialog with the
 * contact's name and the false flag, so confirming sends the request to a contact.
 */
package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.util.friend.ContactEntity;

class ContactLoanListener implements View.OnClickListener {
   final FriendBorrowAdapter adapter;
   private final ContactEntity contact;

   ContactLoanListener(FriendBorrowAdapter adapter, ContactEntity contact) {
      this.adapter = adapter;
      this.contact = contact;
   }

   @Override
   public void onClick(View v) {
      this.adapter.showBorrowRequestDialog(this.adapter.context, this.contact.getName(), false, this.contact);
   }
}
