package com.talbetix.faith.activity.friends;

import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

class AAPartyInviteListener extends RequestListener {
	final FriendAAPartyActivity activity;

	AAPartyInviteListener(FriendAAPartyActivity activity) {
		this.activity = activity;
	}

	public void handleInviteResult(TResultSet set) {
		// Only error code 0 closes the activity. A null result, any other code, or a request error
		// leaves the screen open, shows the reason where there is one, and enables confirm again.
		if (set != null && set.getErrCode().intValue() == 0) {
			ToastUtil.showToast(activity.mContext, "邀请好友成功！");
			activity.finish();
		} else {
			activity.sureButton.setClickable(true);
			if (set != null) {
				ToastUtil.showToast(activity.mContext, set.getErrString());
			}
		}
	}

	@Override
	public void handlerSuccess(Object inviteResult) {
		handleInviteResult((TResultSet) inviteResult);
	}

	@Override
	public void handlerError(int errCode) {
		ToastUtil.showError(activity.mContext, errCode);
		activity.sureButton.setClickable(true);
	}
}
