/*
 * Adapter over a fixed list of ready-made views that returns the same view for a position on every
 * call.
 */
package com.talbetix.faith.activity.bzq.carousel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Serves prebuilt views to a CarouselView.
 */
public class CarouselAdapter extends BaseAdapter {

    private final List<View> items;

    public CarouselAdapter(Context context, List<View> items, boolean circular) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, and CarouselView passes it on to its listeners.
        return position;
    }

    /**
     * convertView is ignored because CarouselView asks for each position once, in setAdapter, and
     * keeps the returned view as its child.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return items.get(position);
    }
}
