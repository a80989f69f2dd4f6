/*
 * Lists the title and content pairs of one fund detail, reusing rows through FundDetailInfoHolder
 * tags and binding each in bindItem. setItems swaps the list without notifying, so the caller must
 * call notifyDataSetChanged afterwards.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.TFundDetailItem;

import java.util.ArrayList;

/**
 * 资金详情明细列表
 */
public class FundDetailInfoAdapter extends BaseAdapter {
	private ArrayList<TFundDetailItem> items;

	public Context context;

	public FundDetailInfoAdapter(ArrayList<TFundDetailItem> items, Context context) {
		this.context = context;
		this.items = items;
	}

	private void bindItem(int position, FundDetailInfoHolder hd) {
		TFundDetailItem item = items.get(position);
		hd.titleView.setText(item.getTitleStr());
		hd.contentView.setText(item.getContentStr());
	}

	public void setItems(ArrayList<TFundDetailItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested before setItems supplies one.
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FundDetailInfoHolder holder;
		// A new row inflates the detail layout once and caches its two text views in the tag;
		// recycled rows read them back from the tag.
		if (convertView == null) {
			holder = new FundDetailInfoHolder();
			convertView = View.inflate(context,
					R.layout.fund_detail_center_xq_item, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_fundetail_title_xq);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_fundetail_xq);
			convertView.setTag(holder);

		} else {
			holder = (FundDetailInfoHolder) convertView.getTag();
		}
		bindItem(position, holder);
		return convertView;
	}

	public static class FundDetailInfoHolder {
		TextView titleView;
		TextView contentView;
	}
}
