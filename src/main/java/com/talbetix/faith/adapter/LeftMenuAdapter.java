/*
 * Builds the side-menu rows from a title array, pairing each title by index with one of six
 * selector icons. getView inflates a fresh row on every call and ignores the recycled view. It
 * marks the fourth row as new when AppFlags.isFriendHasNew is set.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.R;

public class LeftMenuAdapter extends BaseAdapter {
	Context context;
	
	/**
	 * This array is indexed by position, so titles may hold at most six entries or getView throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private Integer[] iconIds = { R.drawable.left_menu_item_fund_detail_selector,
			R.drawable.left_menu_item_my_center_selector,
			R.drawable.left_menu_item_my_order_selector,
			R.drawable.left_menu_item_friend_manager_selector,
			R.drawable.left_menu_item_my_youhuiquan_selector,
			R.drawable.left_menu_item_task_center_selector };
	
	
	String[] titles;
	public LeftMenuAdapter(Context context,String[] titles) {
		this.context = context;
		this.titles = titles;
	}
	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		view = View.inflate(context, R.layout.left_menu_item_normal, null);
		ImageView item_new_iv = (ImageView) view.findViewById(R.id.iv_left_menu_item_new_icon);
		ImageView item_iv = (ImageView) view.findViewById(R.id.iv_left_menu_item_left);
		TextView item_name = (TextView) view.findViewById(R.id.tv_left_menu_item_normal);
		
		// The marker starts invisible but keeps its space, and only the check below shows it.
		item_new_iv.setVisibility(View.INVISIBLE);
		// 第四项添加new标识
		if (position == 3 && AppFlags.isFriendHasNew) {
			item_new_iv.setVisibility(View.VISIBLE);
		}
		
		item_name.setText(titles[position]);
		item_iv.setImageResource(iconIds[position]);
		return view;
	}
}
