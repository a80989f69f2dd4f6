/*
 * Main-thread handler for FriendNewActivity. Message 1 carries the joined phone list, and a
 * non-empty list triggers requestPhoneBookRelations for the activity's user; other messages are
 * ignored.
 */
package com.talbetix.faith.activity.friends;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class FriendNewHandler extends Handler {
		final FriendNewActivity activity;
		FriendNewHandler(FriendNewActivity activity)
		{
			this.activity = activity;
		}
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what) {
			case 1:
				Bundle data = msg.getData();
				String phoneList = data.getString("phonelist");
				// An empty list means no phone numbers, so no relation request is made.
				if(phoneList.length() > 0)	
					activity.requestPhoneBookRelations(activity.user, phoneList);
				break;

			default:
				break;
			}
		}

		
	}
