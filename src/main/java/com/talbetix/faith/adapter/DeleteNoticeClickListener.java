/*
 * Deletes the relation notice behind a tapped row, using the row position captured when the row
 * was bound to look up its relation id.
 */
package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.bean.FriendListItemInfo;

class DeleteNoticeClickListener implements View.OnClickListener
{
	private final int position;
	final FriendListAdapter adapter;
	
	DeleteNoticeClickListener(FriendListAdapter adapt, int position) {
		this.adapter = adapt;
		this.position = position;
	}
                	
	@Override
    public void onClick(View v)
    {
		// The position is fixed at bind time and the item there is cast to FriendListItemInfo. The
		// position also goes on to deleteRelationNotice, which hands it to the request's listener.
		FriendListItemInfo info = ((FriendListItemInfo)adapter.items.get(position));
		Integer delId = info.tFriendRelation.getT_id();
		adapter.deleteRelationNotice(delId, position);
     }
}
