/*
 * Opens the friend-adding screen for a phone contact. On click it copies the contact's name, phone
 * and image into a value bean, then starts the activity from the owning adapter's context with
 * that bean and a details status of 1.
 */
package com.talbetix.faith.adapter;

import android.content.Intent;
import android.view.View;

import com.talbetix.faith.activity.friends.FriendAddingFriendActivity;
import com.talbetix.faith.bean.FriendInvideFriendValueInfo;
import com.talbetix.faith.util.friend.ContactEntity;

class AddFriendClickListener implements View.OnClickListener
{
	private final ContactEntity contact;
	final FriendListAdapter adapter;
	
    AddFriendClickListener(FriendListAdapter adapt, ContactEntity contact) {
		this.adapter = adapt;
		this.contact = contact;
	}

	@Override
    public void onClick(View v)
    {
		FriendInvideFriendValueInfo friendInfo = new FriendInvideFriendValueInfo();
		friendInfo.name = contact.getName();
		friendInfo.phone = contact.getPhone();
		friendInfo.image = contact.getImage();
		// userName is filled from the phone number, not from the contact's name.
		friendInfo.userName = contact.getPhone();
	    Intent intent = new Intent(adapter.context, FriendAddingFriendActivity.class);
	    intent.putExtra("AddingContact", friendInfo);
	    intent.putExtra("lookDetailsStatus", 1);
		adapter.context.startActivity(intent);	
     }
}
