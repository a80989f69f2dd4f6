/*
 * Lists friends, already sorted by a pinyin key, as selectable radio-button rows with a section
 * label above the first row of each key group. Rows appear only in mode 0; every other mode gives
 * a count of zero. Each row's button shows the real name or nickname, the selection state and the
 * photo, and gets a FriendSelectListener with its position.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.view.FriendRadioButton;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.util.NameFormatter;
import com.talbetix.faith.util.friend.SortableItem;

import java.util.ArrayList;
import java.util.List;

public class FriendListAdapter3 extends BaseAdapter {
	ArrayList<SortableItem>  friends = null;
	private LayoutInflater inflater = null;
	private Context context;
	private Integer mode;
	public ContactHolder holder;
	private List<String> digitLabels;
	
	/**
	 * friends is a raw list, and bindFriend casts each entry to FriendListItemInfo, so it must
	 * hold that type.
	 */
	public FriendListAdapter3(Context context, ArrayList friends, Integer mode) {
		this.context = context;
		this.friends = friends;
		this.mode = mode;
		inflater = (LayoutInflater) context.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
		// The strings "0" to "9"; a sort key equal to one of them is treated as a digit group.
		digitLabels = new ArrayList<String>();
		for (int i=0; i<10; i++)
			digitLabels.add(i + "");
	}
	
	private void bindFriend(ContactHolder holder, int position) {
		FriendListItemInfo friend = (FriendListItemInfo) friends.get(position);
		holder.chooseButton.setText(NameFormatter.chooseNameOrDefault(friend.tFriendRelation.getFriendTUser().getRealname(), 
				friend.tFriendRelation.getFriendTUser().getNickname()));
		holder.chooseButton.setItemSelectState(friend.isSelected);
		// The tag and the listener both carry the row's position, so a click can find its friend
		// in the list.
		holder.chooseButton.setTag(position);
		String photoUrl = friend.tFriendRelation.getFriendTUser().getIconAddr();
		holder.chooseButton.setPhoto(photoUrl);
		holder.chooseButton.setOnClickListener(new FriendSelectListener(this, position));
	}
	
	public ArrayList<SortableItem> getFriends() {
		return friends;
	}

	public void setFriends(ArrayList friends) {
		this.friends = friends;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		int count = 0;
		// mode is unboxed here, so it must not be null.
		if (friends != null && mode == 0)
			count = friends.size();
		else if(mode == 7){
			
		}
		return count;
	}

	int lastPosition=0;
	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.radiobutton_item, null);
			// The public holder field is replaced on every call, so it refers to the row bound
			// last.
			holder = new ContactHolder();
			holder.catalogView = (TextView) convertView.findViewById(R.id.contact_item_catalog);
			holder.chooseButton = (FriendRadioButton) convertView.findViewById(R.id.friend_choose_radiobutton);
			convertView.setTag(holder);
		} else {
			holder = (ContactHolder) convertView.getTag();
		}
		convertView.setId(position);
		if(mode == 0){
			// For keys "3", "5", "A", "A", "B" the labels are "#", hidden, "A", hidden and "B". A
			// digit key gets "#" only at position 0 and is hidden elsewhere. Any other key is
			// shown only where it differs from the key of the previous row.
			String currentStr = friends.get(position).getSortPy();
			if (position == 0) {
				if (digitLabels.contains(currentStr)) {
					holder.catalogView.setVisibility(View.VISIBLE);
					holder.catalogView.setText("#");
				} else {
					holder.catalogView.setVisibility(View.VISIBLE);
					holder.catalogView.setText(currentStr);
				}
			} else {
				String previewStr = friends.get(position - 1).getSortPy();
				if (digitLabels.contains(currentStr)) {
					holder.catalogView.setVisibility(View.GONE);
				} else if (currentStr.equals(previewStr)) {
					holder.catalogView.setVisibility(View.GONE);
				} else {
					holder.catalogView.setVisibility(View.VISIBLE);
					holder.catalogView.setText(currentStr);
				}
			}
		
			bindFriend(holder, position);
		
		}

		return convertView;
	}

	public static class ContactHolder {
		TextView catalogView;
		FriendRadioButton chooseButton;
	}

}
