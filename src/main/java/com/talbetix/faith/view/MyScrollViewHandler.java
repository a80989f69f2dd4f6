/*
 * Polls a MyScrollView's position every 5 ms through the shared static scrollHandler, keeping the
 * previous position in the static lastScrollY. When two polls match, scrolling has stopped: if
 * scrollY plus bottomOffset reaches contentView's height it calls onReachBottom, and then it calls
 * onScrollIdle.
 */
package com.talbetix.faith.view;

import android.os.Handler;
import android.os.Message;

/**
 * 加载更多时使用
 */
class MyScrollViewHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {

		MyScrollView scrollView = (MyScrollView) msg.obj;
		int scrollY = scrollView.getScrollY();

		// 此时的距离和记录下的距离不相等，在隔5毫秒给handler发送消息
		if (scrollY == MyScrollView.lastScrollY) {
			if (scrollY + MyScrollView.bottomOffset >= MyScrollView.contentView
					.getHeight()) {
				scrollView.onReachBottom();
			}
			scrollView.onScrollIdle();
		} else {
			MyScrollView.lastScrollY = scrollY;
			Message nextMsg = new Message();
			nextMsg.obj = scrollView;
			MyScrollView.scrollHandler
					.sendMessageDelayed(
							nextMsg,
							5L);
		}

	}

}
