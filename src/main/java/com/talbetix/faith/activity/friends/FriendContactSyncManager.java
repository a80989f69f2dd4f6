/*
 * Singleton that loads device contacts in the background and matches their phone numbers against
 * friend relations on the server. startSync stores the user and context and starts
 * FriendContactSyncThread. The thread posts the joined number list to the handler, which calls
 * queryFriendRelations, and FriendContactSyncListener filters the reply and reports through the
 * callback. Call setCallback before startSync so the callback and invite mode are in place when
 * the reply arrives.
 */
package com.talbetix.faith.activity.friends;

import android.content.Context;
import android.os.Handler;

import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.TFriendRelationManager;
import com.talbetix.faith.util.friend.ContactEntity;

import java.util.ArrayList;

public class FriendContactSyncManager {
	private static FriendContactSyncManager instance = new FriendContactSyncManager();
	ArrayList<String> phoneNumbers;
	ArrayList<ContactEntity> contacts;
	/**
	 * Created with the static singleton, so it binds to the looper of the thread that first loads
	 * this class.
	 */
	Handler handler = new FriendContactSyncHandler(this);
	Context context;
	User user;
	boolean inviteMode;
	ContactSyncCallback callback;
	public static FriendContactSyncManager getInstance()
	{
		return instance;
	}
	
	final void notifyCallback(ArrayList<ContactEntity> contacts)
	{
		// With no callback set, the result is dropped.
		if(callback != null)
			callback.onContactsReady(contacts);
	}
	public void startSync(Context context,User user)
	{
		this.user = user;
		this.context = context;
		Thread contactThread = new FriendContactSyncThread(this,context);
		contactThread.start();
	}
	public void setCallback(ContactSyncCallback cb,boolean inviteMode)
	{
		this.callback = cb;
		this.inviteMode = inviteMode;
	}
	
	protected void queryFriendRelations(User user,String phoneNumbers)
	{
		TFriendRelationManager tFriendRelationManager =  Requester.createProxyRequester(TFriendRelationManager.class, new FriendContactSyncListener(this));
		tFriendRelationManager.getTFriendRelationByPhoneBook(user.getUsername(),phoneNumbers);
	}
	
	public interface ContactSyncCallback
	{
		public void onContactsReady(ArrayList<ContactEntity> allContacts);
	}

}
