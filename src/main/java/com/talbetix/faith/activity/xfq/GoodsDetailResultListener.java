/*
 * Handles the TResultSet returned for an action on the goods detail screen by recording its error
 * string as an analytics event. A request failure shows an error toast instead.
 */
package com.talbetix.faith.activity.xfq;

import com.common.util.AnalyticsHelper;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class GoodsDetailResultListener extends RequestListener
{
	final XFQGoodsDetail activity;

	GoodsDetailResultListener(XFQGoodsDetail activity)
	{
		this.activity = activity;
	}

	public void handleResult(TResultSet result)
	{
		// A null result records no event.
		if (result != null)
			if (result.getErrCode().intValue() == 0)
				AnalyticsHelper.onEvent(activity.context, result.getErrString());
			else
				AnalyticsHelper.onEvent(activity.context, result.getErrString());
	}

	@Override
	public void handlerError(int arg0)
	{
		ToastUtil.showError(activity.context, arg0);
	}

	@Override
	public void handlerSuccess(Object arg0)
	{
		handleResult((TResultSet)arg0);
	}
}
