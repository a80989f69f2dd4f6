/*
 * Receives the reply to publishing a new note. The progress dialog is closed on both outcomes; a
 * reply then reaches onSendResult, and a failure shows an error toast.
 */
package com.talbetix.faith.activity.tuhao;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class SendNoteResultListener extends RequestListener<TResultSet> {
	final TuHaoBlankNoteSendActivity activity;

	SendNoteResultListener(TuHaoBlankNoteSendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handlerSuccess(TResultSet result) {
		activity.closeProgressDialog();
		activity.onSendResult(result);
	}

	@Override
	public void handlerError(int failType) {
		activity.closeProgressDialog();
		ToastUtil.showError(activity.mContext, failType);
	}
}
