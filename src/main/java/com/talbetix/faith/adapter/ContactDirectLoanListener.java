/*
 * Click handler for a contact row showing the direct-loan action (borrow mode 2, contact position
 * 0). It opens the borrow-request dialog titled with the contact's name, as a contact request.
 */
package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.util.friend.ContactEntity;

class ContactDirectLoanListener implements View.OnClickListener {
   final FriendBorrowAdapter adapter;
   private final ContactEntity contact;

   ContactDirectLoanListener(FriendBorrowAdapter adapter, ContactEntity contact) {
      this.adapter = adapter;
      this.contact = contact;
   }

   @Override
   public void onClick(View v) {
      this.adapter.showBorrowRequestDialog(this.adapter.context, this.contact.getName(), false, this.contact);
   }
}
