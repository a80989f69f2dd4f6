/*
 * Handles a tap on a contact row's adding view. It copies the row's contact into the adapter's
 * shared inviteInfo, stores it in ValueStore under "AddingContact" and opens
 * FriendAddingFriendActivity with lookDetailsStatus 1.
 */
package com.talbetix.faith.adapter;

import android.content.Intent;
import android.view.View;

import com.talbetix.faith.activity.friends.FriendAddingFriendActivity;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.friend.ContactEntity;

class AddFriendClickListener2 implements View.OnClickListener{
    private final ContactEntity contact;
	final ContactInviteAdapter adapter;

	AddFriendClickListener2(ContactInviteAdapter adapter, ContactEntity  friendInfo) {
		this.adapter = adapter;

		this.contact = friendInfo;
	}

	@Override
	public void onClick(View view) {

		 // Both userName and phone take the contact's phone number. The fields are written at
		 // click time into whichever inviteInfo the adapter created last.
		 adapter.inviteInfo.userName = contact.getPhone();
		adapter.inviteInfo.name =contact.getName();
		adapter.inviteInfo.phone =contact.getPhone();
		adapter.inviteInfo.image =contact.getImage();
		ValueStore.getInstance().put("AddingContact", adapter.inviteInfo);
		Intent intent = new Intent(adapter.context, FriendAddingFriendActivity.class);
		intent.putExtra("lookDetailsStatus", 1);
		adapter.context.startActivity(intent);
	}
}
