package com.talbetix.faith.pollingtask;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.talbetix.faith.AppFlags;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.BroadcastNotifier;
import com.talbetix.faith.util.LogUtil;
import com.talbetix.faith.util.PrefsHelper;
import com.talbetix.faith.util.ValueStore;

/**
 * Handles the poll response. onResponse casts to String, so the request must deliver a string
 * body.
 */
class PollingResponseListener implements Response.Listener {
	final MsgCenterManager manager;

	PollingResponseListener(MsgCenterManager manager) {
		super();
		this.manager = manager;
	}

	public void handlePollResponse(String response) {
		if (response != null) {
			// 响应中含有会话cookie，不写入日志
			LogUtil.d("LHF", "MsgCenterMgr.pollingTask:");
			// A poll answered after logout finds no session user and is dropped.
			User user = TalbeTixApplication.getInstance().getSessionUser();
			if (user == null) {
				return;
			}
			Gson gson1 = new Gson();
			MsgBean bean = gson1.fromJson(response, MsgBean.class);

			// An empty cookie keeps the current one. A new cookie replaces it on the user and in
			// ValueStore.
			if (!TextUtils.isEmpty(bean.getCookie())) {
				user.setYxbCookie(bean.getCookie());
				ValueStore.getInstance().put("yxbcookie", user.getYxbCookie());
			}

			// 判断是否有新好友
			if (!TextUtils.isEmpty(bean.getNewFriend())
					 && !bean.getNewFriend().equals("0")) {
				// Any value other than empty or "0" counts as new friends. The flag is kept in
				// preferences so later polls can restore it.
				PrefsHelper.setBooleanPref(TalbeTixApplication.getInstance().getApplicationContext(),
						"isFriendHasNew", true);
				AppFlags.isFriendHasNew = true;
				BroadcastNotifier.notifyFriendHasNew();
				LogUtil.d("ZRQ", "有新好友，有新好友，有新好友，有新好友，有新好友！！！");
			}

			// 判断是否有新消息
			if (!TextUtils.isEmpty(bean.getNewMessage())
					&& !bean.getNewMessage().equals("0")) {
				String tNum = bean.getNewMessage();
				String msgCount = PrefsHelper.getStringPref(
						TalbeTixApplication.getInstance().getApplicationContext(),
						"isMessageHasNewNumber");
				if (TextUtils.isEmpty(msgCount)) {
					msgCount = "0";
				}
				// Adds the new count to the stored unread count, e.g. stored "3" plus response "2"
				// gives "5". A non-numeric value throws NumberFormatException.
				int allNum = Integer.valueOf(tNum);
				int tNum1 = Integer.valueOf(msgCount);
				long allNum2 = tNum1 + allNum;
				msgCount = String.valueOf(allNum2);

				PrefsHelper.setStringPref(TalbeTixApplication.getInstance()
						.getApplicationContext(), "isMessageHasNewNumber",
						msgCount);
				AppFlags.isMessageHasNew = true;
				BroadcastNotifier.notifyMessageHasNew();
				LogUtil.d("ZRQ", "有新消息，有新消息，有新消息，有新消息，有新消息！！！");
			}

			// If this poll brought no new friends, the flag is restored from preferences so a flag
			// from an earlier poll still shows.
			if (!AppFlags.isFriendHasNew) {
				AppFlags.isFriendHasNew = PrefsHelper.getBooleanPref(
						TalbeTixApplication.getInstance().getApplicationContext(),
						"isFriendHasNew");
			}

			if (!AppFlags.isMessageHasNew) {
				String isMessageHasNewNumber = PrefsHelper.getStringPref(
						TalbeTixApplication.getInstance().getApplicationContext(),
						"isMessageHasNewNumber");
				// A stored count above 0 from earlier polls keeps the new-message flag set.
				if (!TextUtils.isEmpty(isMessageHasNewNumber)
						&& Integer.valueOf(isMessageHasNewNumber) > 0) {
					AppFlags.isMessageHasNew = true;
				}
			}

			// A response that carries a loan opens the dialog, unless it was cancelled for that loan.
			if (bean.getLoan() != null) {
				manager.showLoanDialog(bean.getLoan());
			}

		}

	}

	@Override
	public void onResponse(Object response) {
		handlePollResponse((String) response);
	}

}
