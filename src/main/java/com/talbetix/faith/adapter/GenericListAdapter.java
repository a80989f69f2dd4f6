/*
 * Base list adapter over any collection. It inflates every row from one layout through
 * ViewHolder.obtain and leaves binding to the subclass's bindItem. A null collection becomes an
 * empty list, so getCount gives 0.
 */
package com.talbetix.faith.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public abstract class GenericListAdapter<T> extends BaseAdapter {

	protected final int layoutRes;
	protected Collection<T> items;
	protected LayoutInflater inflater;
	protected AbsListView listView;

	public GenericListAdapter(AbsListView parent, Collection<T> items, int layoutRes) {
		this.inflater = LayoutInflater.from(parent.getContext());
		this.items = items == null ? new ArrayList<T>() : items;
		this.layoutRes = layoutRes;
		this.listView = parent;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		// A List is indexed directly. A Set is copied into a new ArrayList on every call and
		// indexed in its iteration order. Any other collection yields null, which then reaches
		// bindItem.
		return (T) ((items instanceof List) ? ((List<?>) items).get(position) : ((items instanceof Set) ? new ArrayList(items).get(position) : null));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the holder of convertView when there is one, so all rows must share the same
		// layout.
		ViewHolder holder = obtainHolder(position, convertView, parent);
		bindItem(holder, getItem(position));
		return holder.getRootView();
	}

	private ViewHolder obtainHolder(int position, View convertView, ViewGroup parent) {
		return ViewHolder.obtain(convertView, parent, layoutRes, position);
	}

	public abstract void bindItem(ViewHolder holder, T item);

}
