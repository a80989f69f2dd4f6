/*
 * Feeds an endlessly scrolling banner list from a small list of ProfitBannerData. Each row shows a
 * title and a three-part colored description. getCount reports Integer.MAX_VALUE so scrolling
 * never reaches an end, and bindView and getItem map positions onto the data by remainder: with 3
 * banners, position 7 shows banner 1.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.ProfitBannerData;
import com.talbetix.faith.util.SpanUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ProfitBannerAdapter extends BaseAdapter {
	Context context;
	ArrayList<ProfitBannerData> banners;
	
	public ProfitBannerAdapter(Context context, ArrayList<ProfitBannerData> banners) {
		this.context = context;
		this.banners = banners;
	}
	
	private void bindView(BannerHolder holder, int i) {
		ProfitBannerData banner = banners.get(i % banners.size());
		holder.titleView.setText(banner.getName()); // 标题
		
		// Insertion order gives the segments str1, money and metric, in grey, orange and grey.
		// Equal strings share one key, so a repeated string appears only once, at its first place,
		// with the color of its last put.
		LinkedHashMap<String, Integer> spanText = new LinkedHashMap<String, Integer>();
		spanText.put(banner.getStr1(), 0xffa0a0a0);
		spanText.put(banner.getMoney(), 0xfffd6138);
		spanText.put(banner.getMetric(), 0xffa0a0a0);
		SpannableString string = SpanUtil.buildColoredText(spanText);
		holder.descView.setText(string); // 描述信息
	}

	// 无限循环列表：位置按数据长度取模
	@Override
	public int getCount() {
		// Returns 0 for a null or empty list, so the list view never asks for a position that
		// would be taken modulo a size of zero.
		return (banners == null || banners.size() <= 0) ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int i) {
		return banners.get(i % banners.size());
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup vg) {
		BannerHolder holder;
		if (convertView == null) {
			holder = new BannerHolder();
			convertView = View.inflate(context, R.layout.bzq_main_auto_listview_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_bzq_main_auto_item_name);
			holder.descView = (TextView) convertView.findViewById(R.id.tv_bzq_main_auto_item_des);
			convertView.setTag(holder);
		} else {
			holder = (BannerHolder) convertView.getTag();
		}
		bindView(holder, i);
		return convertView;
	}
	
	class BannerHolder {
		TextView titleView;
		TextView descView;
	}

}
