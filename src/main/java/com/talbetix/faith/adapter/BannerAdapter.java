/*
 * Feeds a looping image banner. getCount reports Integer.MAX_VALUE for any non-empty list, and
 * getItem, getItemId and getView wrap each position modulo the list size, so scrolling appears
 * endless. getView reuses views through BannerHolder tags. bindItem then loads the image with
 * Picasso and attaches a BannerClickListener that routes the tapped banner.
 */
package com.talbetix.faith.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.bean.LunBoPicInfos;

import java.util.ArrayList;

public class BannerAdapter extends BaseAdapter {

	private ArrayList<LunBoPicInfos> banners;
	BaseActivity activity;

	public BannerAdapter(BaseActivity activity, ArrayList<LunBoPicInfos> banners) {
		this.activity = activity;
		this.banners = banners;
	}

	private void bindItem(int position, BannerHolder holder) {
		LunBoPicInfos info = banners.get(position);
		// A missing or empty URL loads the bundled banner drawable, which also serves as the
		// placeholder and error image.
		if (!TextUtils.isEmpty(info.getImgUrl())) {
			Picasso.with(activity).load(info.getImgUrl())
					.placeholder(R.drawable.banner).error(R.drawable.banner).fit()
					.centerInside().into(holder.imageView);
		} else {
			Picasso.with(activity).load(R.drawable.banner)
					.placeholder(R.drawable.banner).error(R.drawable.banner).fit()
					.centerInside().into(holder.imageView);
		}
		
		holder.imageView.setOnClickListener(new BannerClickListener(this, info));
	}

	public void setBanners(ArrayList<LunBoPicInfos> banners) {
		this.banners = banners;
	}

	@Override
	public int getCount() {
		// Returning zero for a null or empty list keeps the modulo methods from being reached with
		// a size of 0.
		return (banners == null || banners.size() == 0 ? 0 : Integer.MAX_VALUE);
	}

	@Override
	public Object getItem(int position) {
		return (banners != null ? banners.get(position % banners.size()) : null);
	}

	@Override
	public long getItemId(int position) {
		return position % banners.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Example: with 3 banners, position 7 maps to 7 % 3 = 1, the second banner.
		position = position % banners.size();
		BannerHolder holder;
		View view;
		if (convertView == null) {
			view = (LinearLayout) View.inflate(activity, R.layout.image_item, null);
			holder = new BannerHolder();
			holder.imageView = (ImageView) view.findViewById(R.id.imgView);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (BannerHolder) view.getTag();
		}
		bindItem(position, holder);
		return view;
	}

	class BannerHolder {
		ImageView imageView;
	}

}
