/*
 * Background worker for FriendContactSyncManager. It loads device contacts and stores them and
 * their phone numbers on the manager. It then joins the numbers with commas and posts them as
 * message 1 to the manager's handler, or notifies the callback with null when no contact list came
 * back.
 */
package com.talbetix.faith.activity.friends;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.talbetix.faith.util.friend.ContactLoader;

import java.util.ArrayList;

class FriendContactSyncThread extends Thread{
	final FriendContactSyncManager syncManager;
	private final Context context;
	FriendContactSyncThread(FriendContactSyncManager syncManager,Context context)
	{
		this.syncManager = syncManager;
		this.context = context;
	}
	@Override
	public void run()
	{
		syncManager.contacts = ContactLoader.getInstance().loadContacts(context);
		StringBuilder sb =new StringBuilder();
		syncManager.phoneNumbers = new ArrayList<String>();
		for(int i=0;i<syncManager.contacts.size();i++){
			sb.append(syncManager.contacts.get(i).getPhone()+",");
			syncManager.phoneNumbers.add(syncManager.contacts.get(i).getPhone());
		}
		// Drops the trailing comma, so "a,b," becomes "a,b"; an empty builder is left alone.
		if(sb.length() > 0)
			sb.deleteCharAt(sb.length() - 1);
		
		if(syncManager.contacts != null)
		{
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("phonelist", sb.toString());
			msg.setData(data);
			msg.what = 1;
			// Goes through the handler so the network request starts on the handler's thread
			// rather than on this worker.
			syncManager.handler.sendMessage(msg);
		} else {
			syncManager.notifyCallback(null);
		}
		 
	}
}
