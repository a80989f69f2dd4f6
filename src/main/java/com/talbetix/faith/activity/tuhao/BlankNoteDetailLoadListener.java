/*
 * Receives the reply to a note detail load for the note settings screen. Success hands the note to
 * onNoteDetailLoaded and failure shows an error toast; both then hide the loading animation.
 */
package com.talbetix.faith.activity.tuhao;

import com.talbetix.faith.bean.BlankNoteData;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class BlankNoteDetailLoadListener extends RequestListener<BlankNoteData> {
	final TuHaoBlankNoteMyListSetActivity activity;

	BlankNoteDetailLoadListener(TuHaoBlankNoteMyListSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handlerSuccess(BlankNoteData response) {
		activity.onNoteDetailLoaded(response);
		activity.hideLoadDataAnim();
	}

	@Override
	public void handlerError(int failType) {
		ToastUtil.showError(activity.mContext, failType);
		activity.hideLoadDataAnim();
	}
}
