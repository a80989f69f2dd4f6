/*
 * Keeps the AA-party invite selection in step with taps on the friend list. Each tap toggles the
 * row's checkbox and records the new state by position in the adapter's shared checked map. It
 * then adds or removes the friend in the activity's invitees, pendingCount and selectedIds
 * together, so the three stay consistent.
 */
package com.talbetix.faith.activity.friends;

import android.view.View;
import android.widget.AdapterView;

import com.talbetix.faith.adapter.FriendListAdapter2;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.LogUtil;

class FriendAAPartyItemClickListener implements AdapterView.OnItemClickListener {
	final FriendAAPartyActivity activity;
	FriendAAPartyItemClickListener(FriendAAPartyActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		 // The row view's tag must be a FriendListHolder set by FriendListAdapter2; any other tag
		 // makes this cast fail.
		 FriendListAdapter2.FriendListHolder selectViewHolder = (FriendListAdapter2.FriendListHolder) view.getTag();  
		 
		 Integer invitePersonTID = activity.listItems.get(position).tFriendRelation.getFriendId();
		 
		 selectViewHolder.checkBox.toggle(); // 在每次获取点击的item时改变checkbox的状态  
		 FriendListAdapter2.getCheckedMap().put(position, selectViewHolder.checkBox.isChecked()); // 同时修改map的值保存状态  
	     
	     User invitedUser = activity.listItems.get(position).tFriendRelation.getFriendTUser();
	     if(selectViewHolder.checkBox.isChecked()){
	    	 activity.invitees.add(invitePersonTID);
	    	 activity.pendingCount++;
	    	 LogUtil.d("a48",activity.pendingCount+"==--++++++===="+activity.invitees.size()+"======="+invitePersonTID);
	    	 activity.selectedIds.add(invitedUser.getT_id());
	     }else{
	    	 // invitePersonTID is an Integer, so this call removes by value, not by index.
	    	 activity.invitees.remove(invitePersonTID);

	    	 activity.pendingCount--;
	    	 LogUtil.d("a48",activity.pendingCount+"==--------====="+activity.invitees.size()+"==----=="+invitePersonTID);
	    	 // Boxing selects remove(Object), so the id is removed by value; a bare int would
	    	 // select the index overload on a List.
	    	 activity.selectedIds.remove(new Integer(invitedUser.getT_id()));
	     }
	     
	     // The label counts only when opened from collect-create; for example, after three checks
	     // it reads 确定(3人).
	     if(activity.fromCollectCreate) activity.sureButton.setText("确定("+activity.pendingCount+"人)");
	
	}

}
