/*
 * Lists prompt items, each showing a usage count with a coloured number and the item's
 * description. getView reuses rows through SecretaryHolder tags and binds them in bindItem.
 * setItems and addItems only change the list, so the caller must call notifyDataSetChanged
 * afterwards.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.SmilePromptItem;
import com.talbetix.faith.util.SpanUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SecretaryMessageAdapter extends BaseAdapter {

	private ArrayList<SmilePromptItem> items;

	/**
	 * Every getView call overwrites this field, so it only holds the holder of the row bound last.
	 */
	private SecretaryHolder holder;

	public Context context;

	public SecretaryMessageAdapter(ArrayList<SmilePromptItem> items, Context context) {
	    this.context = context;
		this.items = items;

	}

	private void bindItem(int position, SecretaryHolder hd) {
		SmilePromptItem item = items.get(position);
		// LinkedHashMap keeps insertion order, so the count comes before the suffix when
		// SpanUtil.buildColoredText builds the text. The count is paired with 0xffd71b38 and the
		// suffix with null.
		LinkedHashMap<String, Integer> sMap = new LinkedHashMap<String, Integer>();
		sMap.put(item.getUsePeopleNum(), 0xffd71b38);
		sMap.put("次使用", null);
		SpannableString s = SpanUtil.buildColoredText(sMap);
		hd.countView.setText(s);
		hd.descriptView.setText(item.getDescript());
	}

	public void setItems(ArrayList<SmilePromptItem> items) {
		this.items = items;
	}

	public void addItems(ArrayList<SmilePromptItem> items) {
		// The first batch becomes the list itself, and later batches are appended to it.
		if (this.items == null) {
			this.items = items;
		} else {
			this.items.addAll(items);
		}
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new SecretaryHolder();
			convertView = View.inflate(context,
					R.layout.friend_secretary_message_list_item, null);
			holder.countView = (TextView) convertView
					.findViewById(R.id.tv_friend_secretary_counts);
			holder.descriptView = (TextView) convertView
					.findViewById(R.id.tv_friend_secretary_descript);
			convertView.setTag(holder);

		} else {
			holder = (SecretaryHolder) convertView.getTag();
		}
		bindItem(position, holder);
		return convertView;
	}

	public static class SecretaryHolder {
		TextView countView;
		TextView descriptView;
	}
}
