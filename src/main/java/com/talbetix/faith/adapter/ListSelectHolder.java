/*
 * Row holder that wraps an item layout inside the listview_select_item frame. The item view is
 * added to the frame's ll_container at full width and content height, and the frame becomes the
 * row's root. The holder is stored as the root's tag so obtain can recover it when a row is
 * recycled, and findView caches child lookups by id.
 */
package com.talbetix.faith.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talbetix.faith.R;

public class ListSelectHolder {
	private final View rootView;
	private final SparseArray<View> views;
	private int position;

	private ListSelectHolder(ViewGroup parent, int layoutId, int position) {
		this.position = position;
		this.views = new SparseArray<View>();
		View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
		rootView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_select_item, parent, false);
		((LinearLayout) rootView.findViewById(R.id.ll_container)).addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); 
		rootView.setTag(this);
	}

	/**
	 * 利用ViewHolder优化BaseAdapter的getView方法
	 */
	public static ListSelectHolder obtain(View convertView, ViewGroup parent, int layoutId, int position) {
		// A recycled convertView must have come from this class, or the cast fails. Its layoutId
		// is ignored on reuse, so an adapter should always pass the same layout.
		ListSelectHolder holder = null;
		if (convertView == null)
			holder = new ListSelectHolder(parent, layoutId, position);
		else {
			holder = (ListSelectHolder) convertView.getTag();
			holder.setPosition(position);
		}
		return holder;
	}

	/**
	 * 获得holder对应的convertView
	 */
	public View getRootView() {
		return rootView;
	}

	/**
	 * 通过viewId找对对应的控件
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId) {
		// A null result is stored too, but get then returns null again, so that id is searched on
		// every call.
		View view = views.get(viewId);
		if (view == null) {
			view = rootView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
