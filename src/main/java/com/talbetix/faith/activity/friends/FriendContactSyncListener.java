/*
 * Filters the phone-book lookup result for FriendContactSyncManager. The code pairs result i with
 * contact i, so the reply must be in the same order as the uploaded numbers. Kept contacts get
 * their status as their position, and the list goes to notifyCallback. Errors show a toast and
 * send null instead.
 */
package com.talbetix.faith.activity.friends;

import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.friend.ContactEntity;

import java.util.ArrayList;

class FriendContactSyncListener extends RequestListener {
	final FriendContactSyncManager syncManager;
	FriendContactSyncListener(FriendContactSyncManager syncManager)
	{
		this.syncManager = syncManager;
	}
	


	public void handleQueryResult(TList<TResultSet> result)
	{
		
		if(result != null)
		{
			ArrayList<TResultSet> items = result.getValue();
			ArrayList<ContactEntity> allData = new ArrayList<ContactEntity>();
			for(int i=0;i < items.size();i++)
			{
				int type = items.get(i).getResInteger();
				// Outside invite mode only status 0 is kept; in invite mode every status except 1
				// is kept. For example, statuses 0,1,2 keep contacts 0 and 2.
				if(!syncManager.inviteMode)
				{
					if(type == 0)
					{
						syncManager.contacts.get(i).setPosition(items.get(i).getResInteger());
						allData.add(syncManager.contacts.get(i));
					}
				} else {
					if(type != 1) {
						syncManager.contacts.get(i).setPosition(items.get(i).getResInteger());
						allData.add(syncManager.contacts.get(i));
					}
				}
				
			}
			syncManager.notifyCallback(allData);
		}
			
		
	}

	@Override  
	public void handlerError(int errorCode){
		ToastUtil.showError(syncManager.context,errorCode);
		syncManager.notifyCallback(null);
	}
	@Override
	public void handlerSuccess(Object result){
		this.handleQueryResult((TList<TResultSet>) result);
	}

}
