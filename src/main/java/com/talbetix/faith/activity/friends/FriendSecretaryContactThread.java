/*
 * Background loader for the secretary invite screen. It reads contacts, records each phone number
 * and appends the numbers to the activity's phoneListString separated by commas, then sends empty
 * message 1 to the activity's handler.
 */
package com.talbetix.faith.activity.friends;

import com.talbetix.faith.util.friend.ContactLoader;

import java.util.ArrayList;

class FriendSecretaryContactThread extends Thread {
		final FriendSecretaryFriendInviteActivity activity ;
		FriendSecretaryContactThread(FriendSecretaryFriendInviteActivity activity)
		{
			this.activity = activity ;
		}
		
		@Override
		public void run() 
		{
									
			activity.contacts = ContactLoader.getInstance().loadContacts(activity);
			activity.phoneNumbers = new ArrayList<String>();
			for(int i = 0;i < activity.contacts.size(); i++)
			{
				String temp = activity.contacts.get(i).getPhone();
				activity.phoneNumbers.add(temp);
				// Appends to whatever phoneListString already holds; the activity starts it as an
				// empty string.
				activity.phoneListString += temp;
				// Puts a comma only between numbers; for example, three numbers give "a,b,c".
				if(i != activity.contacts.size() - 1)
				{
					activity.phoneListString += ",";
				}
			}
			
			if(activity.contacts != null)
			{
				activity.handler.sendEmptyMessage(1);
			}
			
		}
	}
