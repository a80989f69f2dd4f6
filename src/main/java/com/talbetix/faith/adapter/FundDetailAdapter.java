/*
 * Lists fund movements, each row showing a remark, an avatar loaded with Picasso, a signed and
 * coloured amount, and the creation time. getView reuses rows through FundDetailHolder tags and
 * hands them to bindItem. setItems and addItems only change the backing list, so the caller must
 * call notifyDataSetChanged afterwards.
 */
package com.talbetix.faith.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.network.bean.FundDetail;
import com.talbetix.faith.view.CircularImage;

import java.util.ArrayList;

/**
 * 资金详情列表
 */
public class FundDetailAdapter extends BaseAdapter {

	private ArrayList<FundDetail> items;

	public Context context;

	public FundDetailAdapter(ArrayList<FundDetail> items, Context context) {
		this.context = context;
		this.items = items;

	}

	private void bindItem(int position, FundDetailHolder hd) {
		FundDetail item = items.get(position);
		hd.titleView.setText(item.getRemark());
		String imgUrl = item.getImgUrl();
		// A null or empty URL falls back to the default photo, which is also the placeholder while
		// loading.
		if (imgUrl != null&&!imgUrl.equals("")) {
			Picasso.with(context).load(imgUrl).placeholder(R.drawable.photo_default).fit().centerInside()
					.into(hd.avatarView);
		} else {
			Picasso.with(context).load(R.drawable.photo_default).fit().centerInside()
					.into(hd.avatarView);
		}
		Integer mode = item.getMode();
		String money = item.getMoney();
		// Mode 0 prefixes "+" in red and mode 1 prefixes "-" in green; for example, money "12.50"
		// with mode 1 shows "-12.50". Any other mode leaves the money view as a recycled row last
		// set it, and a null mode throws while unboxing.
		switch (mode) {
		case 0:
			money = "+" + money;
			hd.moneyView.setText(money);
			hd.moneyView.setTextColor(0xffff0000);
			break;
		case 1:
			money = "-" + money;
			hd.moneyView.setTextColor(0xff00ff00);
			hd.moneyView.setText(money);
			break;

		}
		hd.dateView.setText(item.getCreateTime());
	}

	public void setItems(ArrayList<FundDetail> items) {
		this.items = items;
	}

	public void addItems(ArrayList<FundDetail> items) {
		// The first batch is adopted as the list itself, and later batches are appended to it.
		if (this.items == null) {
			this.items = items;
		} else {
			this.items.addAll(items);
		}
	}

	@Override
	public int getCount() {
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
		FundDetailHolder holder;
		if (convertView == null) {
			holder = new FundDetailHolder();
			convertView = View.inflate(context,
					R.layout.fund_detail_center_item, null);
			holder.avatarView = (CircularImage) convertView
					.findViewById(R.id.ci_photo_left);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_fundetail_title);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.tv_fundetail_date);
			holder.moneyView = (TextView) convertView
					.findViewById(R.id.tv_fund_detail_money);
			convertView.setTag(holder);

		} else {
			holder = (FundDetailHolder) convertView.getTag();
		}
		bindItem(position, holder);
		return convertView;
	}

	public static class FundDetailHolder {
		CircularImage avatarView;
		TextView titleView;
		TextView dateView;
		TextView moneyView;
	}
}
