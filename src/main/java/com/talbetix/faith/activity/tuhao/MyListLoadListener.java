package com.talbetix.faith.activity.tuhao;

import com.talbetix.faith.bean.BlankNoteData;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

/**
 * A reply for a page other than the one now awaited (an earlier request of a tab switch or
 * refresh) is dropped, so a page is not appended twice.
 */
class MyListLoadListener extends RequestListener<TList<BlankNoteData>> {
	final TuHaoBlankNoteMyListActivity activity;
	final int page;

	MyListLoadListener(TuHaoBlankNoteMyListActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void handlerSuccess(TList<BlankNoteData> response) {
		if (page == activity.pageIndex) {
			if (activity.isBorrowTab) {
				activity.onBorrowNotesLoaded(response);
			} else {
				activity.onSendNotesLoaded(response);
			}
		}
		activity.hideLoadDataAnim();
	}

	@Override
	public void handlerError(int failType) {
		ToastUtil.showError(activity.mContext, failType);
		activity.downRefreshListener.onComplete(true);
		activity.upLoadListener.onComplete(true);
		activity.hideLoadDataAnim();
	}
}
