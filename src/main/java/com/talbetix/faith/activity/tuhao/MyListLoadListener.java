/*
 * Receives a page of the user's notes and routes it by the tab shown when the reply arrives:
 * onBorrowNotesLoaded for the borrow tab, onSendNotesLoaded otherwise. Both outcomes hide the
 * loading animation last.
 */
package com.talbetix.faith.activity.tuhao;

import com.talbetix.faith.bean.BlankNoteData;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class MyListLoadListener extends RequestListener<TList<BlankNoteData>> {
	final TuHaoBlankNoteMyListActivity activity;

	MyListLoadListener(TuHaoBlankNoteMyListActivity activity, int page) {
		this.activity = activity;
	}

	@Override
	public void handlerSuccess(TList<BlankNoteData> response) {
		if (activity.isBorrowTab) {
			activity.onBorrowNotesLoaded(response);
		} else {
			activity.onSendNotesLoaded(response);
		}
		activity.hideLoadDataAnim();
	}

	@Override
	public void handlerError(int failType) {
		ToastUtil.showError(activity.mContext, failType);
		// Both the refresh and the load-more listeners are completed, so whichever gesture is in
		// progress is ended.
		activity.downRefreshListener.onComplete(true);
		activity.upLoadListener.onComplete(true);
		activity.hideLoadDataAnim();
	}
}
