/*
 * Shows ItemInfo entries as ChooseItemView cells, each with a title and a selected state read from
 * the item. Cells are built in code rather than inflated, and a recycled convertView is reused
 * directly as a ChooseItemView.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talbetix.faith.bean.ItemInfo;
import com.talbetix.faith.view.ChooseItemView;

import java.util.ArrayList;

public class SelectableItemAdapter extends BaseAdapter {
    private ArrayList<ItemInfo> items;

    public LayoutInflater inflater;
    public Context context;
    private int layoutType;

    public SelectableItemAdapter(Context context, ArrayList<ItemInfo> items, int type) {
        this.layoutType = type;
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int arg0) {
        // Returns null for every position, and getItemId returns 0, so neither identifies a row.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup iconGridView) {
        ChooseItemView chooseItemView;
        if (convertView == null) {
            chooseItemView = new ChooseItemView(context);
        } else {
            chooseItemView = (ChooseItemView) convertView;
        }


        ItemInfo info = items.get(position);
        chooseItemView.setText(info.title);
        chooseItemView.setItemSelectState(info.isSelected);
        // The view's tag holds its current position, rewritten on each bind so recycled cells stay
        // correct.
        chooseItemView.setTag(position);

        return chooseItemView;

    }
}
