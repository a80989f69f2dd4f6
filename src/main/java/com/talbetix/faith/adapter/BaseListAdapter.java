/*
 * Generic list adapter base that keeps its rows in an ArrayList plus the Context, and supplies the
 * count, item lookup and position-as-id, leaving getView to subclasses.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected ArrayList<T> items;
    protected Context context;

    public BaseListAdapter(Context context) {
        items = new ArrayList<T>();
        this.context = context;
    }

    public BaseListAdapter(ArrayList<T> items, Context context) {
        // Stores the caller's list reference, not a copy, so later changes to that list are seen
        // by this adapter.
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows; getItem has no such guard.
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
}
