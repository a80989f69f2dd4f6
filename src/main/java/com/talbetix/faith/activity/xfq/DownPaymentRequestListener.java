/*
 * Handles the order down-payment lookup for XFQMyOrderDetailSureActivity. On success, the returned
 * OrderDownPayment is bound into the screen. On failure, an error toast is shown. Either way, the
 * pull-to-refresh spinner, when present, is finished.
 */
package com.talbetix.faith.activity.xfq;

import com.talbetix.faith.network.bean.OrderDownPayment;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class DownPaymentRequestListener extends RequestListener
{
	final XFQMyOrderDetailSureActivity activity;

	DownPaymentRequestListener(XFQMyOrderDetailSureActivity activity)
	{
		this.activity = activity;
	}

	public void handleDownPayment(OrderDownPayment downPayment)
	{
		this.activity.bindDownPayment(downPayment);
		if (this.activity.refreshLayout != null) {
			this.activity.refreshLayout.refreshFinish(0);
		}
	}

	@Override
	public void handlerError(int arg0)
	{
		ToastUtil.showError(this.activity.context, arg0);
		if (this.activity.refreshLayout != null) {
			this.activity.refreshLayout.refreshFinish(0);
		}
	}

	@Override
	public void handlerSuccess(Object arg0)
	{
		// The cast expects the getOrderDownPayment response type, an OrderDownPayment.
		handleDownPayment((OrderDownPayment)arg0);
	}
}
