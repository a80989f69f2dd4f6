/*
 * Handles the index page request for XFQMainActivity. Non-null data goes to onIndexDataLoaded, and
 * a failure shows an error toast.
 */
package com.talbetix.faith.activity.xfq;

import com.talbetix.faith.network.bean.CommerceIndexPageData;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class MainIndexRequestListener extends RequestListener {
	final XFQMainActivity activity;

	MainIndexRequestListener(XFQMainActivity xfqMainActivity) {
		this.activity = xfqMainActivity;
	}

	public void handleIndexData(CommerceIndexPageData commerceIndexPageData) {
		if (commerceIndexPageData != null) {
			activity.onIndexDataLoaded(commerceIndexPageData);
		}
		if (activity.refreshLayout != null) {
			activity.refreshLayout.refreshFinish(0);
		}
		// Refresh and loading are ended on success and failure alike, including for a null
		// payload, so the spinners never stay up.
		activity.stopLoading();
	}

	@Override
	public void handlerError(int arg0) {
		ToastUtil.showError(activity.context, arg0);
		if (activity.refreshLayout != null) {
			activity.refreshLayout.refreshFinish(0);
		}
		activity.stopLoading();
	}

	@Override
	public void handlerSuccess(Object paramObject) {
		handleIndexData((CommerceIndexPageData)paramObject);
	}

}
