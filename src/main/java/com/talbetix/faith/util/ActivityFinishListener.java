/*
 * Reports a request's outcome on an Activity: error code 0 sets result code 100 and finishes it,
 * then any non-null result's message is toasted. A null result toasts a fixed fallback text, and
 * failures go to ToastUtil.showError.
 */
package com.talbetix.faith.util;

import android.app.Activity;
import android.content.Context;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;

class ActivityFinishListener extends RequestListener {
	private final Context context;

	ActivityFinishListener(Context context) {
		this.context = context;
	}

	public void handleResult(TResultSet result) {
		if (result != null) {
			if (result.getErrCode() == 0) {
				((Activity) context).setResult(100);
				((Activity) context).finish();
			}
			ToastUtil.showToast(context, result.getErrString());
		} else {
			ToastUtil.showToast(context, "服务器异常！");
		}
	}

	@Override
	public void handlerError(int code) {
		ToastUtil.showError(context, code);
	}

	@Override
	public void handlerSuccess(Object response) {
		handleResult((TResultSet) response);
	}
}
