/*
 * Handles the reply to an add-friend request made from a friend list. On error code 0 it shows the
 * success dialog and marks the row at position as a friend, then toasts the server message. Every
 * path, failures included, closes the progress dialog, so the context must be a BaseActivity.
 */
package com.talbetix.faith.util;

import android.content.Context;

import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.adapter.FriendListAdapter;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;

import java.lang.ref.SoftReference;

class CallbackRequestListener extends RequestListener {
	private final Context context;
	private final SoftReference reference;
	private final int position;

	CallbackRequestListener(Context context, SoftReference reference, int position) {
		this.context = context;
		this.reference = reference;
		this.position = position;
	}

	public void handleResult(TResultSet result) {
		if (result != null) {
			if (result.getErrCode() == 0) {
				FriendActions.showAddFriendSuccessDialog(context);
				// The adapter is held through a soft reference and may already be gone, so the row
				// is only updated while it is still reachable.
				if (reference.get() != null) {
					((FriendListAdapter) reference.get()).markAsFriend(position);
				}
			}
			ToastUtil.showToast(context, result.getErrString());
		} else {
			// A null result is reported through showError with code 1.
			ToastUtil.showError(context, 1);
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
