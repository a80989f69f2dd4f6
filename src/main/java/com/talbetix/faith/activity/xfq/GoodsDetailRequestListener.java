/*
 * Handles the product detail request for XFQGoodsDetail. A non-null CommerceDetail is shown, and a
 * failure code raises an error toast.
 */
package com.talbetix.faith.activity.xfq;

import com.talbetix.faith.network.bean.CommerceDetail;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class GoodsDetailRequestListener extends RequestListener {
	final XFQGoodsDetail activity;

	GoodsDetailRequestListener(XFQGoodsDetail activity) {
		this.activity = activity;
	}

	public void handleDetail(CommerceDetail commerceDetail) {
		if (commerceDetail != null) 
			activity.showDetail(commerceDetail);
		// Refreshing is finished even when the detail is null, so neither a null payload nor an
		// error leaves the spinner running.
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
		handleDetail((CommerceDetail) arg0);
	}
}
