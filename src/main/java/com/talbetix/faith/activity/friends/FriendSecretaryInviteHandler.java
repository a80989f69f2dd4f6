/*
 * Main-thread handler for the secretary invite screen. On message 1 it builds the list from the
 * loaded contacts and hides the loading animation. When no contacts were loaded, it shows a toast
 * saying the contacts could not be read.
 */
package com.talbetix.faith.activity.friends;

import android.os.Handler;
import android.os.Message;

import com.talbetix.faith.util.ToastUtil;

class FriendSecretaryInviteHandler extends Handler {
		final FriendSecretaryFriendInviteActivity activity ;
		FriendSecretaryInviteHandler(FriendSecretaryFriendInviteActivity activity)
		{
			this.activity = activity ;
		}
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what) {
			case 1:
				// With zero contacts, the loading animation is left running.
				if(activity.contacts.size() > 0){
					activity.setupContactList(activity.contacts);
					activity.hideLoadDataAnim();
				}
				else
					ToastUtil.showToast(activity, "读取通讯录数据失败");
				break;

			default:
				break;
			}
		}
		
	}
