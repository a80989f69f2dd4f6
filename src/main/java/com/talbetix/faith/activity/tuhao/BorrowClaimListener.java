/*
 * Receives the reply to the borrow screen's note claim. The progress dialog is closed on both
 * outcomes; a reply then goes to onClaimResult, and a failure shows an error toast.
 */
package com.talbetix.faith.activity.tuhao;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class BorrowClaimListener extends RequestListener<TResultSet> {
	final TuHaoIouBorrowActivity activity;

	BorrowClaimListener(TuHaoIouBorrowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handlerSuccess(TResultSet result) {
		activity.closeProgressDialog();
		activity.onClaimResult(result);
	}

	@Override
	public void handlerError(int failType) {
		activity.closeProgressDialog();
		ToastUtil.showError(activity.mContext, failType);
	}
}
