/*
 * Receives the repayment note requested by the IOU details screen. A reply with a non-zero errCode
 * shows the server's error string as a toast, and a failed request shows an error toast.
 */
package com.talbetix.faith.activity.tuhao;

import com.common.util.AnalyticsHelper;
import com.talbetix.faith.bean.RepaymentNoteData;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

/**
 * Only errCode 0 replaces the adapter's note. Both outcomes end the refresh and the load animation.
 */
class RepaymentNoteListener extends RequestListener<RepaymentNoteData> {
	final TuHaoIOUDetailsActivity activity;

	RepaymentNoteListener(TuHaoIOUDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handlerSuccess(RepaymentNoteData note) {
		if (note.getErrCode() == 0) {
			activity.adapter.setRepaymentNote(note);
			activity.adapter.notifyDataSetChanged();
		} else {
			// Concatenating with an empty string turns a null error string into the text "null",
			// so the toast always receives a String object.
			AnalyticsHelper.showToast(activity.mContext, note.getErrString() + "");
		}
		activity.refreshListener.onComplete(true);
		activity.hideLoadDataAnim();
	}

	@Override
	public void handlerError(int failType) {
		ToastUtil.showError(activity.mContext, failType);
		activity.refreshListener.onComplete(true);
		activity.hideLoadDataAnim();
	}
}
