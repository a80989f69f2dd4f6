/*
 * Shows phone contacts grouped under sort-letter headers, each with one of three status views
 * chosen from a phone-keyed result map. getView reuses rows through ContactInviteHolder tags and
 * sets the header from the current and previous items' sort keys. It then picks the status view
 * from resultMap and wires the adding and invite views to AddFriendClickListener2 and
 * InviteClickListener. Those listeners share this adapter's context and inviteInfo, and getView
 * replaces inviteInfo with a new object on every call.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.bean.FriendInvideFriendValueInfo;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.util.friend.ContactEntity;
import com.talbetix.faith.util.friend.SortableItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactInviteAdapter extends BaseAdapter {

	/**
	 * Items must be ContactEntity instances because getView casts them, even though the
	 * constructor and setFriends accept a raw ArrayList.
	 */
	private ArrayList<SortableItem> friends = null;

	Context context;
	FriendInvideFriendValueInfo inviteInfo;

	private List<String> sortLetters;
	private HashMap<String, TResultSet> resultMap;

	public ContactInviteAdapter(Context context, ArrayList friends) {
		this.context = context;
		this.friends = friends;
		// Sort keys "0" to "9" mark contacts filed under the digit group, which gets a single "#"
		// header.
		sortLetters = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			sortLetters.add("" + i);
		}
	}

	public ArrayList<SortableItem> getFriends() {
		return friends;
	}

	public void setFriends(ArrayList friends) {
		this.friends = friends;
		this.notifyDataSetChanged();
	}

	/**
	 * This does not refresh the list; rows pick up the new map on their next getView.
	 */
	public void setResultMap(HashMap<String, TResultSet> resultMap) {
		this.resultMap = resultMap;
	}

	@Override
	public int getCount() {
		return friends.size();
	}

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
		ContactInviteHolder hd;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.friend_contact_inivte_item, null);
			hd = new ContactInviteHolder();
			hd.catalogView = (TextView) convertView
					.findViewById(R.id.contact_item_catalog);
			hd.nameView = (TextView) convertView
					.findViewById(R.id.contact_item_name);
			hd.addedView = (TextView) convertView
					.findViewById(R.id.contact_item_status_added);
			hd.inviteView = (TextView) convertView
					.findViewById(R.id.contact_item_status_inivte);
			hd.addingView = (TextView) convertView
					.findViewById(R.id.contact_item_status_adding);
			convertView.setTag(hd);
		} else {
			hd = (ContactInviteHolder) convertView.getTag();
		}
		convertView.setId(position);
		// 按拼音首字母显示分组标题
		String currentStr = friends.get(position).getSortPy();
		// Example: keys "3","5","A","A","B" give headers "#", none, "A", none, "B". A digit key
		// after the first row never shows a header, so "#" appears only when the list starts with
		// a digit.
		if (position == 0) {
			if (sortLetters.contains(currentStr)) {
				hd.catalogView.setVisibility(View.VISIBLE);
				hd.catalogView.setText("#");
			} else {
				hd.catalogView.setVisibility(View.VISIBLE);
				hd.catalogView.setText(currentStr);
			}
		} else {
			String previousStr = friends.get(position - 1).getSortPy();

			if (sortLetters.contains(currentStr)) {
				hd.catalogView.setVisibility(View.GONE);
			}
			// 如果分组那么只有第一个显示，其他的隐藏
			else if (currentStr.equals(previousStr)) {
				hd.catalogView.setVisibility(View.GONE);
			} else {
				hd.catalogView.setVisibility(View.VISIBLE);
				hd.catalogView.setText(currentStr);
			}
		}
		ContactEntity friendInfo = (ContactEntity) friends.get(position);

		String phone = friendInfo.getPhone();
		// Status stays 2 when there is no map or no entry for this phone.
		Integer status = 2;
		if (resultMap != null) {
			TResultSet result = resultMap.get(phone);
			if (result != null) {
				status = result.getResInteger();
			}
		}
		// Any status outside -1, 0 and 1, including the default 2, hides the three status views.
		switch (status) {
		case -1:
			hd.addingView.setVisibility(View.GONE);
			hd.inviteView.setVisibility(View.VISIBLE);
			hd.addedView.setVisibility(View.GONE);
			break;
		case 0:
			hd.addingView.setVisibility(View.VISIBLE);
			hd.inviteView.setVisibility(View.GONE);
			hd.addedView.setVisibility(View.GONE);
			break;
		case 1:
			hd.addingView.setVisibility(View.GONE);
			hd.inviteView.setVisibility(View.GONE);
			hd.addedView.setVisibility(View.VISIBLE);
			break;
		default:
			hd.addingView.setVisibility(View.GONE);
			hd.inviteView.setVisibility(View.GONE);
			hd.addedView.setVisibility(View.GONE);
			break;
		}

		hd.nameView.setText(friendInfo.getName());
		// A new inviteInfo is created for each bound row. The listeners read adapter.inviteInfo
		// only when clicked, so they fill whichever instance is current at that moment.
		inviteInfo = new FriendInvideFriendValueInfo();
		hd.addingView.setOnClickListener(new AddFriendClickListener2(this,
				friendInfo));

		hd.inviteView.setOnClickListener(new InviteClickListener(this,
				friendInfo));
		friendInfo.getStarred();

		return convertView;
	}

	public static class ContactInviteHolder {
		
		TextView nameView;
		TextView addedView;
		TextView inviteView;
		TextView catalogView;
		TextView addingView;
	}
}
