/*
 * A plain Activity that shares an invitation to ShareSDK's Wechat or WechatMoments platform
 * through ShareManager. It also closes on cancel, on a tap on the content area, or on any touch
 * that no child view consumes. Each share first asks getUserOrLogin for a user. If that gives
 * null, nothing is shared and the screen stays open. If it gives a user, the link is built from
 * that user's t_id and the screen closes after sharing.
 */
package com.talbetix.faith.activity.friends;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.talbetix.faith.R;
import com.talbetix.faith.app.TalbeTixApplication;
import com.talbetix.faith.network.bean.User;
import com.talbetix.faith.util.ShareManager;
import com.talbetix.faith.util.UrlConfig;

public class FriendNewShareActivity extends Activity implements View.OnClickListener{

	/**
	 * A tap on the content area closes the screen without sharing.
	 */
	protected void setupDismissClick() {
		findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	protected void setupShareButtons() {
		findViewById(R.id.iv_share_wechat).setOnClickListener(this);
		findViewById(R.id.iv_share_pyq).setOnClickListener(this);
		findViewById(R.id.tv_xq_cancle).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_share_wechat:
			// With no user, nothing happens here and the screen stays open.
			User user = TalbeTixApplication.getInstance().getUserOrLogin(FriendNewShareActivity.this);
			if (user != null) {
				String title = "只有在友信宝里才能看到谁是最讲信用的朋友！";
				String content = "注册就送钱，能免费分期，还能白拿利息，听说是个主打诚信的软件，快试试…";
				// The shared URL is built from the sender's t_id, with the launcher icon as the
				// image resource.
				String url = UrlConfig.shareFriendUrl(user.getT_id());
				String imageUrl = "";
				ShareManager.getInstance(FriendNewShareActivity.this).shareToPlatform(Wechat.NAME, title, content, url, imageUrl, R.drawable.ic_launcher);
				finish();
			}
			break;
		case R.id.iv_share_pyq:
			// Same flow as the Wechat case, but with the moments platform name.
			User user1 = TalbeTixApplication.getInstance().getUserOrLogin(FriendNewShareActivity.this);
			if (user1 != null) {
				String title = "只有在友信宝里才能看到谁是最讲信用的朋友！";
				String content = "注册就送钱，能免费分期，还能白拿利息，听说是个主打诚信的软件，快试试…";
				String url = UrlConfig.shareFriendUrl(user1.getT_id());
				String imageUrl = "";
				ShareManager.getInstance(FriendNewShareActivity.this).shareToPlatform(WechatMoments.NAME, title, content, url, imageUrl,R.drawable.ic_launcher);
				finish();
			}

			break;
		case R.id.tv_xq_cancle:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friend_new_share);
		setupDismissClick();
		setupShareButtons();
	}
	/**
	 * Touches that no child view consumed close the screen; returning true consumes the event.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
