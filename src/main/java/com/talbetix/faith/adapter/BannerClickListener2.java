/*
 * Opens a tapped banner's target by passing its type and value to DeepLinkRouter, using the
 * activity held by the adapter that created the listener.
 */
package com.talbetix.faith.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.talbetix.faith.network.bean.CommerceBanner;
import com.talbetix.faith.util.DeepLinkRouter;

class BannerClickListener2 implements OnClickListener {
	final BannerAdapter3 adapter;
	private final CommerceBanner banner;
	
	BannerClickListener2(BannerAdapter3 bannerAdapter2, CommerceBanner commerceBanner) {
		adapter = bannerAdapter2;
		banner = commerceBanner;
	}

	public void onClick(View v) {
		DeepLinkRouter.getInstance().route(adapter.activity, banner.getType(), banner.getVal(), false);
		
	}
}
