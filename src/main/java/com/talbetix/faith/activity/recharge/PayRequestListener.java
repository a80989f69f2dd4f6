/*
 * Handles the server reply to the Alipay order request. On error code 0, the reply's errString is
 * treated as the order string and passed to doPay. A non-zero code shows errString as a toast, and
 * a null reply shows error 1. Every path closes the progress dialog opened in getRequestStr.
 */
package com.talbetix.faith.activity.recharge;

import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class PayRequestListener extends RequestListener {
	private final BaseActivity activity;
	final AlipayRechargeManager manager;

	PayRequestListener(AlipayRechargeManager alipayRechargeManager,
			BaseActivity baseActivity) {
		this.manager = alipayRechargeManager;
		this.activity = baseActivity;
	}

	public void handleResult(TResultSet tResultSet) {
		if (tResultSet != null) {
			if (tResultSet.getErrCode() == 0) {
				manager.doPay(activity, tResultSet.getErrString());
			} else {
				ToastUtil.showToast(activity, tResultSet.getErrString());
			}
		} else {
			ToastUtil.showError(activity, 1);
		}
		activity.closeProgressDialog();
	}

	@Override
	public void handlerError(int errorCode) {
		ToastUtil.showError(activity, errorCode);
		activity.closeProgressDialog();
	}

	@Override
	public void handlerSuccess(Object result) {
		handleResult((TResultSet) result);
	}
}
