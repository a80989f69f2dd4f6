/*
 * Shows one contact who has not registered and lets the user invite them by SMS. findViewById
 * reads a FriendInvideFriendValueInfo stored under "InviteContact" in ValueStore and fills the
 * name, phone, hint and avatar from it. The submit button opens an SMS composer addressed to that
 * phone, with the invitation text already filled in.
 */
package com.talbetix.faith.activity.friends;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talbetix.faith.R;
import com.talbetix.faith.activity.BaseActivity;
import com.talbetix.faith.bean.FriendInvideFriendValueInfo;
import com.talbetix.faith.util.BitmapUtils;
import com.talbetix.faith.util.ValueStore;
import com.talbetix.faith.view.CircularImage;

/**
 * 邀请好友页面
 */
public class FriendInviteFriendActivity extends BaseActivity {
	private CircularImage avatarView;
	private TextView nameView;//姓名
	private TextView phoneView;//电话
	private TextView tipText;
	private Button submitButton;
	private FriendInvideFriendValueInfo inviteInfo;
	private String phone;

	@Override
	protected void findViewById() {
		avatarView = (CircularImage) findViewById(R.id.iv_friend_photo);
		nameView = (TextView) findViewById(R.id.tv_friend_name);
		phoneView = (TextView) findViewById(R.id.tv_friend_phone1);
		tipText = (TextView) findViewById(R.id.tv_friend_xq);
		submitButton = (Button) findViewById(R.id.btn_register_submit);
		// The value is used without a null check, so the starting screen must store it under this
		// key first.
		inviteInfo = ValueStore.getInstance().get("InviteContact", FriendInvideFriendValueInfo.class);

		nameView.setText(inviteInfo.name);
		phone = inviteInfo.phone;
		tipText.setText(inviteInfo.name + "还未开通友信宝。");

		// Contacts without a photo get the default avatar bitmap.
		if (inviteInfo.image == null) {
			Bitmap avatarbitmap = BitmapUtils.decodeResource(mContext, R.drawable.photo_default);
			avatarView.setImageBitmap(avatarbitmap);
		} else {
			avatarView.setImageBitmap(inviteInfo.image);
		}
		phoneView.setText(inviteInfo.phone);
	}

	/**
	 * ACTION_SENDTO with an "smsto:" URI opens a messaging app addressed to phone, with the body
	 * preset through the "sms_body" extra; the user still sends the message there.
	 */
	private void sendInviteSms(String phone) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
		intent.putExtra("sms_body", "用诚信呵护友情，朋友之间借贷怎能不用友信宝。友信宝下载地址：http://www.download.example/if.jsp" + "记得安装后添加我为好友。");

		startActivity(intent);
	}

	@Override
	protected void getDataAgain() {
	}

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.friend_invite_friend);
		setTitleBarView(true, getResources().getString(R.string.title_friend_context_invite), true);
	}
	@Override
	public void onClick(View v) {
		// The submit button is handled here before the base class sees the click.
		switch (v.getId()) {
		case R.id.btn_register_submit:
			sendInviteSms(phone);
			break;
		}
		super.onClick(v);
	}
	@Override
	protected void processLogic() {
	}

	@Override
	protected void setListener() {
		submitButton.setOnClickListener(this);
		// The back button goes to the base onClick, since it is not handled above.
		title_bar_back_btn.setOnClickListener(this);
	}

}
