/*
 * Shows the user's friends grouped under sort-letter headers, each row with a name, a
 * Picasso-loaded avatar and a checkbox. Check states live in the static checkedMap, keyed by
 * position. Each constructor call replaces that map and sets every item to false, so all instances
 * share the map built most recently. getView sets the header the same way the contact list does,
 * reads the friend's User from the item's tFriendRelation and sets the checkbox from checkedMap.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.bean.FriendListItemInfo;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.FriendActions;
import com.talbetix.faith.util.StringUtil;
import com.talbetix.faith.util.friend.SortableItem;
import com.talbetix.faith.view.CircularImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 此类主要用来通过查看目前所有的好友列表
 */
public class FriendListAdapter2 extends BaseAdapter {
	private ArrayList<SortableItem> friends = null;

	/**
	 * Holds the holder of the row bound last; every getView call replaces it.
	 */
	public FriendListHolder holder;

	private LayoutInflater inflater = null;

	private Context context;

	private List<String> sortLetters;

	/**
	 * Public through getCheckedMap. Entries exist only for positions of the list given to the
	 * constructor, because setFriends leaves the map unchanged.
	 */
	private static HashMap<Integer, Boolean> checkedMap = null;

	public static HashMap<Integer, Boolean> getCheckedMap() {
		return checkedMap;
	}

	private void initCheckStates() {
		for (int i = 0; i < friends.size(); i++) {
			getCheckedMap().put(i, false);
		}
	}

	public FriendListAdapter2(Context context, ArrayList friendList) {
		this.context = context;
		this.friends = friendList;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		sortLetters = new ArrayList<String>();
		// Keys "0" to "9" identify the digit group shown under "#".
		for (int i = 0; i < 10; i++) {
			sortLetters.add("" + i);
		}
		checkedMap = new HashMap<Integer, Boolean>();
		initCheckStates();
	}

	public void setFriends(ArrayList friends) {
		this.friends = friends;
		this.notifyDataSetChanged();
	}

	public ArrayList<SortableItem> getFriends() {
		return friends;
	}

	@Override
	public int getCount() {
		return friends != null ? friends.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public static class FriendListHolder {

		public CheckBox checkBox;
		TextView nameView;
		TextView catalogView;
		CircularImage avatarView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.aa_aaparty_invitefriend,
					null);
			holder = new FriendListHolder();
			holder.catalogView = (TextView) convertView
					.findViewById(R.id.contact_item_catalog);
			holder.avatarView = (CircularImage) convertView
					.findViewById(R.id.friend_item_avatar_iv);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.friend_talbetix_item_name);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
			convertView.setTag(holder);
		} else {
			holder = (FriendListHolder) convertView.getTag();
		}
		// Items must be FriendListItemInfo instances, whose tFriendRelation supplies the friend's
		// User.
		FriendListItemInfo info = (FriendListItemInfo) friends.get(position);
		String currentStr = friends.get(position).getSortPy();
		if (position == 0) {
			if (sortLetters.contains(currentStr)) {
				holder.catalogView.setVisibility(View.VISIBLE);
				holder.catalogView.setText("#");
			} else {
				holder.catalogView.setVisibility(View.VISIBLE);
				holder.catalogView.setText(currentStr);
			}
		} else {
			// A digit key after the first row hides the header. A letter key shows its header only
			// when it differs from the previous row's key.
			String previousStr = friends.get(position - 1).getSortPy();

			if (sortLetters.contains(currentStr)) {
				holder.catalogView.setVisibility(View.GONE);
			}
			// 如果分组那么只有第一个显示，其他的隐藏
			else if (currentStr.equals(previousStr)) {
				holder.catalogView.setVisibility(View.GONE);
			} else {
				holder.catalogView.setVisibility(View.VISIBLE);
				holder.catalogView.setText(currentStr);
			}
		}
		User friendTUser = info.tFriendRelation.getFriendTUser();
		FriendActions.setTextViewText(holder.nameView, friendTUser.getRealname(), friendTUser.getNickname());
		String iconAddr = info.tFriendRelation.getFriendTUser().getIconAddr();
		// An empty or missing icon address loads the default photo instead.
		if (StringUtil.isNotEmpty(iconAddr)) {
			Picasso.with(context).load(iconAddr).placeholder(R.drawable.photo_default).fit()
					.centerInside().into(holder.avatarView);
		} else {
			Picasso.with(context).load(R.drawable.photo_default).fit().centerInside()
					.into(holder.avatarView);
		}
		// Unboxing the stored value needs an entry for this position; a missing entry throws
		// NullPointerException.
		holder.checkBox.setChecked(getCheckedMap().get(position));
		return convertView;
	}

}
