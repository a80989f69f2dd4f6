/*
 * Handles the home page request for XFQMain. Non-null data is shown, and an error shows a toast.
 * Either way, the refresh layout, when present, is told refreshing has finished.
 */
package com.talbetix.faith.activity.xfq;

import com.talbetix.faith.network.bean.CommerceHomePageData;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class MainHomeRequestListener extends RequestListener{
	final XFQMain activity;

	MainHomeRequestListener(XFQMain main){
		activity = main;
	}

	public void handleHomeData(CommerceHomePageData data){
		if (data != null)
			activity.showHomePage(data);
		if (activity.refreshLayout != null)
			activity.refreshLayout.refreshFinish(0);
	}

	@Override
	public void handlerError(int arg0) {
		ToastUtil.showError(activity.context, arg0);
		if (activity.refreshLayout != null)
			activity.refreshLayout.refreshFinish(0);
	}

	@Override
	public void handlerSuccess(Object arg0) {
		handleHomeData((CommerceHomePageData)arg0);
	}
}
