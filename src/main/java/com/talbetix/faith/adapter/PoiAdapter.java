/*
 * Lists Baidu map POI results by name and address and marks at most one row as selected.
 * selectedIndex holds that row, with -1 meaning none. setSelectedIndex changes it and calls
 * notifyDataSetChanged so visible rows redraw the mark.
 */
package com.talbetix.faith.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.talbetix.faith.R;

import java.util.List;

public class PoiAdapter extends BaseAdapter {
	List<PoiInfo> places;
	LayoutInflater inflater;
	int selectedIndex;

	public PoiAdapter(LayoutInflater inflater, List<PoiInfo> places) {
		this.places = places;
		this.inflater = inflater;
		selectedIndex = -1;
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return places.size();
	}

	@Override
	public Object getItem(int position) {
		return places.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlaceHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.aaparty_create_setup_one_baidu_item, parent, false);
			holder = new PlaceHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.place_name);
			holder.addressView = (TextView) convertView.findViewById(R.id.place_adress);
			holder.selectedView = (TextView) convertView.findViewById(R.id.place_name_selected);
			// These texts are set again below on every call, so new and recycled rows are bound
			// the same way.
			holder.nameView.setText(places.get(position).name);
			holder.addressView.setText(places.get(position).address);
			holder.selectedView.setVisibility(View.INVISIBLE);
			convertView.setTag(holder);
		} else {
			holder = (PlaceHolder) convertView.getTag();
		}
		holder.nameView.setText(places.get(position).name);
		holder.addressView.setText(places.get(position).address);
		// Both branches are needed because a recycled row may still show the mark of another
		// position. INVISIBLE keeps the mark's space, so the row text does not shift.
		if (selectedIndex == position)
			holder.selectedView.setVisibility(View.VISIBLE);
		else
			holder.selectedView.setVisibility(View.INVISIBLE);
		return convertView;
	}

	private class PlaceHolder {
		TextView nameView;
		TextView addressView;
		TextView selectedView;
	}

}
