/*
 * Handles item taps on the invite contact list by fetching the tapped row from the adapter view as
 * a ContactEntity; the cast fails if the adapter returns another type.
 */
package com.talbetix.faith.activity.friends;

import android.view.View;
import android.widget.AdapterView;

import com.talbetix.faith.util.friend.ContactEntity;

class FriendInviteItemClickListener implements AdapterView.OnItemClickListener {

	final FriendInviteActivity activity;
	FriendInviteItemClickListener(FriendInviteActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ContactEntity item = (ContactEntity) parent.getItemAtPosition(position);
	}}
