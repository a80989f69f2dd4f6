/*
 * Reports the result of submitting a down payment. On success, the TResultSet's error string is
 * toasted. On failure, the numeric code is toasted through ToastUtil.show instead of showError.
 */
package com.talbetix.faith.activity.xfq;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class DownPaymentResultListener extends RequestListener
{
	final XFQMyOrderDetailSureActivity activity;

	DownPaymentResultListener(XFQMyOrderDetailSureActivity activity)
	{
		this.activity = activity;
	}

	public void handleResult(TResultSet result)
	{
		ToastUtil.show(this.activity.context,result.getErrString());
	}

	@Override
	public void handlerError(int arg0)
	{
		ToastUtil.show(this.activity.context,arg0);
	}

	@Override
	public void handlerSuccess(Object arg0)
	{
		handleResult((TResultSet)arg0);
	}
}
