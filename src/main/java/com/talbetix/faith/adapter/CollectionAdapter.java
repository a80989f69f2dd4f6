/*
 * Base list adapter that holds any Collection, turning null into an empty list, and leaves row
 * binding to subclasses. getView asks ListSelectHolder.obtain for a holder built from convertView,
 * parent, the layout id and the position. It passes that holder with getItem(position) to the
 * abstract bindView, then returns the holder's root view.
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

/**
 * 适用于ListView，GridView
 */
public abstract class CollectionAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;
    protected Collection<T> items;
    protected final int layoutId;

    protected AbsListView listView;

    public CollectionAdapter(AbsListView listView, Collection<T> items, int layoutId) {
        this.inflater = LayoutInflater.from(listView.getContext());
        this.items = (items == null ? new ArrayList<T>(0) : items);
        this.layoutId = layoutId;
        this.listView = listView;
    }

    private ListSelectHolder createHolder(int position, View convertView, ViewGroup parent) {
        return ListSelectHolder.obtain(convertView, parent, layoutId, position);
    }

    public abstract void bindView(ListSelectHolder hp, T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getItem(int position) {
        // A List is indexed directly. A Set is copied into a new ArrayList on each call and
        // indexed in its iteration order. Any other Collection yields null, which bindView then
        // receives.
        if (items instanceof List) {
            List<T> list = (List<T>) items;
            return list.get(position);
        }
        else if (items instanceof Set) {
            List<T> list = new ArrayList<T>(items);
            return list.get(position);
        }
        else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay with an item when the collection changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListSelectHolder holder = createHolder(position, convertView, parent);
        bindView(holder, getItem(position));
        return holder.getRootView();
    }

}
