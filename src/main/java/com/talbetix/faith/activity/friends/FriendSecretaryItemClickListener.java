/*
 * Returns the tapped contact to the calling screen: its name and phone go into the result intent
 * as "name" and "phone" with result code 0, and the picker closes.
 */
package com.talbetix.faith.activity.friends;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talbetix.faith.util.friend.ContactEntity;

class FriendSecretaryItemClickListener implements AdapterView.OnItemClickListener {
	final FriendSecretaryFriendInviteActivity activity ;
	FriendSecretaryItemClickListener(FriendSecretaryFriendInviteActivity activity)
	{
		this.activity = activity ;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ContactEntity item = (ContactEntity) parent.getItemAtPosition(position);
		Intent it = new Intent();
		it.putExtra("name",item.getName());
		it.putExtra("phone", item.getPhone());
		// Result code 0 equals Activity.RESULT_CANCELED, so callers must read the extras rather
		// than check for RESULT_OK.
		activity.setResult(0, it);
		activity.finish();
	}
}
