/*
 * Renders a friend list whose first row is a fixed "new friends" entry, followed by friend rows
 * grouped under sort-key headers. getView inflates a row once, adds a SlideView to it and caches a
 * holder in the view's tag. bindView then fills that holder, shifting the list position by one to
 * skip the fixed row. openSlideView is shared with FriendContactSlideListener so that one
 * slid-open row can be tracked, and mode decides how many rows getCount reports.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.view.SlideView;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.StringUtil;
import com.talbetix.faith.util.friend.SortableItem;
import com.talbetix.faith.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

public class FriendContactAdapter extends BaseAdapter  
{
	/**
	 * 联系人条目上下文
	 */
	private Context context;
	/**
	 * 数据ArrayList
	 */
	private ArrayList<SortableItem> items = null;
	/**
	 * 用来导入布局
	 */
	private LayoutInflater inflater = null;
	/**
	 * 标记列表显示模式
	 */
	private Integer mode;
    /**
     * 排序字母列表
     */
	private List<String> indexLetters;


    /**
     * The row currently slid open. It is package-visible because FriendContactSlideListener reads,
     * resets and replaces it.
     */
    SlideView openSlideView;
    
    public FriendContactAdapter(Context context, ArrayList items, Integer mode)   
	{
		this.context=context;
		this.items = items;
		this.mode = mode;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		indexLetters = new ArrayList<String>();
		// The digits 0 to 9 as strings. A sort key that is one of these gets the "#" header or no
		// header, never a header of its own.
		for(int i = 0; i < 10; i++){
			indexLetters.add("" + i);
		}
	}
	
    private void bindView(int position, final FriendContactHolder holder) {
    	// A new listener is set on every bind because holders are reused across positions.
    	holder.holderLayout.setOnClickListener(new FriendContactClickListener(this));
    	
    	// Row 0 is always the fixed entry. It returns early, so none of the friend fields below
    	// are touched for it.
    	if(position == 0)
    	{
    		holder.catalogText.setVisibility(View.VISIBLE);
    		holder.catalogText.setText("新朋友");
    		holder.nameText.setText("新朋友");
    		holder.newFriendLayout.setVisibility(View.VISIBLE);
    		holder.contentLayout.setVisibility(View.GONE);
    		holder.checkLayout.setVisibility(View.GONE);
    		Picasso.with(context).load(R.drawable.friends_friend).fit().centerInside().into(holder.avatar);
    		// AppFlags.isFriendHasNew is a global flag; the badge only changes when this row is
    		// rebound.
    		if(AppFlags.isFriendHasNew)
    		{
    			holder.newIcon.setVisibility(View.VISIBLE);
    			holder.newIcon.setImageResource(R.drawable.left_menu_item_new_icon);
    		}
    		else
    		{
    			holder.newIcon.setVisibility(View.INVISIBLE);
    		}
			return;
    	}
    	
    	// Adapter position 1 maps to items index 0. For example, position 3 reads items.get(2).
    	position = position - 1;
    	final FriendListItemInfo info = ((FriendListItemInfo)items.get(position));
    	
    	// Rows without a relation return here and keep whatever the recycled holder last showed.
    	if(info.tFriendRelation == null){
    		return;
    	}  
    	
        String section = items.get(position).getSortPy();
        // The first friend always shows a header: "#" for a digit key, otherwise the key itself.
        if(position == 0)
        {
            if(indexLetters.contains(section))
            {
                holder.catalogText.setVisibility(View.VISIBLE);
                holder.catalogText.setText("#");
            }
            else
            {
                holder.catalogText.setVisibility(View.VISIBLE);
                holder.catalogText.setText(section);
            }
        }
        else
        {
            // Later rows show a header only when their key differs from the previous item's key
            // and is not a digit. For example, keys A, A, B give header, none, header.
            String lastSection = items.get(position-1).getSortPy();
            if(indexLetters.contains(section) || section.equals(lastSection))
            {
                holder.catalogText.setVisibility(View.GONE);
            }
            else
            {
                holder.catalogText.setVisibility(View.VISIBLE);
                holder.catalogText.setText(section);
            }
        }
    	
    	User user = ((FriendListItemInfo)items.get(position)).tFriendRelation.getFriendTUser();
		FriendActions.setTextViewText(holder.nameText, user.getRealname(), user.getNickname());
		// Stores the row's SlideView on the item, linking the data to the view that currently
		// displays it.
		info.slideView = holder.slideView;
		String iconAddr = user.getIconAddr();
		if(StringUtil.isNotEmpty(iconAddr)){				
			Picasso.with(context)
				.load(iconAddr)
				.placeholder(R.drawable.photo_default)
				.fit()
				.centerInside()
				.into(holder.avatar);
		}else{
			Picasso.with(context)
				.load(R.drawable.photo_default)
				.fit()
				.centerInside()
				.into(holder.avatar);
		}
		holder.newFriendLayout.setVisibility(View.GONE);
		holder.contentLayout.setVisibility(View.VISIBLE);
		
		// Status decides whether the check area shows. A Status matching neither constant leaves
		// the recycled visibility as it was.
		if(((FriendListItemInfo)items.get(position)).Status == FriendListItemInfo.unBorrow_status){
			holder.checkLayout.setVisibility(View.GONE);
		}else if(((FriendListItemInfo)items.get(position)).Status == FriendListItemInfo.anBorrow_status){
			holder.checkLayout.setVisibility(View.VISIBLE);
		}
    }
    
    /*
	 * 获取联系人集合
	 */
	public ArrayList<SortableItem> getItems(){
		return this.items;
	}
   
	/*
	 * 设置联系人集合
	 */
	public void setItems(ArrayList items){
		this.items = items;
		notifyDataSetChanged();
	}

	@Override  
	public int getCount()
	{
	    // 第一行固定为“新朋友”条目
	    int count = 1;
	    // Mode 0 gives 1 + items.size(), so 5 friends give 6 rows. Mode 7 with exactly one item
	    // keeps the count at 1, which is only the fixed row. Every other case reports 0 rows.
	    if(mode == 0 && items != null)
	    {
	        count += items.size();
	    }
	    else if(!(mode == 7 && items.size() == 1))
	    {
	        count = 0;
	    }
        return count;
	}

	@Override  
	public Object getItem(int position)   
	{    if(position == 0)
	    return null;
	    return items.get(position-1);  
	}  

	@Override  
	public long getItemId(int position)   
	{  
		return position;  
	}
	
	/**
	 * Caches a row's child views so findViewById runs once per inflated row. slideView is assigned
	 * by getView, not by this constructor.
	 */
	public static class FriendContactHolder
	{
		CheckBox checkBox;
		TextView catalogText;
		CircularImage avatar;
		TextView nameText;
		LinearLayout newFriendLayout;
		LinearLayout contentLayout;
		ViewGroup holderLayout;
        SlideView slideView;
        LinearLayout checkLayout;

        ImageView newIcon;
        ImageView arrowIcon;

        FriendContactHolder(View conView)
        {
        	this.checkBox = (CheckBox)conView.findViewById(R.id.iv_friend_right_choose);
        	this.catalogText = (TextView)conView.findViewById(R.id.frined_item_catalog);
        	this.avatar = (CircularImage)conView.findViewById(R.id.friend_item_avatar_iv);
        	this.nameText = (TextView)conView.findViewById(R.id.friend_talbetix_item_name);
        	this.newFriendLayout = (LinearLayout)conView.findViewById(R.id.ll_friend_news_go);
        	this.contentLayout = (LinearLayout)conView.findViewById(R.id.contactitem_layout);
        	this.checkLayout = (LinearLayout)conView.findViewById(R.id.ll_friend_check);
        	this.newIcon = (ImageView)conView.findViewById(R.id.friend_item_new);
        	this.arrowIcon =  (ImageView)conView.findViewById(R.id.friend_item_arrow);
        	this.holderLayout =  (ViewGroup)conView.findViewById(R.id.holder);
        }
	}
	
	@Override  
	public View getView(final int position,   
	            View convertView, ViewGroup parent)   
	{  
		FriendContactHolder holder;
		if (convertView == null)   
		{  
			convertView = inflater.inflate(R.layout.friend_contact_item, null);
	        // The SlideView is added as a full-width child of the inflated row. A slide listener
	        // bound to this adapter is attached once per new row.
	        SlideView slideView = new SlideView(context, R.layout.slide_view_old);
	        ((ViewGroup)convertView).addView(slideView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	        holder = new FriendContactHolder(convertView);
	        holder.slideView = slideView;
	        slideView.setOnSlideListener(new FriendContactSlideListener(this));
	        convertView.setTag(holder);
		}
		else
		{
			holder = (FriendContactHolder)convertView.getTag();
		}
		bindView(position, holder);
		return convertView;
	}   

}
