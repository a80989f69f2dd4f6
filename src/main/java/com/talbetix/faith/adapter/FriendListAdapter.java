/*
 * Lists friend relation notices and phone contacts together, each row being a SlideView. getView
 * builds or reuses the row and dispatches by item type. Relation rows get an avatar, name, note
 * and an agree or added button. Contact rows get a name and an add button. Click listeners in this
 * package read the adapter's context, currentUser and items. deleteRelationNotice sends a delete
 * request whose listener receives the row position.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.view.SlideView;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.network.requestmanagerimpl.Requester;
import com.talbetix.faith.network.requestmanagerinterface.TFriendRelationManager;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.StringUtil;
import com.talbetix.faith.util.friend.ContactEntity;
import com.talbetix.faith.util.friend.SortableItem;
import com.talbetix.faith.view.CircularImage;

import java.util.ArrayList;

public class FriendListAdapter extends BaseAdapter{

	 /**
	  * Set during binding to the position of the most recent relation row of type 0 or 2.
	  */
	 int clickedPosition;
	 /**
	  * Guards appendItems so that only one append takes effect per setItems call.
	  */
	 private boolean pageLoaded;
	 ArrayList<SortableItem> items;
	 LinearLayout container;
	
     Context context;
     User currentUser;
     
     public static class FriendListHolder
     {
    	 LinearLayout contentLayout;
    	 CircularImage avatar;
    	 TextView nameText;
    	 TextView noteText;
    	 ImageView agreeButton;
    	 ViewGroup holder;
     }
     
     SlideView openSlideView;
    
     public FriendListAdapter(Context context, ArrayList<SortableItem> items, LinearLayout container)
     {
         this.context = context;
         // setItems runs before container is assigned, and it replaces a null list with an empty
         // one.
         this.setItems(items);
         this.container = container;
     }
    
     private void bindFriend(int position, View conView, final FriendListHolder viewHolder, FriendListItemInfo info)
	{
    	// conView is the SlideView built in getView, which is why the cast holds.
    	info.slideView = (SlideView) conView;
    	// Tapping the row's holder deletes its notice. The listener keeps this position.
    	viewHolder.holder.setOnClickListener(new DeleteNoticeClickListener(this, position));
    	
     	String iconAddr = info.tFriendRelation.getFriendTUser().getIconAddr();
         if(StringUtil.isNotEmpty(iconAddr)){				
     		Picasso.with(context)
				.load(iconAddr)
				.placeholder(R.drawable.photo_default)				
				.fit()
				.centerInside()
				.into(viewHolder.avatar);
         }else{
     		Picasso.with(context)
     			.load(R.drawable.photo_default)
     			.fit()
     			.centerInside()
     			.into(viewHolder.avatar);
         }
         
     	bindRelationAction(position, info, viewHolder);
     	
     	FriendActions.setTextViewText(viewHolder.nameText, info.tFriendRelation.getFriendTUser().getUsername(), info.tFriendRelation.getFriendTUser().getNickname());
     	viewHolder.noteText.setText(info.tFriendRelation.getNote());
	}
    
    private void bindRelationAction(int position, FriendListItemInfo info, FriendListHolder viewHolder)
    {
    	final Integer relationType = info.tFriendRelation.getRelationType();
    	
	    // Type 1 shows the added icon, and types 0 and 2 show the agree button. Any other type
	    // leaves the recycled button's image and listener untouched.
	    switch(relationType)
		{
			case 1:
				bindAddedButton(info, viewHolder);
				break;
			case 0:
			case 2:
				clickedPosition = position;
				bindAgreeButton(info, viewHolder);
				break;
		}
    }
    
    /**
     * For contact rows, the agree button becomes an add button. The row tap listener is cleared so
     * a recycled relation row's delete action does not carry over.
     */
    private void bindContact(final FriendListHolder viewHolder, ContactEntity contact)
	{
    	viewHolder.nameText.setText(contact.getName());
    	viewHolder.agreeButton.setImageResource(R.drawable.newfriend_add_friend);
    	viewHolder.agreeButton.setOnClickListener(new AddFriendClickListener(this, contact));
    	viewHolder.holder.setOnClickListener(null);
	}
    
    /**
     * Contacts hide the avatar and note, and relation rows show them again, because rows are
     * recycled across both kinds.
     */
    private void setSectionHidden(FriendListHolder viewHolder, boolean isHidden)
    {
    	if(isHidden){
    		viewHolder.avatar.setVisibility(View.GONE);
    		viewHolder.noteText.setVisibility(View.GONE);
    	}else{
    		viewHolder.avatar.setVisibility(View.VISIBLE);
    		viewHolder.noteText.setVisibility(View.VISIBLE);
    	}
    }
    
    private void bindAgreeButton(FriendListItemInfo info, FriendListHolder viewHolder)
    {
    	viewHolder.agreeButton.setImageResource(R.drawable.newfriend_agree_friend);
    	viewHolder.agreeButton.setOnClickListener(new AgreeFriendClickListener(this, info));
    }
    
    private void bindAddedButton(FriendListItemInfo info, FriendListHolder viewHolder)//刷新已添加好友的状态
    {
    	viewHolder.agreeButton.setClickable(false);
    	viewHolder.agreeButton.setImageResource(R.drawable.newfriend_added_friend);
    }
   
    /**
     * Finds the first relation whose peer user id equals relationPeerId, sets its type to 1 and
     * refreshes the list. Later matches are untouched, and if nothing matches the list stays
     * unchanged.
     */
    public void markAsFriend(int relationPeerId)
    {
    	int len = items.size();
    	for(int i = 0; i < len; i++){
    		if(relationPeerId ==  ((FriendListItemInfo)items.get(i)).tFriendRelation.getFriendTUser().getT_id())
    		{
    			((FriendListItemInfo)items.get(i)).tFriendRelation.setRelationType(1);
    			this.notifyDataSetChanged();
    			break;
    		}
    	}
    }
    
    protected void deleteRelationNotice(Integer friendRelationNoticeId, int position){//删除tFriendRelationNotice
    	// Requester builds a TFriendRelationManager proxy tied to a RemoveItemListener holding
    	// this adapter and the position. The delete call then goes through that proxy.
    	TFriendRelationManager rnManager = Requester.createProxyRequester(
                TFriendRelationManager.class, 
                new RemoveItemListener(this, position));
        rnManager.deleteTFriendRelationNotice(friendRelationNoticeId);
	}
    
	
    public void setItems(ArrayList<SortableItem> items)
    {
    	if(items == null)
    	{
    		this.items= new ArrayList<SortableItem>();
    	}
    	else{
    		this.items = items;
    	}
    	// Clearing pageLoaded lets the next appendItems call add one page. For example, setItems
    	// followed by two appendItems calls adds only the first page.
    	this.notifyDataSetChanged();
    	pageLoaded = false;
    }
    
    public void appendItems(ArrayList<SortableItem> items)
    {
    	// Once a page has been appended, further appends are ignored until setItems runs again.
    	if(!pageLoaded){
    		this.items.addAll(items);
    		pageLoaded = true;
        	this.notifyDataSetChanged();
    	}
    }

    @Override
    public int getCount() {		
    	return (items != null) ? items.size() : 0;
    }


	@Override
	public Object getItem(int position) {
		return items.get(position);
	}


	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The session user is reread on every row bind, so click listeners see the latest user.
		currentUser = TalbeTixApplication.getInstance().getSessionUser();
		FriendListHolder holder;
		if (convertView == null) 
		{
	        SlideView slideView = new SlideView(context, R.layout.slide_view_new);
	        
	        convertView = slideView;
	        ((SlideView)convertView).reset();
	        
			holder = new FriendListHolder();
			((SlideView)convertView).setOnSlideListener(new FriendListSlideListener(this));
			
 			holder.avatar = (CircularImage)convertView.findViewById(R.id.friend_item_avatar_iv);
            holder.nameText = (TextView)convertView.findViewById(R.id.friend_new_name);
            holder.noteText = (TextView)convertView.findViewById(R.id.friend_new_name_xq);
            holder.agreeButton = (ImageView)convertView.findViewById(R.id.friend_item_new);
            holder.holder =  (ViewGroup)convertView.findViewById(R.id.holder);
            holder.contentLayout =  (LinearLayout)convertView.findViewById(R.id.ll_content);
            
		 } 
		 else 
		 {
			 // A reused row carries the holder that was tagged at the end of an earlier getView.
			 holder = (FriendListHolder) convertView.getTag();
		 }
		 SortableItem item = (SortableItem)items.get(position);
		 // Items that are neither type keep the recycled row's content.
		 if(item instanceof FriendListItemInfo)
		 {
			 setSectionHidden(holder, false);
			 bindFriend(position, convertView, holder, (FriendListItemInfo)item);
		 }
		 else if (item instanceof ContactEntity)
		 {
			 setSectionHidden(holder, true);
			 bindContact(holder, (ContactEntity)item);
		 }
		        
		 // The tag is set after binding on every call, and new rows receive their holder here.
		 convertView.setTag(holder);
         return convertView;
	}
   
}
