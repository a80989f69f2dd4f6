/*
 * Supplies banner images to a looping carousel: the count is made huge whenever there are banners,
 * and every position is reduced modulo the list size before a banner is read. getView reuses an
 * inflated image row through a holder. bindView then loads the banner image with Picasso and
 * attaches a click listener that hands the banner to deep-link routing through the owning
 * activity.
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
import com.talbetix.faith.activity.xfq.XFQBaseActivity;
import com.talbetix.faith.network.bean.CommerceBanner;

import java.util.ArrayList;

public class BannerAdapter3 extends BaseAdapter {
	
	/**
	 * Kept package-visible so the click listener can reach the activity when a banner is tapped.
	 */
	XFQBaseActivity activity;
	private ArrayList<CommerceBanner> banners;
	
	
	public void setBanners(ArrayList<CommerceBanner> banners) {
		this.banners = banners;
	}

	public BannerAdapter3(XFQBaseActivity activity,
			ArrayList<CommerceBanner> banners) {
		this.activity = activity;
		this.banners = banners;
	}

	// effectively endless so the banner can loop
	public int getCount() {
		if (banners == null || banners.size() == 0){
			return 0;
		}
		// Any position maps back into the list, so with 3 banners position 7 shows banner 7 % 3 =
		// 1, the second one.
		return Integer.MAX_VALUE;
	}

	public Object getItem(int position) {
		if(banners != null) {
			position %= banners.size();
			return banners.get(position);
		}
		return null;
	}

	public long getItemId(int position) {
		return position % this.banners.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View baseView = null;
		position %= this.banners.size();
		BannerViewHolder viewHolder;
		if (convertView == null) {
			baseView = (LinearLayout) View.inflate(this.activity, R.layout.image_item, null);
			viewHolder = new BannerViewHolder();
			viewHolder.image = (ImageView) baseView.findViewById(R.id.imgView);
			baseView.setTag(viewHolder);
		} else {
			baseView = convertView;
			viewHolder = (BannerViewHolder) baseView.getTag();
		}
		bindView(position, viewHolder);
		return baseView;
	}

	private void bindView(int position, BannerViewHolder viewHolder) {
		CommerceBanner banner = this.banners.get(position);
		if (!TextUtils.isEmpty(banner.getImageUrl())) {
			Picasso.with(this.activity).load(banner.getImageUrl()).placeholder(R.drawable.banner)
					.error(R.drawable.banner).fit().centerInside().into(viewHolder.image);
		} else {
			Picasso.with(this.activity).load(R.drawable.banner)
					.placeholder(R.drawable.banner).error(R.drawable.banner).fit().centerInside()
					.into(viewHolder.image);
		}
		// A new listener is set on every bind, so a recycled image view opens the banner it now
		// shows rather than one it showed earlier.
		viewHolder.image.setOnClickListener(new BannerClickListener2(this, banner));
	}

	class BannerViewHolder {
		ImageView image;

		BannerViewHolder() {
		}
	}
}
