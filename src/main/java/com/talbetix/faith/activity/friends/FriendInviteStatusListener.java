/*
 * Maps each invite status in the reply to the contact phone at the same position and gives that
 * map to the invite list adapter.
 */
package com.talbetix.faith.activity.friends;

import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TResultSet;
import com.talbetix.faith.network.requestlistener.RequestListener;
import com.talbetix.faith.util.ToastUtil;

import java.util.HashMap;

class FriendInviteStatusListener extends RequestListener {
	final FriendInviteActivity activity;

	FriendInviteStatusListener(FriendInviteActivity activity) {
		this.activity = activity;
	}

	public void handleInviteStatus(TList<TResultSet> irs) {
		if (irs != null) {
			activity.results = irs.getValue();

			if (activity.phoneMap == null) {
				activity.phoneMap = new HashMap<String, TResultSet>();
			}

			// Cleared so that statuses from an earlier reply do not remain.
			activity.phoneMap.clear();
			for (int i = 0; i < activity.results.size(); i++) {
				final TResultSet set = activity.results.get(i);
				// Pairs by index, so result i belongs to phones.get(i); for example, the second
				// status is keyed by the second loaded phone number.
				final String key = activity.phones.get(i);
				activity.phoneMap.put(key, set);
			}

			activity.adapter.setResultMap(activity.phoneMap);
			activity.adapter.notifyDataSetChanged();
		}

		// Runs for a null reply too.
		activity.hideLoadDataAnim();
	}

	@Override
	public void handlerSuccess(Object irs) {
		handleInviteStatus((TList<TResultSet>) irs);
	}

	@Override
	public void handlerError(int errCode) {
		ToastUtil.showToast(activity.mContext, errCode);

		activity.hideLoadDataAnim();
	}
}
