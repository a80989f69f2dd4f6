/*
 * Handles a friend-request reply. On error code 0 it sets AppFlags.needRefresh and shows the
 * add-friend wait dialog, then shows the server message. Every path closes the progress dialog, so
 * the context must be a BaseActivity.
 */
package com.talbetix.faith.util;

import android.content.Context;

import com.talbetix.faith.AppFlags;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;

class SetFlagRequestListener extends RequestListener {
	private final Context context;

	SetFlagRequestListener(Context context) {
		this.context = context;
	}

	public void handleResult(TResultSet result) {
		// A null result shows no message but still closes the progress dialog below.
		if (result != null) {
			if (result.getErrCode() == 0) {
				AppFlags.needRefresh = true;
				FriendActions.showAddFriendWaitDialog(context);
			}
			ToastUtil.showMessage(context, result.getErrString());
		}
		((BaseActivity) context).closeProgressDialog();
	}

	@Override
	public void handlerError(int code) {
		ToastUtil.showError(context, code);
		((BaseActivity) context).closeProgressDialog();
	}

	@Override
	public void handlerSuccess(Object response) {
		handleResult((TResultSet) response);
	}
}
