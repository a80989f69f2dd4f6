/*
 * Handles message 1 from the contact-loading thread on the handler's thread: contacts are shown
 * and their invite status requested, or a toast reports that no contacts were read. Other message
 * codes are ignored.
 */
package com.talbetix.faith.activity.friends;

import android.os.Handler;
import android.os.Message;

import com.talbetix.faith.util.ToastUtil;

class FriendInviteHandler extends Handler {
	final FriendInviteActivity activity;

	FriendInviteHandler(FriendInviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (activity.contacts.size() > 0) {
				activity.showContacts(activity.contacts);
				activity.requestInviteRelations(activity.user, activity.keyword);
			} else {
				ToastUtil.showToast(activity, "未读取通讯录数据");
				activity.hideLoadDataAnim();
			}
			break;
		default:
			break;
		}
	}
}
