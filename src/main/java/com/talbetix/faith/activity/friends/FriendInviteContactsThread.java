/*
 * Loads phone contacts on a background thread, collects their phone numbers in order, and joins
 * them into a comma-separated keyword before signalling the activity's handler.
 */
package com.talbetix.faith.activity.friends;

import java.util.ArrayList;

import com.talbetix.faith.util.friend.ContactEntity;
import com.talbetix.faith.util.friend.ContactLoader;

class FriendInviteContactsThread extends Thread {
	final FriendInviteActivity activity;

	FriendInviteContactsThread(FriendInviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.contacts = ContactLoader.getInstance().loadContacts(activity);

		activity.phones = new ArrayList<String>();
		for (int i = 0; i < activity.contacts.size(); i++) {
			final ContactEntity contact = activity.contacts.get(i);
			final String phone = contact.getPhone();
			activity.phones.add(phone);

			// Appended to whatever keyword already holds; for example, phones 111 and 222 add
			// "111,222" with no trailing comma.
			activity.keyword += phone;

			if (i != activity.contacts.size() - 1)
				activity.keyword += ",";
		}

		if (activity.contacts != null) {
			activity.delayHandler
					.sendEmptyMessage(1);
		}
	}
}
