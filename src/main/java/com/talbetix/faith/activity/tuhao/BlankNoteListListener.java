/*
 * Receives a page of notes for the note list screen. Success passes the list to onNoteListLoaded;
 * failure shows an error toast and calls endLoading. Both paths then hide the loading animation.
 */
package com.talbetix.faith.activity.tuhao;

import com.talbetix.faith.bean.BlankNoteData;
import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class BlankNoteListListener extends RequestListener<TList<BlankNoteData>> {
	final TuHaoBlankNoteListActivity activity;

	BlankNoteListListener(TuHaoBlankNoteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handlerSuccess(TList<BlankNoteData> response) {
		activity.onNoteListLoaded(response);
		activity.hideLoadDataAnim();
	}

	@Override
	public void handlerError(int failType) {
		ToastUtil.showError(activity.mContext, failType);
		activity.endLoading();
		activity.hideLoadDataAnim();
	}
}
