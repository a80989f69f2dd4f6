/*
 * Handles the phone-book status reply for FriendNewActivity. Result i is paired with contact i,
 * and only contacts with status 0 go into a fresh friendItems list, which is appended to the
 * adapter. If the blank view was showing and there is any match, the list is shown in its place.
 */
package com.talbetix.faith.activity.friends;

import android.view.View;

import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;
import com.talbetix.faith.util.friend.SortableItem;

import java.util.ArrayList;

class FriendNewResultListener extends RequestListener {
	final FriendNewActivity activity;
	FriendNewResultListener(FriendNewActivity activity)
	{
		this.activity = activity;
	}
	


	public void handleResultSet(TList<TResultSet> results)
	{
		
		if(results != null)
		{
			ArrayList<TResultSet> items = results.getValue();
			// Replaced on each reply, so friendItems holds only this reply's matches while the
			// adapter accumulates whatever is appended.
			activity.friendItems = new ArrayList<SortableItem>();
			for(int i=0;i < items.size();i++)
			{
				int type = items.get(i).getResInteger();
				if(type == 0)
				{
					activity.friendItems.add(activity.contacts.get(i));
				}
			}
			// For example, with the blank view visible and two matches, the blank view is hidden
			// and the list shown; with zero matches the blank view stays.
			if(activity.blankView.getVisibility() == View.VISIBLE && activity.friendItems.size() > 0){
				activity.blankView.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
			}
			activity.adapter.appendItems(activity.friendItems);		
		}
			
		
	}

	@Override  
	public void handlerError(int errorCode){
		ToastUtil.showError(activity.mContext,errorCode);
	}
	@Override
	public void handlerSuccess(Object result){
		this.handleResultSet((TList<TResultSet>) result);
	}

}
