/*
 * Routes a banner tap through DeepLinkRouter, passing the adapter's activity, the banner's type
 * and value, and a false flag.
 */
package com.talbetix.faith.adapter;

import android.view.View;

import com.talbetix.faith.bean.LunBoPicInfos;
import com.talbetix.faith.util.DeepLinkRouter;

class BannerClickListener implements View.OnClickListener {
	private final LunBoPicInfos info;
	final BannerAdapter adapter;

	BannerClickListener(BannerAdapter adapter, LunBoPicInfos info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		DeepLinkRouter.getInstance().route(adapter.activity, info.getType(),
				info.getVal(), false);
	}
}
