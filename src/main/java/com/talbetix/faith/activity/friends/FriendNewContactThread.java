/*
 * Background loader for FriendNewActivity. It reads device contacts into the activity, collects
 * their phone numbers and posts a comma-joined list as message 1 to the activity's handler.
 * Nothing is sent when no contact list comes back.
 */
package com.talbetix.faith.activity.friends;

import android.os.Bundle;
import android.os.Message;

import com.talbetix.faith.util.friend.ContactLoader;

import java.util.ArrayList;

class FriendNewContactThread extends Thread{
	final FriendNewActivity activity;
	FriendNewContactThread(FriendNewActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void run()
	{
		// These activity fields are written on this worker thread; the handler acts only after the
		// message arrives.
		activity.contacts = ContactLoader.getInstance().loadContacts(activity);
		StringBuilder sb =new StringBuilder();
		activity.phones = new ArrayList<String>();
		for(int i=0;i<activity.contacts.size();i++){
			sb.append(activity.contacts.get(i).getPhone()+",");
			activity.phones.add(activity.contacts.get(i).getPhone());
		}
		if(sb.length() > 0)
			sb.deleteCharAt(sb.length() - 1);
		
		if(activity.contacts != null)
		{
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("phonelist", sb.toString());
			msg.setData(data);
			msg.what = 1;
			activity.handler.sendMessage(msg);
		}
		 
	}
}
