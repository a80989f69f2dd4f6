/*
 * Displays a fixed array of strings as a list. Any position found in titleIndexes is drawn as a
 * disabled section-title row, and every other position is a normal row carrying an
 * AboutUsClickListener.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talbetix.faith.R;

import java.util.List;

/**
 * 条目列表的Adapter，titleIndexes中的位置显示为分组标题
 * 
 */
public class AboutUsAdapter extends BaseAdapter {

	Context context;
	String[] names;
	List<Integer> titleIndexes;
	
	public AboutUsAdapter(Context context, String[] names, List<Integer> titleIndexes) {
		this.context = context;
		this.names = names;
		this.titleIndexes = titleIndexes;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int i) {
		return names[i];
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewgroup) {
		// A null titleIndexes means there are no titles. Both branches inflate a fresh row and
		// ignore convertView, so a recycled title row never reappears as a normal row, or the
		// reverse.
		if (titleIndexes != null && titleIndexes.contains(i)) {
			convertView = View.inflate(context, R.layout.about_us_item_title, null);
			((TextView)convertView.findViewById(R.id.tv_about_us_item_title)).setText(names[i]);
			convertView.setEnabled(false);
		}else {
			convertView = View.inflate(context, R.layout.about_us_item_normal, null);
			((TextView)convertView.findViewById(R.id.tv_about_us_item_normal)).setText(names[i]);
			convertView.setOnClickListener(new AboutUsClickListener(this));
		}
		return convertView;
	}

}
