/*
 * Receives the answer to the create-note check that the list screen's send button starts.
 */
package com.talbetix.faith.activity.tuhao;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class BlankNoteListResultListener extends RequestListener<TResultSet> {
	final TuHaoBlankNoteListActivity activity;

	BlankNoteListResultListener(TuHaoBlankNoteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handlerSuccess(TResultSet response) {
		// The send button is made clickable again on both paths, so the user can try again after
		// an error.
		activity.sendNoteButton.setClickable(true);
		activity.onCreateCheckResult(response);
	}

	@Override
	public void handlerError(int failType) {
		activity.sendNoteButton.setClickable(true);
		ToastUtil.showError(activity.mContext, failType);
	}
}
