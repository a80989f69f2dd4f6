/*
 * Handles a tap on a contact row's invite view. It copies the contact's name, phone and image into
 * the adapter's shared inviteInfo, stores it in ValueStore under "InviteContact" and opens
 * FriendInviteFriendActivity.
 */
package com.talbetix.faith.adapter;

import android.content.Intent;
import android.view.View;

import com.talbetix.faith.activity.friends.FriendInviteFriendActivity;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.util.friend.ContactEntity;

class InviteClickListener implements View.OnClickListener {
    private final ContactEntity contact;
	final ContactInviteAdapter adapter;

	InviteClickListener(ContactInviteAdapter adapter, ContactEntity contact) {
		this.adapter = adapter;

		this.contact = contact;
	}

	@Override
	public void onClick(View view) {
		 // Unlike the adding flow, this flow does not set userName.
		 adapter.inviteInfo.name =contact.getName();
		adapter.inviteInfo.phone = contact.getPhone();
		adapter.inviteInfo.image =contact.getImage();
		ValueStore.getInstance().put("InviteContact", adapter.inviteInfo);
		Intent intent = new Intent(adapter.context, FriendInviteFriendActivity.class);
		adapter.context.startActivity(intent);
	}
}
