/*
 * Receives the reply to a cancel request from the note settings screen. Both outcomes first close
 * the progress dialog; a reply then goes to onCancelResult, and a failed request shows an error
 * toast.
 */
package com.talbetix.faith.activity.tuhao;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class CancelResultListener extends RequestListener<TResultSet> {
	final TuHaoBlankNoteMyListSetActivity activity;

	CancelResultListener(TuHaoBlankNoteMyListSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handlerSuccess(TResultSet response) {
		activity.closeProgressDialog();
		activity.onCancelResult(response);
	}

	@Override
	public void handlerError(int failType) {
		activity.closeProgressDialog();
		ToastUtil.showError(activity.mContext, failType);
	}
}
