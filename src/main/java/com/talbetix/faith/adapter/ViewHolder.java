/*
 * Row holder used by GenericListAdapter. It inflates a layout into the parent without attaching it
 * and stores itself as the root's tag, so a recycled row yields the same holder. Child lookups are
 * cached by id in a SparseArray, and setText returns the holder so calls can be chained.
 */
package com.talbetix.faith.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder {
	private final View rootView;
	private final SparseArray<View> views;
	private int position;

	private ViewHolder(ViewGroup parent, int layoutId, int position) {
		this.position = position;
		this.views = new SparseArray<View>();
		rootView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
		rootView.setTag(this);
	}

	/**
	 * 利用ViewHolder优化BaseAdapter的getView方法
	 */
	public static ViewHolder obtain(View convertView, ViewGroup parent, int layoutId, int position) {
		ViewHolder holder = null;
		if (convertView == null)
			holder = new ViewHolder(parent, layoutId, position);
		else {
			// Reuse ignores layoutId, so each adapter should use a single layout. The position is
			// updated to the row now being bound.
			holder = (ViewHolder) convertView.getTag();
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
		View view = views.get(viewId);
		if (view == null) {
			view = rootView.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
	}

	public ViewHolder setText(int viewId, String text) {
		TextView v = findView(viewId);
		v.setText(text);
		return this;
	}
	
	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
