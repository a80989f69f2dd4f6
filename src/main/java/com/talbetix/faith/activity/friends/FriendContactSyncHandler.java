/*
 * Main-thread receiver for the contact sync thread's message. Message 1 carries a comma-joined
 * phone list under "phonelist", and a non-empty list is passed to queryFriendRelations with the
 * manager's user.
 */
package com.talbetix.faith.activity.friends;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class FriendContactSyncHandler extends Handler {
		final FriendContactSyncManager syncManager;
		FriendContactSyncHandler(FriendContactSyncManager syncManager)
		{
			this.syncManager = syncManager;
		}
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what) {
			case 1:
				Bundle data = msg.getData();
				String phoneList = data.getString("phonelist");
				// An empty string means no phone numbers, so no server query is made and no
				// callback fires from here.
				if(phoneList.length() > 0)	
					syncManager.queryFriendRelations(syncManager.user, phoneList);
				break;

			default:
				break;
			}
		}

		
	}
